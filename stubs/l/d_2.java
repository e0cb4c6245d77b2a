// Stands in for androidx.room.SharedSQLiteStatement under its R8 name: c acquire, k release.
package l;

import c4.i_2;

/** Shared Room statement; its subclasses hand out statements that are i_2. */
public abstract class d_2 extends androidx.room.SharedSQLiteStatement {
    public d_2(androidx.room.RoomDatabase database) { super(database); }

    public i_2 c() { return (i_2) acquire(); }

    public void k(i_2 statement) { release(statement); }
}
