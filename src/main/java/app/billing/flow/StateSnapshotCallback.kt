/*
 * Takes a snapshot and launches a ChildStateSyncJob for it on the IO dispatcher, with the given
 * cache, repository and uid; nothing is returned or awaited.
 */
package app.billing.flow

import app.sync3.ChildStateSyncJob
import app.sync3.GameStateRepository
import com.google.firebase.database.DataSnapshot
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** The states read from users/<uid>/states, merged into the local ones off the main thread (ChildStateSyncJob). */
class StateSnapshotCallback(
    private val kind: Int,
    private val cache: Ref.ObjectRef<Map<String, Int>>,
    private val repository: GameStateRepository,
    private val uid: String,
) : (Any?) -> Unit {
    @OptIn(DelicateCoroutinesApi::class)
    override fun invoke(snapshot: Any?) {
        // The DataSnapshot cast runs inside the launched coroutine, so a wrong argument type fails
        // there, not in the caller. The GlobalScope job is tied to no lifecycle.
        GlobalScope.launch(Dispatchers.IO) { ChildStateSyncJob(snapshot as DataSnapshot, cache, repository, uid).run() }
    }
}
