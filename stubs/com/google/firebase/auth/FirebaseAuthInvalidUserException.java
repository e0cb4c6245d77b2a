// Stand-in for Firebase Auth FirebaseAuthInvalidUserException (not served here).
package com.google.firebase.auth;

/** The user is disabled, deleted or unknown. */
public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
