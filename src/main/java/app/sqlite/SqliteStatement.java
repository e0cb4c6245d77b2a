/*
 * Compiled statement adding insert and update/delete execution to parameter binding.
 */
package app.sqlite;

public interface SqliteStatement extends SqliteProgram, androidx.sqlite.db.SupportSQLiteStatement {
    long executeInsert();

    int executeUpdateDelete();
}
