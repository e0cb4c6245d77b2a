/*
 * Merges a fetched cloud snapshot of game states into the local store, keeping the larger of
 * remote and cached value per key, logs any bean gain, then rebuilds the cache from the store and
 * uploads it.
 */
package app.sync3

import com.dradenex.coloring.crossstitch.model.Transaction
import com.google.firebase.database.DataSnapshot
import kotlin.jvm.internal.Ref

class ChildStateSyncJob(
    private val snapshot: DataSnapshot,
    private val cacheRef: Ref.ObjectRef<Map<String, Int>>,
    private val repository: GameStateRepository,
    private val uid: String
) {

    suspend fun run() {
        for (child in snapshot.children) {
            val key = child.key!!
            // Each child value must be a Long, because any other type makes this cast throw.
            val remoteValue = (child.value as Long).toInt()
            val localValue = cacheRef.element[key] ?: 0
            val merged = maxOf(remoteValue, localValue)
            repository.store.replaceValue(merged, key)

            if (key == "beans") {
                val remoteBeans = (child.value as Long).toInt()
                val localBeans = cacheRef.element["beans"] ?: 0
                // Remote 120 over cached 100 logs a gain of 20 with balance 120, while remote 80
                // logs nothing and keeps 100.
                val delta = remoteBeans - localBeans
                if (delta > 0) {
                    repository.store.insertTransaction(
                        Transaction(beans = delta, balance = merged, type = 11, createTime = System.currentTimeMillis())
                    )
                }
            }
        }

        val dbc = repository.store.getAllGameStates()
            .associate { it.key to it.value }
            .filterKeys { it != "state_sync" }
        cacheRef.element = dbc

        repository.rootRef.child("users").child(uid).child("states")
            .updateChildren(cacheRef.element)
    }
}
