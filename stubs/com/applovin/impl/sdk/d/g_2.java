// Compile-only stand-in for an R8-renamed AppLovin SDK settings helper (library case).
package com.applovin.impl.sdk.d;

/** b(a, b) merges two stored longs. */
public class g_2 {
    public static Object b(Long current, Long update) {
        return current;
    }
}
