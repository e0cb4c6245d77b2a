// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): a merged SQLiteEventStore function.
package l9;

/** A store function chosen by kind. */
public class s_2 implements r9.h_2 {
    public s_2(int kind) {
    }

    @Override
    public Object apply(Object value) {
        return null;
    }
}
