// Compile-only stand-in for FirebaseUI's FirebaseUiException under its R8 name.
package o8;

/** A sign-in failure with an error code. */
public final class g_2 extends Exception {
    public final int code;

    public g_2(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public g_2(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
