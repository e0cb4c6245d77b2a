// Stands in for the R8-merged holder of androidx.room.util.CursorUtil.getColumnIndexOrThrow (member L).
package q4;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Column lookup by name for the DAO code. */
public final class i0_2 {
    private i0_2() {}

    public static int L(String column, Cursor cursor) { return CursorUtil.getColumnIndexOrThrow(cursor, column); }
}
