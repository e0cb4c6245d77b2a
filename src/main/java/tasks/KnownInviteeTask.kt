package tasks

import app.callbacks.ClearUserCachesTask
import com.dradenex.coloring.crossstitch.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import user.UserLiveEvent

/** A user who has signed in before: their states and works are pulled, without a second reward. */
class KnownInviteeTask(
    private val viewModel: MainViewModel,
    private val user: UserLiveEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The work runs in the caller's coroutine; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = ClearUserCachesTask(viewModel, user)()
}
