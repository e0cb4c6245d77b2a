// Compile-only stand-in for Compose ui-text's FontWeight (an R8 name; library cases only).
package c1;

/** A font weight: a the numeric weight; c normal, b the bold threshold. */
public final class h_2 {
    public static final h_2 c = new h_2(400);
    public static final h_2 b = new h_2(600);
    public final int a;

    public h_2(int a) {
        this.a = a;
    }

    public int a(h_2 other) {
        return Integer.compare(a, other.a);
    }
}
