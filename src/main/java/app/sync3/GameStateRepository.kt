package app.sync3

import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.model.Transaction
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlin.jvm.internal.Ref
import app.billing.flow.FlowSupplier
import app.billing.flow.StateSnapshotCallback
import app.callbacks.SuccessListenerWrapper
import app.share.ShareFailureHandler
import app.db.GameStateDao

class GameStateRepository(@JvmField val store: GameStateDao) {

    val rootRef: DatabaseReference = Firebase.database.reference

    /**
     * Updates the local store first, so the logged balance already includes the amount. The cloud
     * gets an atomic increment rather than the new total, so changes from several devices add up.
     * When signed out, only the local store changes.
     */
    suspend fun addBeans(amount: Int, type: Int) {
        store.addValue(amount, "beans")
        val newBalance = getStateValue("beans") ?: 0
        store.insertTransaction(
            Transaction(beans = amount, balance = newBalance, type = type, createTime = System.currentTimeMillis())
        )
        KnittingApp.userId?.let { uid ->
            rootRef.child("users").child(uid).child("states")
                .child("beans").setValue(ServerValue.increment(amount.toLong()))
        }
    }

    /**
     * Mirrors addBeans, but logs a negative amount and decrements the cloud value.
     */
    suspend fun spendBeans(amount: Int, type: Int) {
        store.subtractValue(amount, "beans")
        val newBalance = getStateValue("beans") ?: 0
        store.insertTransaction(
            Transaction(beans = -amount, balance = newBalance, type = type, createTime = System.currentTimeMillis())
        )
        KnittingApp.userId?.let { uid ->
            rootRef.child("users").child(uid).child("states")
                .child("beans").setValue(ServerValue.increment(-amount.toLong()))
        }
    }

    fun getStateValue(key: String): Int? = store.getGameState(key)?.value

    fun observeBeans(): FlowSupplier = FlowSupplier(store.observeValue("beans"), 3)

    /**
     * The 3x3 painting's stitches left belong to the work (Work.paintings, written by saveWork);
     * the game state's "paintings" are the free charges, which a use leaves alone.
     */
    @Suppress("UNUSED_PARAMETER")
    fun savePaintings(count: Int) {
    }

    /** Fetches the signed-in user's states from the cloud again (a no-op when signed out). */
    fun reload() {
        KnittingApp.userId?.let {
            // syncStates fetches only while the sync flag is unset
            store.replaceValue(0, "state_sync")
            syncStates(it)
        }
    }

    /**
     * The holder is shared with the success callback, which reads this local snapshot.
     */
    fun syncStates(uid: String) {
        val localCache = Ref.ObjectRef<Map<String, Int>>()
        localCache.element = store.getAllGameStates().associate { it.key to it.value }

        // Fetch the remote states only while the local sync flag is unset.
        val syncFlag = localCache.element["state_sync"]
        // The flag is set before the request goes out, so a second call while the fetch is pending
        // does not fetch again.
        if (syncFlag == null || syncFlag == 0) {
            store.replaceValue(1, "state_sync")
            rootRef.child("users").child(uid).child("states").get()
                .addOnSuccessListener(SuccessListenerWrapper(2, StateSnapshotCallback(6, localCache, this, uid)))
                .addOnFailureListener(ShareFailureHandler(this, 1))
        }
    }
}
