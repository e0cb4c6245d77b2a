// Compile-only stand-in for CallbackToFutureAdapter.Completer under its R8 name (library cases only).
package androidx.concurrent.futures;

/** a tag, b the future holder, c cancellation, d attempted. */
public final class k_2 {
    public Object a;
    public Holder b;
    public Object c;
    public boolean d;

    /** b the future. */
    public static final class Holder {
        public ResolvableFuture<Object> b;
    }
}
