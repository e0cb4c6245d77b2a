// Compile-only stand-in for okio's FileHandle under an R8 name (library cases only).
package yh;

/** A file handle. */
public abstract class s_2 {
}
