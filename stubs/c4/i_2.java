// Stands in for androidx.sqlite.db.SupportSQLiteStatement under its R8 name; the short members forward to the real ones.
package c4;

import androidx.sqlite.db.SupportSQLiteStatement;

/** SQLite statement with the R8 member names: j bindString, D bindLong, Y bindNull, l executeUpdateDelete. */
public interface i_2 extends SupportSQLiteStatement {
    default void j(int index, String value) { bindString(index, value); }

    default void D(int index, long value) { bindLong(index, value); }

    default void Y(int index) { bindNull(index); }

    default int l() { return executeUpdateDelete(); }
}
