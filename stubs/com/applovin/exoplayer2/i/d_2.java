// Compile-only stand-in for an R8-renamed AppLovin exoplayer subtitle decoder (library case).
package com.applovin.exoplayer2.i;

/** Takes back a subtitle output buffer. */
public interface d_2 {
    void releaseOutputBuffer(k_2 buffer);
}
