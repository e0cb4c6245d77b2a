package app.callbacks

import com.dradenex.coloring.crossstitch.GameStateViewModel
import com.dradenex.coloring.crossstitch.KnittingApp
import com.google.firebase.database.ServerValue

class DecrementImportsTask(
    private val model: GameStateViewModel
) {
    suspend operator fun invoke() {
        val repository = model.stateRepository
        val dao = repository.dao
        // The local count drops first; the remote decrement runs only when a user is signed in, so
        // offline users change local data only.
        dao.decreaseCount(1, "imports")
        val userId = KnittingApp.userId
        if (userId != null) {
            val cat = repository.database.child("users").child(userId)
            val key = "states"
            val child = cat.child(key)
            val key2 = "imports"
            val child2 = child.child(key2)
            // A server-side increment of -1 lets concurrent decrements combine instead of
            // overwriting each other.
            val v = ServerValue.increment(-1L)
            child2.setValue(v)
        }
    }
}
