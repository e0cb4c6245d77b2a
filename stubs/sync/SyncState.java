// Compile-only stand-in for Lottie's float keyframe animation as the renamed Lottie copy in app.sync2 sees it.
package sync;

/** A keyframe animation of a float value. */
public interface SyncState extends SyncNode {
}
