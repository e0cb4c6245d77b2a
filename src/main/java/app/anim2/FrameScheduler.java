/*
 * Each scheduleFrame call posts the tag-1 frame callback adapter, which wraps this scheduler, to
 * the Choreographer of the constructing thread; the given delegate goes to the base class.
 */
package app.anim2;

import android.view.Choreographer;

import base.DelegateOwner;

import frame.FrameCallbackAdapter;

public final class FrameScheduler extends DelegateOwner {
    public final Choreographer choreographer = Choreographer.getInstance();
    public final FrameCallbackAdapter frameCallback = new FrameCallbackAdapter(this, 1);

    public FrameScheduler(TaggedDelegate callback) {
        super(callback, 1);
    }

    public final void scheduleFrame() {
        choreographer.postFrameCallback(frameCallback);
    }

}
