package app.worker2

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

// Completes the owner's future with the worker's foreground info, which this worker does not provide.
private suspend fun CoroutineScope.workerCoroutine(owner: ResultFuture, worker: CoroutineWorker) {
	// The run block always throws, so set is never reached and the exception propagates to the
	// caller.
	owner.future.set(run {
		worker.javaClass
		throw IllegalStateException("Not implemented")
	})
}
