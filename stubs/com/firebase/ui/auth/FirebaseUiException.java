// Stand-in for FirebaseUI Auth FirebaseUiException (not served here).
package com.firebase.ui.auth;

/** Why the sign-in flow failed. */
public class FirebaseUiException extends Exception {
    public FirebaseUiException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
