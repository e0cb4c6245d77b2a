// Compile-only stand-in for okio's Path under an R8 name (library cases only).
package yh;

/** A path; b its parent. */
public abstract class x_2 implements Comparable<x_2> {
    public abstract x_2 b();
}
