// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): SQLiteEventStore.
package r9;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The event store: encoding, clock, config, database and transactions. */
public abstract class j_2 {
    public static i9.b_2 f;
    public t9.c_2 b;
    public Config d;

    public static Object M(Cursor cursor, h_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public abstract SQLiteDatabase b();

    public abstract Object d(h_2 function);

    /** Store config; d is the cleanup age in ms. */
    public static class Config {
        public long d;
    }
}
