/*
 * Holds, in final fields, what OpenHelperFactory.create is given: a context, a database name, a
 * callback and the flags useNoBackupDirectory and allowDataLoss. Only context is null-checked, so
 * name and callback may be null.
 */
package app.sqlite;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseConfiguration {
    public final boolean allowDataLoss;
    public final Callback callback;
    public final Context context;
    public final String databaseName;
    public final boolean useNoBackupDirectory;

    public DatabaseConfiguration(Context context, String databaseName, Callback callback, boolean useNoBackupDirectory, boolean allowDataLoss) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLoss = allowDataLoss;
    }
}
