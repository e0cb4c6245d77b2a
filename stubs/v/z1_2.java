// Compile-only stand-in for a merged Compose suspend lambda under an R8 name (library cases only).
package v;

/** A lambda. */
public final class z1_2 {
    public z1_2(int kind, Object continuation) {
    }
}
