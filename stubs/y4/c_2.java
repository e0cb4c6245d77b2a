// Compile-only stand-in for Compose ui-text's TypefaceRequestCache (an R8 name; library cases only).
package y4;

/** The cache: b its lock, c the LRU map. */
public final class c_2 {
    public u0.o_2 b;
    public b1.b_2 c;
}
