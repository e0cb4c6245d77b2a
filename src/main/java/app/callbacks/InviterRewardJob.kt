package app.callbacks

import com.dradenex.coloring.crossstitch.MainViewModel

/** The inviter's reward: 500 beans (type 2) for each friend who signed in through their link. */
suspend fun saveProgress(viewModel: MainViewModel, invited: List<String>) {
    // An empty list adds 0 beans; three friends add 1500.
    viewModel.gameStateRepository.addBeans(500 * invited.size, 2)
}
