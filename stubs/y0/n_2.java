// Compile-only stand-in for Compose's SemanticsProperties under an R8 name (library cases only).
package y0;

/** q the role key. */
public final class n_2 {
    public static Object q;
}
