package app.state

import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A lucky-wheel prize: credits [amount] beans of reward [type] through the game's view model. */
class RewardTask(private val model: KnittingViewModel, private val amount: Int, private val type: Int, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.addBeans(amount, type)
}
