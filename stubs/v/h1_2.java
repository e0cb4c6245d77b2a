// Compile-only stand-in for a Compose mutable state under an R8 name (library cases only).
package v;

/** value the state. */
public final class h1_2 {
    public Object value;
}
