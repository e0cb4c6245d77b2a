// Compile-only stand-in for a Firebase Realtime Database internal (not served here); reached only by dead library code.
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

/** Only the members R8-merged library code names. */
public class AndroidAppCheckTokenProvider {
    public static void d(AndroidAppCheckTokenProvider tokenProvider, Provider<?> provider) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
