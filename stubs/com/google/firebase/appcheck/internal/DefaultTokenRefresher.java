// Compile-only stand-in for a Firebase App Check internal (not served here); reached only by dead library code.
package com.google.firebase.appcheck.internal;

/** Only the members R8-merged library code names. */
public class DefaultTokenRefresher {
    public static void b(DefaultTokenRefresher refresher, Exception e) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
