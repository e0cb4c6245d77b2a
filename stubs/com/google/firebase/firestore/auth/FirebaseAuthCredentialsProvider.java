// Compile-only stand-in for a Firebase Firestore internal (not served here); reached only by dead library code.
package com.google.firebase.firestore.auth;

import com.google.firebase.inject.Provider;
import com.google.android.gms.tasks.Task;

/** Only the members R8-merged library code names. */
public class FirebaseAuthCredentialsProvider {
    public static void b(FirebaseAuthCredentialsProvider credentials, Provider<?> provider) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }

    public static Object a(FirebaseAuthCredentialsProvider credentials, int counter, Task<?> task) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
