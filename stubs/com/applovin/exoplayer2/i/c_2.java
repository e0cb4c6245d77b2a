// Compile-only stand-in for an R8-renamed AppLovin exoplayer subtitle decoder (library case).
package com.applovin.exoplayer2.i;

/** A subtitle decoder; a(d, b) releases b. */
public class c_2 {
    public static void a(c_2 decoder, k_2 buffer) {
    }
}
