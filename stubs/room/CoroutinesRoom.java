// Stands in for androidx.room.CoroutinesRoom under its renamed package: a createFlow, c execute with a cancellation signal.
package room;

import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Room's coroutine helpers under their R8 names. */
public final class CoroutinesRoom {
    private CoroutinesRoom() {}

    /**
     * inTransaction is fixed false, so the query never runs inside a transaction.
     */
    public static <R> Flow<R> a(RoomDatabase database, String[] tables, Callable<R> callable) {
        return androidx.room.CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    public static <R> Object c(RoomDatabase database, CancellationSignal signal, Callable<R> callable, Continuation<? super R> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }
}
