// Compile-only stand-in for a Firebase Firestore internal (not served here); reached only by dead library code.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

/** Only the members R8-merged library code names. */
public class Transaction {
    public static Object b(Transaction transaction, Task<?> task) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
