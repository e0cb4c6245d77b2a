// Compile-only stand-ins for the futures of WorkManager 2.7's CoroutineWorker that the unused
// app.worker2 coroutines complete (CoroutineWorker no longer keeps them).
package app.worker2

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

/** A worker's pending foreground info. */
class ResultFuture(val future: SettableFuture<Any?>)

/** The worker's result future. */
internal val CoroutineWorker.future: SettableFuture<ListenableWorker.Result>
    get() = throw UnsupportedOperationException("compile-only stand-in")
