// Stand-in for Firebase Auth FirebaseAuthUserCollisionException (not served here).
package com.google.firebase.auth;

/** The credential already belongs to another user. */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    private final AuthCredential updatedCredential;

    public FirebaseAuthUserCollisionException(String errorCode, String message, AuthCredential updatedCredential) {
        super(errorCode, message);
        this.updatedCredential = updatedCredential;
    }

    public AuthCredential getUpdatedCredential() {
        return updatedCredential;
    }
}
