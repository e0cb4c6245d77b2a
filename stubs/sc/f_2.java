// Compile-only stand-in for an R8-merged interface of a wrapped implementation object (library code).
package sc;

/** a the wrapped object. */
public interface f_2 {
    Object a();
}
