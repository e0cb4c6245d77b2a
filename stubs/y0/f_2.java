// Compile-only stand-in for Compose's SemanticsConfiguration under an R8 name (library cases only).
package y0;

/** l sets a property. */
public final class f_2 implements r_2 {
    public void l(Object key, Object value) {
    }
}
