// Stands in for androidx.room.RoomSQLiteQuery under a renamed name.
package database;

/** Room query as the GameState DAO names it. */
public class QueryStatement extends persistence.SqlQuery {
    protected QueryStatement(int argCount, String sql) { super(argCount, sql); }

    /**
     * This always makes a new query, while Room's acquire reuses one from a shared pool.
     */
    public static QueryStatement acquire(int argCount, String sql) { return new QueryStatement(argCount, sql); }
}
