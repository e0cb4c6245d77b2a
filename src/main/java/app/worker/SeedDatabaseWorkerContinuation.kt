/*
 * Performs the seeding work as a suspend block that the worker runs, and returns a WorkManager
 * success or failure result. Each step reads a key through the game-state DAO and writes only when
 * the key or its value is missing, so running it again leaves stored values alone. The steps run
 * in order: the date-key migration, the bean grant with its transaction record, the default
 * counters, and then a remote config fetch and the parsing of group entries into picture records.
 * Any Exception thrown along the way ends the work as a failure.
 */
package app.worker

import android.content.Context
import android.util.Log
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase
import com.dradenex.coloring.crossstitch.model.Group
import com.dradenex.coloring.crossstitch.model.Picture
import com.dradenex.coloring.crossstitch.model.Transaction
import com.dradenex.coloring.crossstitch.workers.SeedDatabaseWorker
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.callbacks.SuccessListenerWrapper
import app.db.TransactionBlock
import app.db.runInTransaction
import app.dispatch.DispatchLambda
import androidx.work.ListenableWorker.Result.Failure as FailureResult
import androidx.work.Data as ResultKind
import androidx.work.ListenableWorker.Result.Success as SuccessResult
import kotlinx.coroutines.CoroutineScope

/**
 * Seeding work of [SeedDatabaseWorker]: moves the sign dates to their v2 keys, grants the
 * starting beans and item counts, fetches remote config and reads its "newGroup" entry.
 */
class SeedDatabaseWorkerContinuation(private val worker: SeedDatabaseWorker) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        try {
            val applicationContext: Context = worker.applicationContext
            val dao = KnittingDatabase.getInstance(applicationContext).gameStateDao

            val startSignV2 = dao.getGameState("start_sign_date_v2")
            val signV2 = dao.getGameState("sign_date_v2")
            // Migration happens only while a v2 key is absent, and only if both old keys exist;
            // otherwise nothing is written.
            if (startSignV2 == null || signV2 == null) {
                val startSign = dao.getGameState("start_sign_date")
                val sign = dao.getGameState("sign_date")
                if (startSign != null && sign != null) {
                    val start = startSign.value ?: 0
                    val end = sign.value ?: 0
                    // Align the start date to the 5-day cycle that ends at the last sign date
                    dao.replaceValue(end - (end - start) % 5, "start_sign_date_v2")
                    dao.replaceValue(end, "sign_date_v2")
                }
            }

            val beans = dao.getGameState("beans")
            if (beans?.value == null) {
                dao.replaceValue(200, "beans")
                val currentTimeMillis = System.currentTimeMillis()
                val transaction = Transaction(0, 200, 200, 10, currentTimeMillis)
                // The grant of 200 beans is also recorded as a Transaction row, written inside a
                // database transaction.
                runInTransaction(dao.database, TransactionBlock(1, dao, transaction))
            }

            // Each counter gets its default only when unset, so counts already earned survive a
            // rerun.
            val clears = dao.getGameState("clears")
            if (clears?.value == null) {
                dao.replaceValue(2, "clears")
            }
            val imports = dao.getGameState("imports")
            if (imports?.value == null) {
                dao.replaceValue(1, "imports")
            }
            val locks = dao.getGameState("locks")
            if (locks?.value == null) {
                dao.replaceValue(1, "locks")
            }
            val paintings = dao.getGameState("paintings")
            if (paintings?.value == null) {
                dao.replaceValue(1, "paintings")
            }

            val remoteConfig = Firebase.remoteConfig
            val task = remoteConfig.fetchAndActivate()
            task.addOnSuccessListener(SuccessListenerWrapper(4, DispatchLambda(remoteConfig, 27)))
            val string = remoteConfig.getString("newGroup")
            if (!string.isBlank()) {
                val type = object : TypeToken<List<Group>>() {}.type
                val list: List<Group> = Gson().fromJson(string, type)
                val pictures = ArrayList<Picture>()
                for (group in list) {
                    val id = group.id
                    val size = group.size
                    // A group without a cover throws here, which the catch below turns into a
                    // failure result.
                    var cover = group.cover!!
                    // Keep only the folder part of the cover path
                    val slash = cover.lastIndexOf("/")
                    if (slash != -1) {
                        cover = cover.substring(0, slash)
                    }
                    // Picture ids are group id * 1000 + index: group 7 with size 3 and cover
                    // "a/b/c.jpg" yields ids 7001 to 7003 and URIs "a/b/p001.jpg" through
                    // "a/b/p003.jpg".
                    for (i1 in 1 until size + 1) {
                        val uri = cover + "/p" + i1.toString().padStart(3, '0') + ".jpg"
                        pictures.add(Picture(id * 1000 + i1, uri, 0, 0, id, 0))
                    }
                }
            }
            return SuccessResult(ResultKind.EMPTY)
        } catch (e: Exception) {
            Log.e("Knitting", "Error seeding database", e)
            return FailureResult()
        }
    }
}
