/*
 * Reads Picture rows for a DAO. call runs the stored query on the DAO's database, resolves the
 * seven column indexes once, then builds one Picture per row in cursor order. The cursor is closed
 * whether mapping succeeds or throws. The query is released only when this object is finalized, so
 * repeated calls can reuse it until then.
 */
package db;

import android.database.Cursor;

import com.dradenex.coloring.crossstitch.model.Picture;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import helpers.BindingAdapters;
import persistence.SqlQuery;
import storage.QueryRunner;

/** Runs a picture query (kind 1: every row, as the SQL orders it) and maps the rows to Pictures. */
public final class PictureQueryCallable implements Callable<ArrayList<Picture>> {
    public final app.dao.PictureDao dao;
    public final SqlQuery query;
    public final int kind;

    public PictureQueryCallable(app.dao.PictureDao dao, SqlQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public ArrayList<Picture> call() {
        Cursor cursor = QueryRunner.query(dao.database, query);
        try {
            int id = BindingAdapters.columnIndex("id", cursor);
            int src = BindingAdapters.columnIndex("src", cursor);
            int width = BindingAdapters.columnIndex("width", cursor);
            int height = BindingAdapters.columnIndex("height", cursor);
            int gid = BindingAdapters.columnIndex("gid", cursor);
            int orderNo = BindingAdapters.columnIndex("orderNo", cursor);
            int workPath = BindingAdapters.columnIndex("workPath", cursor);
            // Presizes the list to the row count, so adding every row needs no regrowth.
            ArrayList<Picture> pictures = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                pictures.add(new Picture(cursor.getInt(id), cursor.getString(src), cursor.getInt(width), cursor.getInt(height),
                        cursor.getInt(gid), cursor.getInt(orderNo), cursor.isNull(workPath) ? null : cursor.getString(workPath)));
            }
            return pictures;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
