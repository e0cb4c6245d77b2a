package statements;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.sqlite.SqliteStatement;
import app.sqlite.StatementHandle;

/**
 * Room's SharedSQLiteStatement under the name the DAOs use: acquire hands out the shared statement
 * as the app's SqliteStatement, release takes it back.
 */
public abstract class StatementPool extends l.d_2 {
    public StatementPool(RoomDatabase database) {
        super(database);
    }

    @Override
    public SqliteStatement acquire() {
        // Every acquire wraps the shared statement, so callers get the wrapper, not the raw
        // statement.
        return StatementHandle.wrap(super.acquire());
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        // Unwrapped before it goes back: the base frees its shared statement only when it gets
        // back the very object it lent out.
        super.release(StatementHandle.unwrap(statement));
    }
}
