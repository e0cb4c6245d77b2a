// Compile-only stand-in for Compose ui-text's FontFamilyResolverImpl (an R8 name; library cases only).
package c1;

/** The resolver: b its request cache, d its platform adapter (whose b is the typeface source). */
public final class d_2 {
    public y4.c_2 b;
    public Adapter d;

    /** The platform adapter. */
    public static final class Adapter {
        public Object b;
    }
}
