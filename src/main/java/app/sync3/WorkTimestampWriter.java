/*
 * Stamps gallery items with the current time and saves them through TimestampDatabase, and exposes
 * that database's observeAll flow.
 */
package app.sync3;

import app.blocks.SaveTimestampBlock;
import app.db.TimestampDatabase;
import app.items.GalleryItem;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class WorkTimestampWriter {
    public final TimestampDatabase database;
    /** The imported pictures, newest first. */
    public final Flow<List<GalleryItem>> pictureList;

    public WorkTimestampWriter(TimestampDatabase timestampDatabase) {
        this.database = timestampDatabase;
        this.pictureList = timestampDatabase.observeAll();
    }

    public final Object saveWithTimestamp(GalleryItem syncRecord, Continuation continuation) {
        // Any timestamp already on the item is overwritten with the current wall-clock
        // milliseconds before saving.
        syncRecord.timestamp = System.currentTimeMillis();
        TimestampDatabase timestampDatabase = this.database;
        timestampDatabase.getClass();
        Object withTransaction = x3.i_2.d(timestampDatabase.database, new SaveTimestampBlock(4, timestampDatabase, syncRecord), continuation);
        // When the save suspends, the marker is returned unchanged so the caller's continuation
        // resumes later; otherwise Unit is returned.
        if (withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withTransaction;
        }
        return Unit.INSTANCE;
    }
}
