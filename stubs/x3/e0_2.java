// Stands in for androidx.room.RoomDatabase under its R8 name: extends the real class, the short members forward to it.
package x3;

/** Room database with the R8 member names the app's DAO code calls. */
public abstract class e0_2 extends androidx.room.RoomDatabase {
    public void b() { assertNotSuspendingTransaction(); }
    public void c() { beginTransaction(); }
    public void o() { setTransactionSuccessful(); }
    public void j() { endTransaction(); }
}
