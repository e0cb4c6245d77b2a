// Compile-only stand-in for a Firebase Firestore internal (not served here); reached only by dead library code.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Only the members R8-merged library code names. */
public class FirestoreClient {
    public static void r(TaskCompletionSource<?> source, Exception e) {
        source.setException(e);
    }
}
