// Compile-only stand-in for a merged Facebook SDK runnable under an R8 name (library cases only).
package com.facebook;

/** A runnable. */
public final class c0_2 implements Runnable {
    public c0_2(int kind, Integer value, java.util.List<?> list) {
    }

    @Override
    public void run() {
    }
}
