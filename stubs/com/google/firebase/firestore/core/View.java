// Compile-only stand-in for a Firebase Firestore internal (not served here); reached only by dead library code.
package com.google.firebase.firestore.core;

/** Only the members R8-merged library code names. */
public class View {
    public static int a(View view, DocumentViewChange first, DocumentViewChange second) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
