// Compile-only stand-in for Compose ui-text's TypefaceResult.Immutable (an R8 name; library cases only).
package c1;

/** A resolved typeface: a the value, b whether it may be cached. */
public final class k_2 implements l_2 {
    public final Object a;
    public final boolean b;

    public k_2(Object a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
