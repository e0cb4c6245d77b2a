package app.state

import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The finish dialog's video reward: credits 200 beans (type 7, the finish reward). */
class RewardSaveTask(private val model: KnittingViewModel, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.addBeans(200, 7)
}
