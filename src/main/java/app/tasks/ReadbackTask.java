package app.tasks;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import app.render.ShaderProgram;
import com.dradenex.coloring.editor.DrawingView;

/**
 * Runs on the editor's GL thread: draws the coloured picture into a new 1024x1024 texture (freeing
 * the previous one) and hands its id back through result[0], waking the waiting thread.
 */
public final class ReadbackTask implements Runnable {
    private final GLSurfaceView view;
    private final int previous;
    private final int[] result;

    public ReadbackTask(GLSurfaceView view, int previous, int[] result, int kind) {
        this.view = view;
        this.previous = previous;
        this.result = result;
    }

    @Override
    public void run() {
        if (previous != 0) {
            GLES20.glDeleteTextures(1, new int[]{previous}, 0);
        }
        ShaderProgram target = new ShaderProgram(1024, 1024);
        ((DrawingView) view).drawBase(target);
        GLES20.glDeleteFramebuffers(1, new int[]{target.framebuffer}, 0);
        synchronized (result) {
            result[0] = target.texture;
            result.notifyAll();
        }
    }
}
