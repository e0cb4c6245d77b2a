// Stands in for androidx.room.RoomDatabase under its renamed package; one class for all the names the app uses.
package room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.List;

/**
 * Base of the app's Room database. The generated open callback (merged by R8 into another class)
 * reaches the protected members through these three.
 */
public abstract class RoomDatabase extends persistence.AppDatabase {
    public List<? extends androidx.room.RoomDatabase.Callback> callbacks() { return mCallbacks; }

    public void opened(SupportSQLiteDatabase database) {
        mDatabase = database;
        internalInitInvalidationTracker(database);
    }
}
