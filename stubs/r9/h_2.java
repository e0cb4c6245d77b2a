// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): SQLiteEventStore.Function.
package r9;

/** A function run against the store. */
public interface h_2 {
    Object apply(Object value);
}
