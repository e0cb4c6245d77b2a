// Compile-only stand-in for an R8-renamed AppLovin exoplayer seeker (library case).
package com.applovin.exoplayer2.e;

/** Holds the seek-time converter type. */
public class a_2 {
    /** Maps a time to a seek target. */
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
