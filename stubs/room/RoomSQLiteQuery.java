// Stands in for androidx.room.RoomSQLiteQuery under its renamed package.
package room;

/** Room query as the view models name it; c acquires. */
public class RoomSQLiteQuery extends x3.h0_2 {
    protected RoomSQLiteQuery(int argCount, String sql) { super(argCount, sql); }

    /**
     * Always builds a new query, unlike Room's acquire, which reuses pooled ones.
     */
    public static RoomSQLiteQuery c(int argCount, String sql) { return new RoomSQLiteQuery(argCount, sql); }
}
