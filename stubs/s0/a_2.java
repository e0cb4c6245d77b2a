// Compile-only stand-in for Compose's AlignmentLine under an R8 name (library cases only).
package s0;

/** An alignment line. */
public final class a_2 {
}
