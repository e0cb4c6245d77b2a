// Compile-only stand-in for Audience Network's video state (a library case of app.anim2.TaggedDelegate).
package video;

/** videoListener told when the video completes. */
public final class VideoState {
    public Listener videoListener;

    /** onVideoComplete. */
    public interface Listener {
        void onVideoComplete();
    }
}
