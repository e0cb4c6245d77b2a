// Compile-only stand-in for Lottie's BaseKeyframeAnimation.AnimationListener as the renamed Lottie copy in app.sync2 sees it.
package sync;

/** Told when an animation's value changes. */
public interface SyncListener {
    void dispatch();
}
