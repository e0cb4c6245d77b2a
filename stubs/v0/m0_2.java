// Compile-only stand-in for a Compose class-init marker under an R8 name (library cases only).
package v0;

/** a the marker. */
public final class m0_2 {
    public static Object a;
}
