// Compile-only stand-in for Compose's WrappedComposition (an R8 name; library cases only).
package app.session;

/** b the composition, c disposed, d the lifecycle it observes, e the last content. */
public final class x2_2 {
    public Composition b;
    public boolean c;
    public o_2.Lifecycle d;
    public Object e;

    /** h sets the content. */
    public interface Composition {
        void h(Object content);
    }
}
