/*
 * Gives out one shared KnittingDatabase. getInstance checks the static INSTANCE, and only on a
 * miss builds the Room database under a lock and stores it there. Room calls onCreate only when
 * the database file is first created, so the seed work is enqueued once per new database file
 * rather than on every open.
 */
package helpers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.workers.SeedDatabaseWorker;

/**
 * Builds the one KnittingDatabase of the app. When the database file is first created, the seed
 * worker is enqueued to grant the starting beans and free charges.
 */
public final class DatabaseCompanion {
    public static final String DATABASE_NAME = "knitting-db";

    public KnittingDatabase getInstance(Context context) {
        KnittingDatabase database = KnittingDatabase.INSTANCE;
        if (database == null) {
            synchronized (this) {
                // Second check inside the lock: a thread that waited here finds the database
                // another thread just built instead of building a second one.
                database = KnittingDatabase.INSTANCE;
                if (database == null) {
                    database = buildDatabase(context.getApplicationContext());
                    KnittingDatabase.INSTANCE = database;
                }
            }
        }
        return database;
    }

    private KnittingDatabase buildDatabase(Context context) {
        return Room.databaseBuilder(context, KnittingDatabase.class, DATABASE_NAME)
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(SeedDatabaseWorker.class));
                    }
                })
                .build();
    }
}
