// Stands in for androidx.room.RoomDatabase under a renamed name; assertOpen is its assertNotSuspendingTransaction.
package persistence;

/** Room database as the work DAO names it. */
public abstract class AppDatabase extends database.Database {
    public void assertOpen() { assertNotSuspendingTransaction(); }
}
