// Compile-only stand-in for Navigation's NavBackStackEntry under an R8 name (library cases only).
package l3;

/** A back stack entry. */
public final class k_2 {
}
