// Compile-only stand-in for Compose's AndroidComposeView under an R8 name (library cases only).
package v0;

/** K class-init marker, d the owner, J the change callback. */
public final class d0_2 {
    public static Object K;
    public Owner d;
    public Object J;

    /** snapshotObserver observes reads. */
    public static final class Owner {
        public Observer snapshotObserver;
    }

    /** a observes a scope. */
    public static final class Observer {
        /**
         * Never runs block here, unlike Compose's observeReads, which runs it.
         */
        public void a(Object scope, Object onChanged, Object block) {
        }
    }
}
