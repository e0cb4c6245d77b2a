// Compile-only stand-in for okio's Source under an R8 name (library cases only).
package yh;

/** A source. */
public interface g0_2 {
}
