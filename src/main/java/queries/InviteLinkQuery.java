/*
 * Runs a Room query on the DAO's database and maps the first row's id, uid, link and username
 * columns to an InviteLink. It returns null when no row matches. The cursor is closed and the
 * query released on every path, including the empty result.
 */
package queries;

import android.database.Cursor;

import com.dradenex.coloring.crossstitch.model.InviteLink;

import java.util.concurrent.Callable;

import app.db.WorkPictureDao;
import dbutil.QueryUtils;
import room.RoomSQLiteQuery;

/** Reads the first invite-link row the query selects, or null when there is none, and releases the query. */
public final class InviteLinkQuery implements Callable<InviteLink> {
    public final int kind;
    public final WorkPictureDao dao;
    public final RoomSQLiteQuery query;

    public InviteLinkQuery(int kind, WorkPictureDao dao, RoomSQLiteQuery query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public InviteLink call() {
        Cursor cursor = QueryUtils.query(dao.database, query);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int id = cursor.getColumnIndexOrThrow("id");
            // A NULL id column gives a null id rather than a number read from an empty column.
            return new InviteLink(cursor.isNull(id) ? null : cursor.getInt(id),
                    cursor.getString(cursor.getColumnIndexOrThrow("uid")),
                    cursor.getString(cursor.getColumnIndexOrThrow("link")),
                    cursor.getString(cursor.getColumnIndexOrThrow("username")));
        } finally {
            // Because this runs in finally, the cleanup also happens when getColumnIndexOrThrow
            // throws for a missing column.
            cursor.close();
            query.release();
        }
    }
}
