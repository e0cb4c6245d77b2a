// Compile-only stand-in for Compose ui-text's TypefaceRequest (an R8 name; library cases only).
package c1;

/** A typeface request: a weight, b style, c and d the rest of the key. */
public final class j_2 {
    public final h_2 a;
    public final int b;
    public final Object c;
    public final Object d;

    public j_2(h_2 a, int b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
