// Compile-only stand-in for an R8-renamed AppLovin exoplayer subtitle output buffer (library case).
package com.applovin.exoplayer2.i;

/** A subtitle output buffer. */
public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
