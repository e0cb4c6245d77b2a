package app.callbacks

import com.dradenex.coloring.crossstitch.GameStateViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Passes index and count unchanged to the repository's spendBeans.
 */
suspend fun setGameState(model: GameStateViewModel, index: Int, count: Int) {
    model.repository.spendBeans(index, count)
}

/** The import dialog's payment job: spends [amount] beans with transaction [type]. */
class SetGameStateJob(private val model: GameStateViewModel, private val amount: Int, private val type: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setGameState(model, amount, type)
}
