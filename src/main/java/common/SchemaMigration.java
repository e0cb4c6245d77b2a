package common;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * KnittingDatabase's auto migrations, merged by R8 into one class: kinds 4, 5 and 6 step the
 * schema from version 1 to 2, 2 to 3 and 3 to 4. The column changes of each step are not in the
 * tree, so a step only moves the version number.
 */
public final class SchemaMigration extends Migration {
    public final int kind;

    public SchemaMigration(int kind) {
        // The version pair comes from kind alone, so kind 3 or less would give a start version of
        // 0 or below.
        super(kind - 3, kind - 2);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
