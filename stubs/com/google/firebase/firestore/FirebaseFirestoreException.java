// Stand-in for Cloud Firestore FirebaseFirestoreException (not served here).
package com.google.firebase.firestore;

/** A failed Firestore operation. */
public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
