// Compile-only stand-in for a Compose scatter map under an R8 name (library cases only).
package w;

/** A map. */
public final class a_2 {
}
