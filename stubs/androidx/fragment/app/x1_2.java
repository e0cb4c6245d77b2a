// Compile-only stand-in for an R8-renamed androidx.fragment internal (special-effects operation).
package androidx.fragment.app;

/** An operation whose a() marks it complete. */
public class x1_2 {
    public void a() {
    }
}
