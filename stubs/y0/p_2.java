// Compile-only stand-in for Compose's semantics property table under an R8 name (library cases only).
package y0;

/** a the properties. */
public final class p_2 {
    public static final Object[] a = new Object[16];
}
