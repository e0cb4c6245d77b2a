// Compile-only stand-in for dynamicanimation's Choreographer frame callback (app.anim2's copy).
package frame;

import android.view.Choreographer;

/** A frame callback. */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public FrameCallbackAdapter(Object owner, int kind) {
    }

    @Override
    public void doFrame(long frameTimeNanos) {
    }
}
