// Compile-only stand-in for a Compose mutable set under an R8 name (library cases only).
package w;

/** c adds. */
public final class i_2 {
    public void c(Object value) {
    }
}
