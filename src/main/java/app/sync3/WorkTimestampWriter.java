package app.sync3;

import app.blocks.SaveTimestampBlock;
import app.db.TimestampDatabase;
import app.items.GalleryItem;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import persistence.QueryFlows;

/**
 * Stamps a sync record with the current time and saves it in one transaction.
 */
public final class WorkTimestampWriter {
    public final TimestampDatabase database;
    /** The imported pictures, newest first. */
    public final Flow<List<GalleryItem>> pictureList;

    public WorkTimestampWriter(TimestampDatabase timestampDatabase) {
        this.database = timestampDatabase;
        this.pictureList = timestampDatabase.observeAll();
    }

    public final Object saveWithTimestamp(GalleryItem syncRecord, Continuation continuation) {
        // The timestamp is set on the caller's record before saving, so the caller sees the new
        // value too.
        syncRecord.timestamp = System.currentTimeMillis();
        TimestampDatabase timestampDatabase = this.database;
        timestampDatabase.getClass();
        Object withTransaction = x3.i_2.d(timestampDatabase.database, new SaveTimestampBlock(4, timestampDatabase, syncRecord), continuation);
        // Returns the suspended marker so the caller resumes after the transaction; otherwise
        // finishes with unit.
        if (withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withTransaction;
        }
        return Unit.INSTANCE;
    }

    /** The imported pictures, newest first; the flow emits again after each change to the table. */
    public final Flow<List<UserPicture>> getPictureList() {
        RoomDatabase db = database.database;
        return QueryFlows.createFlow(db, new String[]{"UserPicture"}, () -> {
            Cursor cursor = db.query("SELECT * FROM UserPicture ORDER BY id DESC", null);
            try {
                List<UserPicture> pictures = new ArrayList<>();
                while (cursor.moveToNext()) {
                    int workPath = cursor.getColumnIndexOrThrow("workPath");
                    pictures.add(new UserPicture(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                            cursor.getString(cursor.getColumnIndexOrThrow("src")),
                            cursor.isNull(workPath) ? null : cursor.getString(workPath)));
                }
                return pictures;
            } finally {
                cursor.close();
            }
        });
    }
}
