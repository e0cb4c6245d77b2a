// Compile-only stand-in for a Compose snapshot state update under an R8 name (library cases only).
package f0;

/** A state update. */
public final class c_2 {
}
