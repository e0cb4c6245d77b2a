// Compile-only stand-in for Facebook Audience Network's MediaViewListener (not served here).
package com.facebook.ads;

/** Events of an Audience Network media view. */
public interface MediaViewListener {
    void onVolumeChange(MediaView mediaView, float volume);

    void onComplete(MediaView mediaView);

    void onFullscreenBackground(MediaView mediaView);

    void onFullscreenForeground(MediaView mediaView);

    void onPause(MediaView mediaView);

    void onPlay(MediaView mediaView);

    void onEnterFullscreen(MediaView mediaView);

    void onExitFullscreen(MediaView mediaView);
}
