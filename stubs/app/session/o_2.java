// Compile-only stand-in for Compose's AndroidComposeView.ViewTreeOwners (an R8 name; library cases only).
package app.session;

/** a the lifecycle owner. */
public final class o_2 {
    public Owner a;

    /** The owner as the merged code reaches it. */
    public interface Owner {
        Lifecycle getLifecycle();
    }

    /** Lifecycle under its R8 member names: a addObserver, b currentState. */
    public interface Lifecycle {
        void a(Object observer);

        androidx.lifecycle.x_2 b();
    }
}
