// Compile-only stand-in for WorkManager's listenable-future wrapper under an R8 name (library cases only).
package p4;

/** a the future: j sets an exception. */
public final class l_2 {
    public Future a;

    /** The settable future. */
    public abstract static class Future {
        public abstract boolean isDone();

        public abstract boolean cancel(boolean interrupt);

        public abstract boolean j(Throwable t);
    }
}
