// Compile-only stand-in for Compose's SemanticsPropertyReceiver under an R8 name (library cases only).
package y0;

/** A semantics receiver. */
public interface r_2 {
}
