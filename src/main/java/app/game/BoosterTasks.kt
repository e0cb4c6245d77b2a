package app.game

import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel
import kotlinx.coroutines.CoroutineScope
import util.maskLimit
import kotlin.coroutines.Continuation

/** The unpick dialog's free unpick: uses up one `clears` charge. */
class ClearMistakesTask(private val model: KnittingViewModel, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is not kept and the scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = model.useCharge("clears")
}

/** The protect-thread dialog's free lock: uses up one `locks` charge. */
class ReloadGameDataCoroutine(private val model: KnittingViewModel, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.useCharge("locks")
}

/** The 3x3 painting dialog's free charge: uses up one `paintings` charge. */
class SuspendBlock(private val model: KnittingViewModel, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.useCharge("paintings")
}

/**
 * Redeems a full card set: credits [beans] (type 17) and marks the set as redeemed, one bit past
 * the collected cards, in the work row.
 */
class ApplyLockCoroutine(private val model: KnittingViewModel, private val beans: Int, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Beans are credited before the set is marked; type 17 tags the credit.
        model.addBeans(beans, 17)
        // The bound is taken one past the level count, so the redeemed bit sits above the
        // collected ones.
        model.collectCards = maskLimit(model.getLevelSizes().size + 1) - 1
        model.syncCollectCards()
    }
}

/** The auto-pan dialog's choice: stores [mode] as the work row's autoPan. */
class UpdateModeCoroutine(
    private val model: KnittingViewModel,
    private val mode: Int,
    private val workId: Int,
    unused: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing work leaves everything unchanged.
        val work = model.repository.dao.findWork(workId) ?: return
        work.autoPan = mode
        // Stamped with the current time before merging.
        work.modifyTime = System.currentTimeMillis()
        model.repository.mergeWork(work, work, false)
    }
}
