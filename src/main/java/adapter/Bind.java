package adapter;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Binds a nullable value, or SQL NULL, as Room's generated adapters do. */
final class Bind {
    private Bind() {}

    static void string(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) statement.bindNull(index); else statement.bindString(index, value);
    }

    /**
     * A null Integer binds NULL instead of throwing when unboxed to long.
     */
    static void integer(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) statement.bindNull(index); else statement.bindLong(index, value);
    }
}
