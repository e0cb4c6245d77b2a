// Stands in for androidx.room.CoroutinesRoom.createFlow under a renamed name.
package persistence;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/** A flow that re-runs the query whenever one of the tables changes. */
public final class QueryFlows {
    private QueryFlows() {}

    public static <R> Flow<R> createFlow(RoomDatabase database, String[] tables, Callable<R> callable) {
        // Fixed false; Room's createFlow takes inTransaction as an argument.
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }
}
