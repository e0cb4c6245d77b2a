package app.callbacks

import app.sync3.GameStateRepository
import app.sync3.WorkRepository
import app.users.User
import com.dradenex.coloring.crossstitch.MainViewModel

class ClearUserCachesTask(
    private val model: MainViewModel,
    private val user: User
) {
    suspend operator fun invoke() {
        val stateRepository: GameStateRepository = model.stateRepository
        val uid: String = user.uid
        // Both repositories are fetched in sequence for the same uid; the work fetch waits for the
        // state fetch to finish.
        stateRepository.fetchUserWorks(uid)
        val workRepository: WorkRepository = model.workRepository
        workRepository.fetchUserWorks(uid)
    }
}
