/*
 * Database handle: transaction control, raw SQL, compiled statements and cursor queries, released
 * through Closeable. Both query overloads take a SocketMatcher, and one also takes a
 * CancellationSignal.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    void endTransaction();

    void execSQL(String sql);

    boolean inTransaction();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    SqliteStatement compileStatement(String sql);

    Cursor query(SocketMatcher query);

    Cursor query(SocketMatcher query, CancellationSignal cancellationSignal);

    void setTransactionSuccessful();
}
