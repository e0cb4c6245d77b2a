// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): SQLiteEventStore's event metadata entry.
package r9;

/** A metadata entry. */
public class i_2 {
    public i_2(String key, String value) {
    }
}
