// Compile-only stand-in for FirebaseUI's Resource (sign-in state holder) under its R8 name; FirebaseUI is not served here.
package p8;

/** A sign-in step's outcome: a value or the failure that ended it. */
public final class h_2 {
    public final Object value;
    public final Exception exception;

    private h_2(Object value, Exception exception) {
        this.value = value;
        this.exception = exception;
    }

    public static h_2 a(Exception e) {
        return new h_2(null, e);
    }

    public static h_2 c(Object value) {
        return new h_2(value, null);
    }
}
