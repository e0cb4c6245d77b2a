// Compile-only stand-in for a Compose placeable under an R8 name (library cases only).
package s0;

/** A placeable. */
public final class n_2 {
}
