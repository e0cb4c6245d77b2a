// Compile-only stand-in for a merged SDK runnable under an R8 name (lorrarel's ANR detector).
package com.applovin.impl.sdk;

/** A runnable. */
public final class l0_2 implements Runnable {
    public l0_2(int kind) {
    }

    @Override
    public void run() {
    }
}
