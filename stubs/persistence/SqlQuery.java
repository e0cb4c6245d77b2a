// Stands in for androidx.room.RoomSQLiteQuery (final, so held rather than extended) under a renamed name.
package persistence;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** A pooled Room query; binds and releases through the real RoomSQLiteQuery. */
public class SqlQuery implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    protected SqlQuery(int argCount, String sql) {
        query = RoomSQLiteQuery.acquire(sql, argCount);
    }

    public static SqlQuery acquire(int argCount, String sql) { return new SqlQuery(argCount, sql); }

    public static SqlQuery obtain(int argCount, String sql) { return new SqlQuery(argCount, sql); }

    public void bindLong(int index, long value) { query.bindLong(index, value); }

    public void bindString(int index, String value) { query.bindString(index, value); }

    public void bindNull(int index) { query.bindNull(index); }

    public void release() { query.release(); }

    @Override public String getSql() { return query.getSql(); }

    @Override public void bindTo(SupportSQLiteProgram statement) { query.bindTo(statement); }

    @Override public int getArgCount() { return query.getArgCount(); }
}
