/*
 * Acts as the body of a flow: it takes one snapshot of the holder's state, reports it as an event
 * unless it is a success, then collects state updates filtered against that snapshot.
 */
package app.billing.flow

import kotlinx.coroutines.flow.FlowCollector

class ResultStateCollector(val owner: BillingStateHolder) : suspend (FlowCollector<Any?>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Any?>) {
    // Read once, so the reported state and the filter's starting state are the same value.
    val currentState = owner.state.value
    if (currentState !is SuccessState) {
      owner.events.report(StateReport(currentState))
    }
    val filtered = xg.q_2(owner.state, StateFilter(currentState, null))
    MappingFlow(filtered, 0).collect(collector)
  }
}
