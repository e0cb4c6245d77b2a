// Compile-only stand-in for kotlinx Deferred under an R8 name (library cases only).
package ug;

/** c getCompleted. */
public interface g0_2 {
    Object c();
}
