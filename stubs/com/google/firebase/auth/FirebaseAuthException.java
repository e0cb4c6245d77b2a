// Stand-in for Firebase Auth FirebaseAuthException (not served here).
package com.google.firebase.auth;

/** A failed auth operation with its error code. */
public class FirebaseAuthException extends com.google.firebase.FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
