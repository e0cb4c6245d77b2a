// Compile-only stand-in for a Compose disposable-effect scope under an R8 name (library cases only).
package v;

/** A scope. */
public final class s0_2 {
}
