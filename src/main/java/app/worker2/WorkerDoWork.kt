/*
 * Runs the worker's doWork and completes its future with the result, or with the thrown error.
 */
package app.worker2

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.workerDoWork(worker: CoroutineWorker) {
	runCatching {
		val result = worker.doWork()
		worker.future.set(result)
	}.onFailure {
		worker.future.setException(it)
	}
}
