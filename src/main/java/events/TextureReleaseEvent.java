package events;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

/** Deletes a texture on the GL thread of the view that replaced it. */
public final class TextureReleaseEvent implements Runnable {
    private final int texture;

    public TextureReleaseEvent(int texture, int kind, GLSurfaceView view) {
        this.texture = texture;
    }

    @Override
    public void run() {
        // Must run on the GL thread whose context owns the texture, e.g. via queueEvent.
        GLES20.glDeleteTextures(1, new int[]{texture}, 0);
    }
}
