// Compile-only stand-in for Lottie's BaseKeyframeAnimation as the renamed Lottie copy in app.sync2 sees it (addUpdateListener).
package sync;

/** A keyframe animation that tells its listeners when its value changes. */
public interface SyncNode {
    void attach(SyncListener listener);
}
