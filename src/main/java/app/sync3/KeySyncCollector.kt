/*
 * Grants in-game items for each purchased product key emitted by a flow. Bean packs and the
 * special offer credit beans through the owner's repository, which logs a transaction and updates
 * the cloud. The special offer also credits imports and paintings directly in the store and, when
 * signed in, in the cloud.
 */
package app.sync3

import com.dradenex.coloring.crossstitch.KnittingApp
import com.google.firebase.database.ServerValue
import kotlinx.coroutines.flow.FlowCollector

class KeySyncCollector(
    private val owner: BillingManager
) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        // A key repeated in the list is granted once per occurrence.
        for (key in value) {
            when (key) {
                "beans_level1", "beans_level2", "beans_level3", "beans_level4", "special_offer" ->
                    owner.repository.addBeans(ProductPrices.prices[key] as Int, 1)
            }
            // The special offer also grants imports and paintings.
            if (key == "special_offer") {
                val repository = owner.repository
                repository.store.addValue(5, "imports")
                KnittingApp.userId?.let { uid ->
                    repository.rootRef.child("users").child(uid).child("states")
                        .child("imports").setValue(ServerValue.increment(5))
                }
                repository.store.addValue(10, "paintings")
                KnittingApp.userId?.let { uid ->
                    repository.rootRef.child("users").child(uid).child("states")
                        .child("paintings").setValue(ServerValue.increment(10))
                }
            }
        }
    }
}
