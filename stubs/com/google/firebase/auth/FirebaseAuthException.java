// Stand-in for Firebase Auth FirebaseAuthException (not served here).
package com.google.firebase.auth;

/** A failed auth operation. */
public class FirebaseAuthException extends com.google.firebase.FirebaseException {
    /**
     * errorCode is dropped here; Firebase keeps it for getErrorCode.
     */
    public FirebaseAuthException(String errorCode, String message) {
        super(message);
    }
}
