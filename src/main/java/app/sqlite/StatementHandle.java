package app.sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Hands a real SQLite statement to the app's DAO code, which names it SqliteStatement (and c4.i_2);
 * every call goes to the wrapped statement.
 */
public final class StatementHandle implements SqliteStatement, c4.i_2 {
    public final SupportSQLiteStatement statement;

    private StatementHandle(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public static SqliteStatement wrap(SupportSQLiteStatement statement) {
        return statement instanceof SqliteStatement ? (SqliteStatement) statement : new StatementHandle(statement);
    }

    public static SupportSQLiteStatement unwrap(SupportSQLiteStatement statement) {
        return statement instanceof StatementHandle ? ((StatementHandle) statement).statement : statement;
    }

    @Override public void bindNull(int index) { statement.bindNull(index); }
    @Override public void bindLong(int index, long value) { statement.bindLong(index, value); }
    @Override public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
    @Override public void bindString(int index, String value) { statement.bindString(index, value); }
    @Override public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
    @Override public void clearBindings() { statement.clearBindings(); }
    @Override public void close() throws java.io.IOException { statement.close(); }
    @Override public void execute() { statement.execute(); }
    @Override public int executeUpdateDelete() { return statement.executeUpdateDelete(); }
    @Override public long executeInsert() { return statement.executeInsert(); }
    @Override public long simpleQueryForLong() { return statement.simpleQueryForLong(); }
    @Override public String simpleQueryForString() { return statement.simpleQueryForString(); }
}
