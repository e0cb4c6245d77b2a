/*
 * Runs one query on behalf of GameStateDao's observable flows and converts the cursor: kind 0
 * yields the first column of the first row as an Integer, any other kind maps every row to a
 * Transaction. call() closes its cursor each time but keeps the bound statement, so it can run
 * more than once; finalize() releases the statement.
 */
package app.db;

import android.database.Cursor;

import com.dradenex.coloring.crossstitch.model.Transaction;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import helpers.BindingAdapters;
import database.QueryStatement;
import dbutil.QueryUtils;

public final class QueryCallable implements Callable<Object> {
    public final GameStateDao dao;
    public final QueryStatement statement;
    public final int kind;

    public QueryCallable(GameStateDao gameStateDao, QueryStatement query, int kind) {
        super();
        this.kind = kind;
        dao = gameStateDao;
        statement = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor cursor = QueryUtils.query(dao.database, statement);
                try {
                    // Returns null both when no row matches and when the value is NULL; a stored 5
                    // becomes Integer 5.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            default:
                Cursor cursor1 = QueryUtils.query(dao.database, statement);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter
                    // to the mapping.
                    int columnIndex = BindingAdapters.getColumnIndex("id", cursor1);
                    int columnIndex1 = BindingAdapters.getColumnIndex("beans", cursor1);
                    int columnIndex2 = BindingAdapters.getColumnIndex("balance", cursor1);
                    int columnIndex3 = BindingAdapters.getColumnIndex("type", cursor1);
                    int columnIndex4 = BindingAdapters.getColumnIndex("createTime", cursor1);
                    ArrayList array = new ArrayList<>(cursor1.getCount());
                    while (cursor1.moveToNext()) {
                        int values = cursor1.getInt(columnIndex);
                        int values1 = cursor1.getInt(columnIndex1);
                        int values2 = cursor1.getInt(columnIndex2);
                        int values3 = cursor1.getInt(columnIndex3);
                        // createTime is read as a long while the other four columns are read as
                        // ints.
                        long values4 = cursor1.getLong(columnIndex4);
                        array.add(new Transaction(values, values1, values2, values3, values4));
                    }
                    return array;
                } finally {
                    cursor1.close();
                }
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                statement.release();
                break;
            default:
                statement.release();
                break;
        }
    }
}
