// Stands in for the Mojito image viewer's view-loader factory, an R8-merged class built by kind (Mojito is not
// served here); KnittingApp registers kind 0.
package worker;

/** The viewer's image-view factory of the given kind. */
public final class Notifier {
    public final int kind;

    public Notifier(int kind) {
        this.kind = kind;
    }
}
