package app.sqlite;

public interface SqliteStatement extends SqliteProgram {
    /**
     * Returns the row id of the inserted row.
     */
    long executeInsert();

    int executeUpdateDelete();
}
