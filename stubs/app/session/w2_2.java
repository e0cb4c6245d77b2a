// Compile-only stand-in for a merged Compose lambda of WrappedComposition.setContent (an R8 name; library cases only).
package app.session;

/** The inner content lambda. */
public final class w2_2 {
    public w2_2(int kind, x2_2 composition, Object content) {
    }
}
