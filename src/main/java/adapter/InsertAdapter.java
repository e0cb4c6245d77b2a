/*
 * Inserts one Transaction, Category or InviteLink row through Room, with kind choosing both the
 * SQL text and how the entity's fields fill its placeholders. Room calls createQuery once to
 * prepare the statement, then bind for each entity. bindEntity is static so UpdateAdapter can
 * reuse the same field order for its SET list.
 */
package adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradenex.coloring.crossstitch.model.Category;
import com.dradenex.coloring.crossstitch.model.InviteLink;
import com.dradenex.coloring.crossstitch.model.Transaction;

/**
 * Room insert adapters of the DAOs, one class for all (R8 merged them): kind 7 a Transaction,
 * 8 a Category, 9 an InviteLink.
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    /**
     * Picks the table in both createQuery and bind: 7 is Transaction, 8 is Category, and any other
     * value is InviteLink.
     */
    public final int kind;

    public InsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 7:
                // The id placeholder goes through nullif, so a Transaction with id 0 is written
                // with a NULL id. OR ABORT makes a constraint conflict fail the insert instead of
                // replacing a row.
                return "INSERT OR ABORT INTO `Transaction` (`id`,`beans`,`balance`,`type`,`createTime`) VALUES (nullif(?, 0),?,?,?,?)";
            case 8:
                // OR REPLACE means a Category, like an InviteLink below, overwrites an existing
                // row that clashes on a key rather than failing.
                return "INSERT OR REPLACE INTO `Category` (`id`,`name`,`nameZhCn`,`nameZhTw`,`cover`,`orderNo`,`isNew`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `InviteLink` (`id`,`uid`,`link`,`username`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        bindEntity(kind, statement, entity);
    }

    /**
     * Placeholders are filled in column order: 1 to 7 for Category and 1 to 4 for InviteLink. The
     * nullable name and InviteLink fields go through Bind so a null becomes SQL NULL, and isNew is
     * stored as 1 or 0.
     */
    static void bindEntity(int kind, SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 7: {
                Transaction t = (Transaction) entity;
                statement.bindLong(1, t.getId());
                statement.bindLong(2, t.getBeans());
                statement.bindLong(3, t.getBalance());
                statement.bindLong(4, t.getType());
                statement.bindLong(5, t.getCreateTime());
                break;
            }
            case 8: {
                Category c = (Category) entity;
                statement.bindLong(1, c.getId());
                statement.bindString(2, c.getName());
                Bind.string(statement, 3, c.getNameZhCn());
                Bind.string(statement, 4, c.getNameZhTw());
                statement.bindString(5, c.getCover());
                statement.bindLong(6, c.getOrderNo());
                statement.bindLong(7, c.isNew() ? 1 : 0);
                break;
            }
            default: {
                InviteLink l = (InviteLink) entity;
                Bind.integer(statement, 1, l.getId());
                Bind.string(statement, 2, l.getUserId());
                Bind.string(statement, 3, l.getLink());
                Bind.string(statement, 4, l.getUsername());
                break;
            }
        }
    }

    /** Inserts one entity (R8 name of insert). */
    public void q(Object entity) {
        insert(entity);
    }
}
