package app.sync3

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** BillingManager's start: from then on each completed purchase is credited (SyncCollectJob). */
class BillingInitAction(
    private val manager: BillingManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SyncCollectJob(manager).run()
}
