/*
 * Updates a whole Work row through Room: bind reuses WorkInsertAdapter.bindWork for the 23 SET
 * placeholders, then binds the WHERE wid. The statement Room hands out passes through
 * StatementHandle.
 */
package adapters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradenex.coloring.crossstitch.model.Work;

import app.sqlite.SqliteStatement;
import app.sqlite.StatementHandle;

/** Room update adapter of the work DAO (kind 2): rewrites every column of the row with the work's wid. */
public final class WorkUpdateAdapter extends EntityDeletionOrUpdateAdapter<Work> {
    public final Object dao;
    public final int kind;

    public WorkUpdateAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `Work` SET `wid` = ?,`picPath` = ?,`knittingPath` = ?,`data` = ?,`errorData` = ?,`lockData` = ?,`paintData` = ?,`finished` = ?,`createTime` = ?,`modifyTime` = ?,`width` = ?,`height` = ?,`colorCount` = ?,`pattern` = ?,`shared` = ?,`networkSrcPic` = ?,`sharedVideo` = ?,`autoPan` = ?,`initLuckyPoints` = ?,`drawLuckyPoints` = ?,`collectCards` = ?,`paintings` = ?,`srcMd5` = ? WHERE `wid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Work work) {
        WorkInsertAdapter.bindWork(statement, work);
        // Placeholder 24 is the WHERE wid; a work without a wid binds NULL and so updates no row.
        if (work.getWid() == null) statement.bindNull(24); else statement.bindLong(24, work.getWid());
    }

    @Override
    public SqliteStatement acquire() {
        // acquire and release must stay paired: what wrap hands out is passed back through unwrap
        // before the base class releases it.
        return StatementHandle.wrap(super.acquire());
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        super.release(StatementHandle.unwrap(statement));
    }
}
