// Compile-only stand-in for an R8-renamed AppLovin exoplayer decoder output buffer (library case).
package com.applovin.exoplayer2.c;

/** A decoder output buffer. */
public class i_2 {
    /** Takes back a released buffer. */
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
