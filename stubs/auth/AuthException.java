// Compile-only stand-in for FirebaseUI's FirebaseUiException under another name (a library case of app.anim2.TaggedDelegate).
package auth;

/** A sign-in failure with its code. */
public final class AuthException extends Exception {
    public AuthException(int code) {
        // The code is kept only in the message; FirebaseUI's exception returns it from
        // getErrorCode.
        super("code " + code);
    }
}
