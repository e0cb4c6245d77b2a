// Stands in for androidx.room.util.CursorUtil under a renamed name (getColumnIndexOrThrow).
package helpers;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Column lookup by name for the DAO code. */
public final class BindingAdapters {
    private BindingAdapters() {}

    public static int columnIndex(String column, Cursor cursor) { return CursorUtil.getColumnIndexOrThrow(cursor, column); }

    public static int getColumnIndex(String column, Cursor cursor) { return CursorUtil.getColumnIndexOrThrow(cursor, column); }
}
