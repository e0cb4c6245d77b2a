// Stands in for androidx.room.RoomSQLiteQuery under its R8 name; the short members forward to the real query.
package x3;

/** Room query with the R8 member names: c acquire, j bindString, D bindLong, Y bindNull, z release. */
public class h0_2 extends persistence.SqlQuery {
    protected h0_2(int argCount, String sql) { super(argCount, sql); }

    public static h0_2 c(int argCount, String sql) { return new h0_2(argCount, sql); }

    public void j(int index, String value) { bindString(index, value); }

    public void D(int index, long value) { bindLong(index, value); }

    public void Y(int index) { bindNull(index); }

    public void z() { release(); }
}
