// Compile-only stand-in for an R8 helper that never returns normally (library cases only).
package app.session;

/** h throws. */
public final class i0_2 {
    public static Object h(Object value) {
        throw new NullPointerException();
    }
}
