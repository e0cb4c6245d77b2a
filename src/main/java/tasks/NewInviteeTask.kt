package tasks

import app.callbacks.loginReward
import com.dradenex.coloring.crossstitch.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import user.UserLiveEvent

/** A user signed in for the first time (no invitee record yet): the login reward, then their states and works are pulled. */
class NewInviteeTask(
    private val viewModel: MainViewModel,
    private val user: UserLiveEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The reward is awaited in the caller's coroutine; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = loginReward(viewModel, user)
}
