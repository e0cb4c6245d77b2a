/*
 * Rewrites a whole Category or InviteLink row, matched by id. It reuses InsertAdapter's bindings
 * for the SET list, so both stay in the same column order.
 */
package adapter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradenex.coloring.crossstitch.model.Category;
import com.dradenex.coloring.crossstitch.model.InviteLink;

/** Room update adapters of the DAOs (R8 merged): kind 1 a Category by id, 2 an InviteLink by id. */
public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final Object dao;
    public final int kind;

    public UpdateAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Kind 1 is Category; any other value is InviteLink.
        return kind == 1
                ? "UPDATE OR ABORT `Category` SET `id` = ?,`name` = ?,`nameZhCn` = ?,`nameZhTw` = ?,`cover` = ?,`orderNo` = ?,`isNew` = ? WHERE `id` = ?"
                : "UPDATE OR ABORT `InviteLink` SET `id` = ?,`uid` = ?,`link` = ?,`username` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 1) {
            // This fills SET placeholders 1 to 7, and placeholder 8, the WHERE id, gets the same
            // id. A row is therefore found by the id it is being set to, so giving an entity a new
            // id updates no existing row.
            InsertAdapter.bindEntity(8, statement, entity);
            statement.bindLong(8, ((Category) entity).getId());
        } else {
            // The InviteLink SET list takes placeholders 1 to 4, and the WHERE id is 5.
            InsertAdapter.bindEntity(9, statement, entity);
            Bind.integer(statement, 5, ((InviteLink) entity).getId());
        }
    }
}
