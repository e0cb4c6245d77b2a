// Compile-only stand-in for a Firebase Firestore internal (not served here); reached only by dead library code.
package com.google.firebase.firestore.auth;

import com.google.firebase.inject.Provider;

/** Only the members R8-merged library code names. */
public class FirebaseAppCheckTokenProvider {
    public static void b(FirebaseAppCheckTokenProvider tokenProvider, Provider<?> provider) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
