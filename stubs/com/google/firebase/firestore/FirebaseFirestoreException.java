// Stand-in for Cloud Firestore FirebaseFirestoreException (not served here).
package com.google.firebase.firestore;

/** A failed Firestore operation. */
public class FirebaseFirestoreException extends com.google.firebase.FirebaseException {
    public FirebaseFirestoreException(String message) {
        // Carries no error Code, unlike Firestore's exceptions.
        super(message);
    }
}
