// Compile-only stand-in for an R8-renamed Facebook SDK feature-check callback (library case).
package com.facebook.internal;

/** Told whether a feature is enabled. */
public interface r_2 {
    void a(boolean enabled);
}
