/*
 * Runs a supplied SqlQuery against the WorkDao's database when invoked as a Callable, and turns
 * the result rows into Work objects. The kind field chooses the shape of the result: kind 0 yields
 * the first row as one Work or null, and any other kind yields an ArrayList of every row. The
 * query is not released after a run; it is handed back only in finalize, when the task is
 * collected. Column positions are looked up by name on each run, so the column order of the result
 * does not change which Work field gets which value.
 */
package app.db;

import android.database.Cursor;

import com.dradenex.coloring.crossstitch.model.Work;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import helpers.BindingAdapters;

import persistence.SqlQuery;

import storage.QueryRunner;

public final class WorkQueryTask implements Callable {
    /**
     * Chooses the result shape in call: 0 maps a single row, and every other value maps all rows.
     */
    public final int kind;
    /**
     * Supplies the database the query runs against; only its database field is read here.
     */
    public final WorkDao dao;
    /**
     * Held by this task from construction on: call and queryWorks read it without releasing it,
     * and finalize releases it.
     */
    public final SqlQuery query;

    /**
     * Stores the arguments only; no query runs until call.
     */
    public WorkQueryTask(WorkDao dao, SqlQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Maps every row of a new cursor to a Work, in cursor order. The branches for 1, 2 and any
     * other kind are identical, so the result does not depend on kind. An empty result gives an
     * empty list, not null.
     */
    public final ArrayList queryWorks() {
        int kind = this.kind;
        SqlQuery query  = this.query;
        WorkDao dao =this.dao;
        switch (kind) {
            case 1:
                // A new cursor is opened on each run, so the rows reflect the table at the moment
                // of the call.
                Cursor cursor = QueryRunner.query(dao.database, query);
                try {
                    // Indexes are resolved once per cursor and reused for every row in the loop
                    // below.
                    int column0 = BindingAdapters.columnIndex("wid", cursor);
                    int column1 = BindingAdapters.columnIndex("picPath", cursor);
                    int column2 = BindingAdapters.columnIndex("knittingPath", cursor);
                    int column3 = BindingAdapters.columnIndex("data", cursor);
                    int column4 = BindingAdapters.columnIndex("errorData", cursor);
                    int column5 = BindingAdapters.columnIndex("lockData", cursor);
                    int column6 = BindingAdapters.columnIndex("paintData", cursor);
                    int column7 = BindingAdapters.columnIndex("finished", cursor);
                    int column8 = BindingAdapters.columnIndex("createTime", cursor);
                    int column9 = BindingAdapters.columnIndex("modifyTime", cursor);
                    int column10 = BindingAdapters.columnIndex("width", cursor);
                    int column11 = BindingAdapters.columnIndex("height", cursor);
                    int column12 = BindingAdapters.columnIndex("colorCount", cursor);
                    int column13 = BindingAdapters.columnIndex("pattern", cursor);
                    int column14 = BindingAdapters.columnIndex("shared", cursor);
                    int column15 = BindingAdapters.columnIndex("networkSrcPic", cursor);
                    int column16 = BindingAdapters.columnIndex("sharedVideo", cursor);
                    int column17 = BindingAdapters.columnIndex("autoPan", cursor);
                    int column18 = BindingAdapters.columnIndex("initLuckyPoints", cursor);
                    int column19 = BindingAdapters.columnIndex("drawLuckyPoints", cursor);
                    int column20 = BindingAdapters.columnIndex("collectCards", cursor);
                    int column21 = BindingAdapters.columnIndex("paintings", cursor);
                    int column22 = BindingAdapters.columnIndex("srcMd5", cursor);
                    // The list is sized to the row count so adding rows never has to grow it; a
                    // 40-row result starts with capacity 40.
                    ArrayList works = new ArrayList(cursor.getCount());
                    // A new cursor sits before the first row, so the first moveToNext lands on row
                    // 0, and the loop stops after the last row.
                    while (cursor.moveToNext()) {
                        // wid is read into a boxed Integer so a NULL id stays null instead of
                        // becoming 0; the text columns get the same isNull check, the long and int
                        // columns are read directly, and finished, shared and sharedVideo are true
                        // for any non-zero value.
                        Work work = new Work(cursor.isNull(column0) ? null : Integer.valueOf(cursor.getInt(column0)), cursor.isNull(column1) ? null : cursor.getString(column1), cursor.isNull(column2) ? null : cursor.getString(column2), cursor.isNull(column3) ? null : cursor.getString(column3), cursor.isNull(column4) ? null : cursor.getString(column4), cursor.isNull(column5) ? null : cursor.getString(column5), cursor.isNull(column6) ? null : cursor.getString(column6), cursor.getInt(column7) != 0,
                                cursor.getLong(column8), cursor.getLong(column9), cursor.getInt(column10), cursor.getInt(column11), cursor.getInt(column12),
                                cursor.getInt(column13), cursor.getInt(column14) != 0, cursor.isNull(column15) ? null : cursor.getString(column15),
                                cursor.getInt(column16) != 0, cursor.getInt(column17), cursor.getInt(column18),
                                cursor.getInt(column19), cursor.getInt(column20), cursor.getInt(column21),
                                cursor.isNull(column22) ? null : cursor.getString(column22)
                        );
                        // Rows are appended in cursor order, so the list keeps whatever ordering
                        // the SQL produced.
                        works.add(work);
                    }
                    return works;
                } finally {
                    // Closing in finally frees the cursor even when a column read throws; the
                    // query itself stays with the task.
                    cursor.close();
                }
            // Reads the rows exactly as the kind 1 branch does, with its own cursor.
            case 2:
                Cursor cursor2 = QueryRunner.query(dao.database, query);
                try {
                    int column0 = BindingAdapters.columnIndex("wid", cursor2);
                    int column1 = BindingAdapters.columnIndex("picPath", cursor2);
                    int column2 = BindingAdapters.columnIndex("knittingPath", cursor2);
                    int column3 = BindingAdapters.columnIndex("data", cursor2);
                    int column4 = BindingAdapters.columnIndex("errorData", cursor2);
                    int column5 = BindingAdapters.columnIndex("lockData", cursor2);
                    int column6 = BindingAdapters.columnIndex("paintData", cursor2);
                    int column7 = BindingAdapters.columnIndex("finished", cursor2);
                    int column8 = BindingAdapters.columnIndex("createTime", cursor2);
                    int column9 = BindingAdapters.columnIndex("modifyTime", cursor2);
                    int column10 = BindingAdapters.columnIndex("width", cursor2);
                    int column11 = BindingAdapters.columnIndex("height", cursor2);
                    int column12 = BindingAdapters.columnIndex("colorCount", cursor2);
                    int column13 = BindingAdapters.columnIndex("pattern", cursor2);
                    int column14 = BindingAdapters.columnIndex("shared", cursor2);
                    int column15 = BindingAdapters.columnIndex("networkSrcPic", cursor2);
                    int column16 = BindingAdapters.columnIndex("sharedVideo", cursor2);
                    int column17 = BindingAdapters.columnIndex("autoPan", cursor2);
                    int column18 = BindingAdapters.columnIndex("initLuckyPoints", cursor2);
                    int column19 = BindingAdapters.columnIndex("drawLuckyPoints", cursor2);
                    int column20 = BindingAdapters.columnIndex("collectCards", cursor2);
                    int column21 = BindingAdapters.columnIndex("paintings", cursor2);
                    int column22 = BindingAdapters.columnIndex("srcMd5", cursor2);
                    // Capacity comes from this cursor's row count, as in the kind 1 branch.
                    ArrayList works2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        // Uses the same argument order and null handling as the kind 1 mapping,
                        // wid first and srcMd5 last.
                        Work work2 = new Work(cursor2.isNull(column0) ? null : Integer.valueOf(cursor2.getInt(column0)), cursor2.isNull(column1) ? null : cursor2.getString(column1), cursor2.isNull(column2) ? null : cursor2.getString(column2), cursor2.isNull(column3) ? null : cursor2.getString(column3), cursor2.isNull(column4) ? null : cursor2.getString(column4), cursor2.isNull(column5) ? null : cursor2.getString(column5), cursor2.isNull(column6) ? null : cursor2.getString(column6), cursor2.getInt(column7) != 0,
                                cursor2.getLong(column8), cursor2.getLong(column9), cursor2.getInt(column10), cursor2.getInt(column11), cursor2.getInt(column12),
                                cursor2.getInt(column13), cursor2.getInt(column14) != 0, cursor2.isNull(column15) ? null : cursor2.getString(column15),
                                cursor2.getInt(column16) != 0, cursor2.getInt(column17), cursor2.getInt(column18),
                                cursor2.getInt(column19), cursor2.getInt(column20), cursor2.getInt(column21),
                                cursor2.isNull(column22) ? null : cursor2.getString(column22)
                        );
                        works2.add(work2);
                    }
                    return works2;
                } finally {
                    // Closes this branch's cursor; the query is left for finalize.
                    cursor2.close();
                }
            // Reached for kind 0 and for any value other than 1 or 2, and maps rows the same way
            // as the branches above.
            default:
                Cursor cursor3 = QueryRunner.query(dao.database, query);
                try {
                    int column0 = BindingAdapters.columnIndex("wid", cursor3);
                    int column1 = BindingAdapters.columnIndex("picPath", cursor3);
                    int column2 = BindingAdapters.columnIndex("knittingPath", cursor3);
                    int column3 = BindingAdapters.columnIndex("data", cursor3);
                    int column4 = BindingAdapters.columnIndex("errorData", cursor3);
                    int column5 = BindingAdapters.columnIndex("lockData", cursor3);
                    int column6 = BindingAdapters.columnIndex("paintData", cursor3);
                    int column7 = BindingAdapters.columnIndex("finished", cursor3);
                    int column8 = BindingAdapters.columnIndex("createTime", cursor3);
                    int column9 = BindingAdapters.columnIndex("modifyTime", cursor3);
                    int column10 = BindingAdapters.columnIndex("width", cursor3);
                    int column11 = BindingAdapters.columnIndex("height", cursor3);
                    int column12 = BindingAdapters.columnIndex("colorCount", cursor3);
                    int column13 = BindingAdapters.columnIndex("pattern", cursor3);
                    int column14 = BindingAdapters.columnIndex("shared", cursor3);
                    int column15 = BindingAdapters.columnIndex("networkSrcPic", cursor3);
                    int column16 = BindingAdapters.columnIndex("sharedVideo", cursor3);
                    int column17 = BindingAdapters.columnIndex("autoPan", cursor3);
                    int column18 = BindingAdapters.columnIndex("initLuckyPoints", cursor3);
                    int column19 = BindingAdapters.columnIndex("drawLuckyPoints", cursor3);
                    int column20 = BindingAdapters.columnIndex("collectCards", cursor3);
                    int column21 = BindingAdapters.columnIndex("paintings", cursor3);
                    int column22 = BindingAdapters.columnIndex("srcMd5", cursor3);
                    // An empty result leaves this list empty with capacity 0, and it is returned
                    // as is.
                    ArrayList works3 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        Work work3 = new Work(cursor3.isNull(column0) ? null : Integer.valueOf(cursor3.getInt(column0)), cursor3.isNull(column1) ? null : cursor3.getString(column1), cursor3.isNull(column2) ? null : cursor3.getString(column2), cursor3.isNull(column3) ? null : cursor3.getString(column3), cursor3.isNull(column4) ? null : cursor3.getString(column4), cursor3.isNull(column5) ? null : cursor3.getString(column5), cursor3.isNull(column6) ? null : cursor3.getString(column6), cursor3.getInt(column7) != 0,
                                cursor3.getLong(column8), cursor3.getLong(column9), cursor3.getInt(column10), cursor3.getInt(column11), cursor3.getInt(column12),
                                cursor3.getInt(column13), cursor3.getInt(column14) != 0, cursor3.isNull(column15) ? null : cursor3.getString(column15),
                                cursor3.getInt(column16) != 0, cursor3.getInt(column17), cursor3.getInt(column18),
                                cursor3.getInt(column19), cursor3.getInt(column20), cursor3.getInt(column21),
                                cursor3.isNull(column22) ? null : cursor3.getString(column22)
                        );
                        works3.add(work3);
                    }
                    return works3;
                } finally {
                    // Closes this branch's cursor on return or on exception.
                    cursor3.close();
                }
        }
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        SqlQuery query  = this.query;
        WorkDao dao =this.dao;
        switch (kind) {
            case 0:
                // Kind 0 opens its own cursor here instead of going through queryWorks, because it
                // needs at most one row.
                Cursor cursor = QueryRunner.query(dao.database, query);
                try {
                    // Columns are looked up by name exactly as in queryWorks, so both paths build
                    // Work the same way.
                    int column0 = BindingAdapters.columnIndex("wid", cursor);
                    int column1 = BindingAdapters.columnIndex("picPath", cursor);
                    int column2 = BindingAdapters.columnIndex("knittingPath", cursor);
                    int column3 = BindingAdapters.columnIndex("data", cursor);
                    int column4 = BindingAdapters.columnIndex("errorData", cursor);
                    int column5 = BindingAdapters.columnIndex("lockData", cursor);
                    int column6 = BindingAdapters.columnIndex("paintData", cursor);
                    int column7 = BindingAdapters.columnIndex("finished", cursor);
                    int column8 = BindingAdapters.columnIndex("createTime", cursor);
                    int column9 = BindingAdapters.columnIndex("modifyTime", cursor);
                    int column10 = BindingAdapters.columnIndex("width", cursor);
                    int column11 = BindingAdapters.columnIndex("height", cursor);
                    int column12 = BindingAdapters.columnIndex("colorCount", cursor);
                    int column13 = BindingAdapters.columnIndex("pattern", cursor);
                    int column14 = BindingAdapters.columnIndex("shared", cursor);
                    int column15 = BindingAdapters.columnIndex("networkSrcPic", cursor);
                    int column16 = BindingAdapters.columnIndex("sharedVideo", cursor);
                    int column17 = BindingAdapters.columnIndex("autoPan", cursor);
                    int column18 = BindingAdapters.columnIndex("initLuckyPoints", cursor);
                    int column19 = BindingAdapters.columnIndex("drawLuckyPoints", cursor);
                    int column20 = BindingAdapters.columnIndex("collectCards", cursor);
                    int column21 = BindingAdapters.columnIndex("paintings", cursor);
                    int column22 = BindingAdapters.columnIndex("srcMd5", cursor);
                    // work stays null unless moveToFirst finds a row; later rows are ignored, so
                    // with three matches only the first is returned.
                    Work work = null;
                    if (cursor.moveToFirst()) {
                        // Constructor arguments follow the column lookups above, from wid through
                        // srcMd5, with isNull checks on wid and the text columns only.
                        work = new Work(cursor.isNull(column0) ? null : Integer.valueOf(cursor.getInt(column0)), cursor.isNull(column1) ? null : cursor.getString(column1),
                                cursor.isNull(column2) ? null : cursor.getString(column2), cursor.isNull(column3) ? null : cursor.getString(column3), cursor.isNull(column4) ? null : cursor.getString(column4), cursor.isNull(column5) ? null : cursor.getString(column5),
                                cursor.isNull(column6) ? null : cursor.getString(column6), cursor.getInt(column7) != 0,
                                cursor.getLong(column8), cursor.getLong(column9), cursor.getInt(column10), cursor.getInt(column11),
                                cursor.getInt(column12), cursor.getInt(column13), cursor.getInt(column14) != 0,
                                cursor.isNull(column15) ? null : cursor.getString(column15), cursor.getInt(column16) != 0, cursor.getInt(column17),
                                cursor.getInt(column18), cursor.getInt(column19), cursor.getInt(column20),
                                cursor.getInt(column21), cursor.isNull(column22) ? null : cursor.getString(column22)
                        );
                    }
                    return work;
                } finally {
                    // Only the cursor is closed here; the query stays with the task until
                    // finalize.
                    cursor.close();
                }
            // Kinds 1, 2 and any other non-zero value all go to queryWorks, which returns a list
            // for each of them.
            case 1:
                return queryWorks();
            case 2:
                return queryWorks();
            default:
                return queryWorks();
        }
    }

    // Hands the pooled query back once this task is collected.
    @Override
    public final void finalize() {
        // All four branches make the same release call, so kind does not change the outcome.
        // Because the release waits for collection, the query used by call stays out of its pool
        // for as long as the task is reachable.
        int kind = this.kind;
        SqlQuery query  = this.query;
        switch (kind) {
            case 0:
                query.release();
                return;
            case 1:
                query.release();
                return;
            case 2:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
