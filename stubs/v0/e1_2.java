// Compile-only stand-in for a Compose registration under an R8 name (library cases only).
package v0;

/** A registration. */
public final class e1_2 {
}
