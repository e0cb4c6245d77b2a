/*
 * Runnable for the GL thread that draws a pattern outline into an offscreen ShaderProgram
 * framebuffer and copies its pixels into a caller's buffer. result[0] becomes 1 on success or -1
 * on any exception, and the buffer's monitor is then notified in both cases.
 */
package app.callback;

import android.opengl.GLES20;
import android.util.Log;

import app.render.ShaderProgram;
import com.dradenex.coloring.editor.DrawingView;

import java.nio.ByteBuffer;

// Task for reading pixels from the GL surface
public final class PixelReadTask implements Runnable {
    public final DrawingView view;
    public final int width;
    public final int height;
    public final int attachment;
    public final ByteBuffer buffer;
    public final int[] result;

    public PixelReadTask(DrawingView view, int width, int height, int attachment, ByteBuffer buffer, int[] result) {
        this.view = view;
        this.width = width;
        this.height = height;
        this.attachment = attachment;
        this.buffer = buffer;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            Log.d("Knitting", "dada " + GLES20.glGetError());
            ShaderProgram shader = new ShaderProgram(this.width, this.height);
            this.view.drawOutline(shader, this.attachment);
            GLES20.glBindFramebuffer(36160, shader.framebuffer);
            // Reads the whole width by height area of the offscreen framebuffer, so buffer must
            // hold width*height pixels in the requested format.
            GLES20.glReadPixels(0, 0, this.width, this.height, 6408, 5121, this.buffer);
            Log.d("Knitting", "readpixels " + GLES20.glGetError());
            GLES20.glBindFramebuffer(36160, 0);
            shader.release();
            this.result[0] = 1;
        } catch (Exception e) {
            this.result[0] = -1;
        }

        // A waiter should check result[0] before waiting, because a notify sent before it starts
        // waiting is not kept.
        ByteBuffer lock = this.buffer;

        synchronized (lock) {
            lock.notify();
        }
    }
}
