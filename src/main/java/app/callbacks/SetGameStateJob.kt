package app.callbacks

import com.dradenex.coloring.crossstitch.GameStateViewModel

/**
 * Passes index and count unchanged to the repository's spendBeans.
 */
suspend fun setGameState(model: GameStateViewModel, index: Int, count: Int) {
    model.repository.spendBeans(index, count)
}
