package app.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.items.GalleryItem;
import database.Database;
import kotlinx.coroutines.flow.Flow;

/**
 * DAO of the imported pictures (table UserPicture). A picture counts as unlocked once GameState
 * holds 1 under {@code upic_<id>}.
 */
public class TimestampDatabase {
    public final Database database;

    public TimestampDatabase(Database database) {
        this.database = database;
    }

    /** Inserts the picture and gives it the new row id. */
    public final void insert(GalleryItem item) {
        // Throws when called inside a suspending Room transaction on this thread.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement("INSERT INTO UserPicture (src, timestamp) VALUES (?, ?)");
        statement.bindString(1, item.path);
        statement.bindLong(2, item.timestamp);
        database.beginTransaction();
        try {
            // The long row id from executeInsert is narrowed to int.
            item.id = (int) statement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void deleteRecord(int id) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM UserPicture WHERE id = ?");
        statement.bindLong(1, id);
        // In a transaction, so Room's invalidation tracker sees the change and the list re-queries.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** The pictures, newest first, emitted again whenever UserPicture or GameState changes. */
    public final Flow<List<GalleryItem>> observeAll() {
        // false means the query does not run in a transaction. Writes to either listed table
        // re-run it.
        return CoroutinesRoom.createFlow(database, false, new String[]{"UserPicture", "GameState"}, () -> {
            // The subquery is NULL when no upic_ key exists, and the comparison stays NULL. getInt
            // reads that as 0, so such pictures are locked.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT u.id, u.src, u.timestamp, (SELECT g.value FROM GameState g WHERE g.`key` = 'upic_' || u.id) = 1 FROM UserPicture u ORDER BY u.timestamp DESC", 0);
            Cursor cursor = database.query(query, null);
            try {
                List<GalleryItem> items = new ArrayList<>();
                while (cursor.moveToNext()) {
                    // Columns are id, src, timestamp, unlocked; GalleryItem takes path, id,
                    // unlocked, timestamp.
                    items.add(new GalleryItem(cursor.getString(1), cursor.getInt(0), cursor.getInt(3) == 1, cursor.getLong(2)));
                }
                return items;
            } finally {
                // Closed and released even when mapping throws.
                cursor.close();
                query.release();
            }
        });
    }
}
