package app.sync3;

import app.blocks.SaveTimestampBlock;
import db.PictureDao;
import com.dradenex.coloring.crossstitch.model.UserPicture;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/**
 * The picture repository: the catalogue pictures' DAO, and the save of an imported picture in one transaction.
 */
public final class WorkTimestampWriter {
    public final PictureDao database;

    public WorkTimestampWriter(PictureDao timestampDatabase) {
        this.database = timestampDatabase;
    }

    public final Object saveWithTimestamp(UserPicture syncRecord, Continuation continuation) {
        PictureDao timestampDatabase = this.database;
        timestampDatabase.getClass();
        Object withTransaction = x3.i_2.d(timestampDatabase.database, new SaveTimestampBlock(4, timestampDatabase, syncRecord), continuation);
        // Returns the suspended marker so the caller resumes after the transaction; otherwise
        // finishes with unit.
        if (withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withTransaction;
        }
        return Unit.INSTANCE;
    }
}
