// Stands in for androidx.room.util.DBUtil.query under a renamed name.
package dbutil;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Runs a Room query and returns its cursor. */
public final class QueryUtils {
    private QueryUtils() {}

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) { return DBUtil.query(database, query, false, null); }
}
