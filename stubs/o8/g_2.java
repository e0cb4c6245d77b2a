// Compile-only stand-in for FirebaseUI's FirebaseUiException under its R8 name (library cases of
// app.share.ShareFailureHandler and app.callbacks.TaskCompleteListener).
package o8;

/** A sign-in failure with its error code. */
public class g_2 extends Exception {
    public final int code;

    public g_2(int code, Throwable cause) {
        this(code, String.valueOf(cause), cause);
    }

    public g_2(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
