package com.dradenex.coloring.crossstitch.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.worker.SeedDatabaseWorkerContinuation
import kotlinx.coroutines.coroutineScope

/** Seeds a newly created database (starting beans, free charges); the work itself is in [SeedDatabaseWorkerContinuation]. */
class SeedDatabaseWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        // coroutineScope waits for any child jobs the continuation starts before doWork returns;
        // the continuation's value is cast to the worker's Result.
        SeedDatabaseWorkerContinuation(this@SeedDatabaseWorker).invoke(this) as Result
    }
}
