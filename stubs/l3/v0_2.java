// Compile-only stand-in for Navigation's PopUpToBuilder under an R8 name (library cases only).
package l3;

/** a inclusive. */
public final class v0_2 {
    public boolean a;
}
