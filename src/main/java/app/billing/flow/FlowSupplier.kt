package app.billing.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [source] mapped value by value: each value goes through [SkuDetailsFlowMapper] with [instructions]. */
class FlowSupplier(private val source: Flow<*>, private val instructions: Int) : Flow<Any?> {
    /**
     * Each collect starts its own collection of source with a fresh mapper.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) =
        (source as Flow<Any?>).collect(SkuDetailsFlowMapper(collector, instructions))
}
