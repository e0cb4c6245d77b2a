// Compile-only stand-in for an androidx.core ViewCompat holder under an R8 name (library cases only).
package j2;

/** a the marker. */
public final class g1_2 {
    public static Object a;
}
