// Compile-only stand-ins for DataStore internals (its read states and data-flow pieces) that R8 merged
// into app.billing.flow's collectors (ResultStateCollector, SkuDetailsFlowMapper case 0); only library code reaches them.
package app.billing.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

sealed class ViewState
class SuccessState(val value: Any?) : ViewState()
class ErrorState(val exception: Throwable) : ViewState()
class CancelledState(val exception: Throwable) : ViewState()
class ExitActionLambda : ViewState()

class StateReport(val state: ViewState)

interface BillingStateHolder {
    val state: StateFlow<ViewState>
    val events: Events

    interface Events {
        fun report(report: StateReport)
    }
}

class StateFilter(val previous: ViewState, completion: Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state !== previous
}

class MappingFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(SkuDetailsFlowMapper(collector, kind))
}
