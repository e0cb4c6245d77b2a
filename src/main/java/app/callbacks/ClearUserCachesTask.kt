/*
 * Refreshes one user's data through the view model's repositories, keyed by that user's uid.
 */
package app.callbacks

import app.sync3.GameStateRepository
import app.sync3.WorkRepository
import user.UserLiveEvent as User
import com.dradenex.coloring.crossstitch.MainViewModel

class ClearUserCachesTask(
    private val model: MainViewModel,
    private val user: User
) {
    suspend operator fun invoke() {
        val stateRepository: GameStateRepository = model.gameStateRepository
        val uid: String = user.uid
        stateRepository.syncStates(uid)
        val workRepository: WorkRepository = model.knittingRepository
        // Starts only after syncStates has returned, because the two suspend calls run one after
        // the other.
        workRepository.fetchUserWorks(uid)
    }
}
