// Compile-only stand-in for okio's Sink under an R8 name (library cases only).
package yh;

/** A sink. */
public interface e0_2 {
}
