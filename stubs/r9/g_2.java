// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): a merged SQLiteEventStore function.
package r9;

/** A store function chosen by kind. */
public class g_2 implements h_2 {
    public g_2(j_2 store, int kind) {
    }

    @Override
    public Object apply(Object value) {
        return null;
    }
}
