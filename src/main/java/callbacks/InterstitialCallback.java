package callbacks;

import android.opengl.GLES20;

import com.dradenex.coloring.export.ExportView;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runs on the export view's GL thread: draws the current look and reads the 512x512 corner of the
 * frame into the buffer, then sets done[0] and wakes the waiting thread.
 */
public final class InterstitialCallback implements Runnable {
    private final ExportView view;
    private final ByteBuffer buffer;
    private final int[] done;

    public InterstitialCallback(ExportView view, ByteBuffer buffer, int[] done) {
        this.view = view;
        this.buffer = buffer;
        this.done = done;
    }

    @Override
    public void run() {
        view.renderer.onDrawFrame((GL10) ((EGL10) EGLContext.getEGL()).eglGetCurrentContext().getGL());
        GLES20.glReadPixels(0, 0, 512, 512, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        synchronized (buffer) {
            done[0] = 1;
            buffer.notifyAll();
        }
    }
}
