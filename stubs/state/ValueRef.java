// Compile-only stand-in for Compose's snapshot apply hook (library case of app.session.collectSource).
package state;

/** dispatchPending sends pending snapshot changes. */
public final class ValueRef {
    public static void dispatchPending() {
    }
}
