// Stands in for the R8-merged holder of androidx.room.CoroutinesRoom.createFlow (a) and RoomDatabaseKt.withTransaction (d).
package x3;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/** Room's flow and transaction helpers under their R8 names. */
public final class i_2 {
    private i_2() {}

    public static <R> Flow<R> a(RoomDatabase database, String[] tables, Callable<R> callable) {
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    public static <R> Object d(RoomDatabase database, Function1<? super Continuation<? super R>, ?> block, Continuation<? super R> continuation) {
        return RoomDatabaseKt.withTransaction(database, block, continuation);
    }
}
