// Compile-only stand-in for FirebaseUI's FirebaseUiException (library only).
package credentials;

/** A sign-in error with its code. */
public class RequestFlags extends Exception {
    /**
     * The code is dropped here, while FirebaseUI's exception keeps it for getErrorCode.
     */
    public RequestFlags(int code) {
    }
}
