package app.billing.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A stored game-state value as the screens observe it, without repeats: kind 10 tells whether the
 * value is 1 (a group unlocked); the other kinds give the value, a missing one counting as 0.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class FlowSupplier(source: Flow<*>, kind: Int) :
    Flow<Any> by source.map({ if (kind == 10) it == 1 else it ?: 0 }).distinctUntilChanged()
