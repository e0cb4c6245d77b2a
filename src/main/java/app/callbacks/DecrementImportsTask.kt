/*
 * Lowers the stored imports count by one. The local store is always updated, and the remote
 * database is updated at users/<id>/states/imports when a user id exists.
 */
package app.callbacks

import com.dradenex.coloring.crossstitch.GameStateViewModel
import com.dradenex.coloring.crossstitch.KnittingApp
import com.google.firebase.database.ServerValue
import kotlinx.coroutines.CoroutineScope

class DecrementImportsTask(
    private val model: GameStateViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val repository = model.repository
        val dao = repository.store
        dao.subtractValue(1, "imports")
        val userId = KnittingApp.userId
        // With no user id, only the local count changes and the remote value is left as it was.
        if (userId != null) {
            val cat = repository.rootRef.child("users").child(userId)
            val key = "states"
            val child = cat.child(key)
            val key2 = "imports"
            val child2 = child.child(key2)
            // A server-side increment of -1 is applied on the server itself, so decrements from
            // several clients all count.
            val v = ServerValue.increment(-1L)
            child2.setValue(v)
        }
    }
}
