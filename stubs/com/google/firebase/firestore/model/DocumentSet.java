// Compile-only stand-in for a Firebase Firestore internal (not served here); reached only by dead library code.
package com.google.firebase.firestore.model;

import java.util.Comparator;

/** Only the members R8-merged library code names. */
public class DocumentSet {
    public static int f(Comparator<?> comparator, Document first, Document second) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
