// Compile-only stand-in for Navigation's AnimBuilder under an R8 name (library cases only).
package l3;

/** a enter, b exit. */
public final class d_2 {
    public int a;
    public int b;
}
