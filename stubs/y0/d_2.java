// Compile-only stand-in for Compose's Role under an R8 name (library cases only).
package y0;

/** a the role. */
public final class d_2 {
    public final int a;

    public d_2(int a) {
        this.a = a;
    }
}
