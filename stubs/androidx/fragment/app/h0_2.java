// Compile-only stand-in for FragmentActivity under an R8 name (library cases only).
package androidx.fragment.app;

/** A fragment activity. */
public abstract class h0_2 extends FragmentActivity {
}
