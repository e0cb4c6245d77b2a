// Compile-only stand-in for dynamicanimation's AnimationFrameCallbackProvider (app.anim2's copy).
package base;

/** Holds the frame callback dispatcher. */
public abstract class DelegateOwner {
    public final Object dispatcher;

    protected DelegateOwner(Object dispatcher, int kind) {
        this.dispatcher = dispatcher;
    }
}
