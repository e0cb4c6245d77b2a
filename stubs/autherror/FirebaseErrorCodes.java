// Compile-only stand-in for a FirebaseUI sign-in internal that R8 merged into app.export.AuthFailureHandler (its last case, reached only by library code).
package autherror;

import com.google.firebase.auth.FirebaseAuthException;

/** Maps an auth failure to the sign-in flow's error number. */
public final class FirebaseErrorCodes {
    /** No error table here: every failure reads as unknown (-1). */
    public static int codeOf(FirebaseAuthException e) {
        return -1;
    }
}
