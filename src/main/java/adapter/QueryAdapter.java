/*
 * Deletes InviteLink rows by id through Room; kind is stored, but the query and binding are the
 * same for any value.
 */
package adapter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradenex.coloring.crossstitch.model.InviteLink;

/** Room delete adapter of the invite-link DAO (kind 1): removes an InviteLink by id. */
public final class QueryAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final Object dao;
    public final int kind;

    public QueryAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `InviteLink` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // A null id binds SQL NULL, and since NULL never equals anything in SQL, that delete
        // matches no row.
        Bind.integer(statement, 1, ((InviteLink) entity).getId());
    }
}
