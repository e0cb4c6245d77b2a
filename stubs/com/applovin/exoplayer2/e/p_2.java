// Compile-only stand-in for an R8-renamed AppLovin exoplayer stream metadata (library case).
package com.applovin.exoplayer2.e;

/** Stream metadata; an(t) gives the sample number at a time. */
public class p_2 {
    public long an(long timeUs) {
        return 0;
    }
}
