/*
 * Maps each incoming value by an integer code: it unwraps a view state, takes the SKU description
 * or price, turns a null int into zero, or ORs a flag with VIP status. Codes 0 to 11 emit to the
 * downstream collector, and codes 1 and 2 may emit nothing. Any other code writes a float into a
 * slider host's state. Casts are unchecked, so a code paired with the wrong value type throws
 * ClassCastException.
 */
package app.billing.flow

import app.session.FloatSliderHost
import com.android.billingclient.api.SkuDetails
import com.dradenex.coloring.crossstitch.KnittingApp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by several mapped flows: [instructions] selects the mapping that is applied
 * to each value before it is passed on to [director].
 */
class SkuDetailsFlowMapper(val director: Any?, val instructions: Int) : FlowCollector<Any?> {
    override suspend fun emit(action: Any?) {
        when (instructions) {
            0 -> {
                // A success yields its value, error and cancelled states rethrow their stored
                // exception, and the remaining state counts as impossible.
                val data = when (val state = action as ViewState) {
                    is ErrorState -> throw state.exception
                    is CancelledState -> throw state.exception
                    is SuccessState -> state.value
                    is ExitActionLambda -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542".toString())
                }
                (director as FlowCollector<Any?>).emit(data)
            }

            1 -> {
                // A null SKU or a null description emits nothing, so downstream skips that value.
                val description = (action as SkuDetails?)?.description
                if (description != null) (director as FlowCollector<Any?>).emit(description)
            }

            2 -> {
                val price = (action as SkuDetails?)?.price
                if (price != null) (director as FlowCollector<Any?>).emit(price)
            }

            3 -> {
                // A null becomes 0, so downstream never receives null from this branch.
                val it = action as Int?
                (director as FlowCollector<Any?>).emit(it ?: 0)
            }

            4 -> {
                val it = action as Int?
                (director as FlowCollector<Any?>).emit(it ?: 0)
            }

            5 -> {
                val it = action as Int?
                (director as FlowCollector<Any?>).emit(it ?: 0)
            }

            6 -> {
                // The result is true only for exactly 1 or a VIP user; for a non-VIP user, null or
                // 2 gives false.
                val it = action as Int?
                (director as FlowCollector<Any?>).emit(it == 1 || KnittingApp.isVip)
            }

            7 -> {
                val it = action as Int?
                (director as FlowCollector<Any?>).emit(it ?: 0)
            }

            8 -> {
                val it = action as Int?
                (director as FlowCollector<Any?>).emit(it ?: 0)
            }

            9 -> {
                val it = action as Int?
                (director as FlowCollector<Any?>).emit(it ?: 0)
            }

            // A VIP user always gets true, whatever the incoming flag.
            10 -> {
                (director as FlowCollector<Any?>).emit((action as Boolean) or KnittingApp.isVip)
            }

            11 -> {
                (director as FlowCollector<Any?>).emit((action as Boolean) or KnittingApp.isVip)
            }

            else -> {
                // Any numeric type is narrowed to Float, so an Int 3 becomes 3.0f; here the
                // director must be a FloatSliderHost.
                val floatValue = (action as Number).toFloat()
                (director as FloatSliderHost).state.update(floatValue)
            }
        }
    }
}
