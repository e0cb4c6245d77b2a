/*
 * Reads, inserts and updates rows of the work table on one AppDatabase, mapping a row to a Work by
 * column name. Each write opens a transaction, runs one adapter call or prepared statement, marks
 * the transaction successful and ends it in finally, so an exception thrown by the write ends the
 * transaction without it being marked successful. Pooled statements are taken from their holders
 * before use and handed back in finally, so the next caller can reuse them. findWork acquires its
 * own one-argument query on each call and releases it together with the cursor.
 */
package app.db;

import android.database.Cursor;

import com.dradenex.coloring.crossstitch.model.Work;

import app.sqlite.SqliteStatement;

import helpers.BindingAdapters;

import storage.QueryRunner;

import persistence.AppDatabase;
import persistence.SqlQuery;

import adapters.WorkInsertAdapter;
import adapters.WorkUpdateAdapter;

import statements.StatementPool;

public final class WorkDao {
    public final AppDatabase database;
    public final WorkInsertAdapter insertAdapter;
    public final WorkUpdateAdapter updateAdapter;
    public final WorkUpdateStatement statementOne;
    public final WorkUpdateStatement statementTwo;
    public final WorkUpdateStatement statementThree;
    public final WorkUpdateStatement statementFour;
    public final WorkUpdateStatement statementFive;
    /**
     * Statement run by updatePaths; its two parameters are bound by position, as 1 and 2.
     */
    public final WorkUpdateStatement updatePathsStatement;
    /**
     * Statement run by updateNetworkPaths, bound the same way as updatePathsStatement.
     */
    public final WorkUpdateStatement updateNetworkPathsStatement;

    /**
     * Builds every adapter and statement up front against the same database, so each later call
     * only acquires, binds and runs.
     */
    public WorkDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new WorkInsertAdapter(this, database, 10);
        this.updateAdapter = new WorkUpdateAdapter(this, database, 2);
        this.statementOne = new WorkUpdateStatement(database, 1);
        this.statementTwo = new WorkUpdateStatement(database, 2);
        this.statementThree = new WorkUpdateStatement(database, 3);
        this.statementFour = new WorkUpdateStatement(database, 4);
        this.statementFive = new WorkUpdateStatement(database, 5);
        new WorkUpdateStatement(database, 6);
        this.updatePathsStatement = new WorkUpdateStatement(database, 7);
        this.updateNetworkPathsStatement = new WorkUpdateStatement(database, 0);
    }

    /**
     * Looks up one work by its wid and returns null when no row matches; if several rows match,
     * only the first is mapped.
     */
    public final Work findWork(int id) {
        SqlQuery acquire = SqlQuery.acquire(1, "SELECT * FROM work WHERE wid = ?");
        // Binding indexes start at 1, matching the single placeholder in the SQL.
        acquire.bindLong(1, id);
        AppDatabase database = this.database;
        database.assertOpen();
        Cursor query = QueryRunner.query(database, acquire);
        try {
            // Columns are resolved by name before any row is read, so the mapping does not depend
            // on the order in which SELECT * returns them.
            int column0 = BindingAdapters.columnIndex("wid", query);
            int column1 = BindingAdapters.columnIndex("picPath", query);
            int column2 = BindingAdapters.columnIndex("knittingPath", query);
            int column3 = BindingAdapters.columnIndex("data", query);
            int column4 = BindingAdapters.columnIndex("errorData", query);
            int column5 = BindingAdapters.columnIndex("lockData", query);
            int column6 = BindingAdapters.columnIndex("paintData", query);
            int column7 = BindingAdapters.columnIndex("finished", query);
            int column8 = BindingAdapters.columnIndex("createTime", query);
            int column9 = BindingAdapters.columnIndex("modifyTime", query);
            int column10 = BindingAdapters.columnIndex("width", query);
            int column11 = BindingAdapters.columnIndex("height", query);
            int column12 = BindingAdapters.columnIndex("colorCount", query);
            int column13 = BindingAdapters.columnIndex("pattern", query);
            int column14 = BindingAdapters.columnIndex("shared", query);
            int column15 = BindingAdapters.columnIndex("networkSrcPic", query);
            int column16 = BindingAdapters.columnIndex("sharedVideo", query);
            int column17 = BindingAdapters.columnIndex("autoPan", query);
            int column18 = BindingAdapters.columnIndex("initLuckyPoints", query);
            int column19 = BindingAdapters.columnIndex("drawLuckyPoints", query);
            int column20 = BindingAdapters.columnIndex("collectCards", query);
            int column21 = BindingAdapters.columnIndex("paintings", query);
            int column22 = BindingAdapters.columnIndex("srcMd5", query);
            Work work = null;
            // moveToFirst is false on an empty result, which leaves work as null.
            if (query.moveToFirst()) {
                // Nullable columns are checked with isNull first, so an SQL NULL becomes a Java
                // null; finished, shared and sharedVideo become true for any non-zero value, so 1
                // or 2 gives true and only 0 gives false.
                work = new Work(query.isNull(column0) ? null : Integer.valueOf(query.getInt(column0)), query.isNull(column1) ? null : query.getString(column1),
                        query.isNull(column2) ? null : query.getString(column2), query.isNull(column3) ? null : query.getString(column3), query.isNull(column4) ? null : query.getString(column4),
                        query.isNull(column5) ? null : query.getString(column5), query.isNull(column6) ? null : query.getString(column6), query.getInt(column7) != 0,
                        query.getLong(column8), query.getLong(column9), query.getInt(column10),
                        query.getInt(column11), query.getInt(column12), query.getInt(column13),
                        query.getInt(column14) != 0, query.isNull(column15) ? null : query.getString(column15), query.getInt(column16) != 0,
                        query.getInt(column17), query.getInt(column18), query.getInt(column19),
                        query.getInt(column20), query.getInt(column21), query.isNull(column22) ? null : query.getString(column22)
                );
            }
            return work;
        } finally {
            // The cursor is closed and the query released on both a normal return and an
            // exception, cursor first.
            query.close();
            acquire.release();
        }
    }

    /**
     * The adapter insert runs in its own transaction, which is marked successful only if insert
     * returns without throwing.
     */
    public final void insertWork(Work work) {
        AppDatabase database = this.database;
        database.assertOpen();
        database.beginTransaction();
        try {
            this.insertAdapter.insert(work);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds each argument to its slot, writing SQL NULL for a null string, then runs the statement
     * once inside a transaction; the count of changed rows is not returned to the caller.
     */
    public final void updatePaths(String firstPath, String secondPath) {
        AppDatabase database = this.database;
        database.assertOpen();
        StatementPool pool = this.updatePathsStatement;
        SqliteStatement acquire = pool.acquire();
        if (firstPath == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, firstPath);
        }
        if (secondPath == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, secondPath);
        }
        // The outer finally hands the statement back to the pool whether the transaction succeeds
        // or throws.
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            pool.release(acquire);
        }
    }

    /**
     * Uses the same bind, transaction and release sequence as updatePaths, but on the statement
     * held in updateNetworkPathsStatement.
     */
    public final void updateNetworkPaths(String firstPath, String secondPath) {
        AppDatabase database = this.database;
        database.assertOpen();
        StatementPool pool = this.updateNetworkPathsStatement;
        SqliteStatement acquire = pool.acquire();
        if (firstPath == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, firstPath);
        }
        if (secondPath == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, secondPath);
        }
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            pool.release(acquire);
        }
    }

    /**
     * The adapter binds the fields of work into a pooled statement, and acquire, bind and execute
     * all happen inside the transaction.
     */
    public final void updateWork(Work work) {
        AppDatabase database = this.database;
        database.assertOpen();
        database.beginTransaction();
        try {
            WorkUpdateAdapter updateAdapter = this.updateAdapter;
            SqliteStatement acquire = updateAdapter.acquire();
            try {
                updateAdapter.bind(acquire, work);
                acquire.executeUpdateDelete();
            } finally {
                // The statement goes back to the adapter before the transaction is marked
                // successful, and it is released even if the execute throws.
                updateAdapter.release(acquire);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
