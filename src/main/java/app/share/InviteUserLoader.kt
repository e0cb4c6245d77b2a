package app.share

import com.dradenex.coloring.crossstitch.activity.InviteActivity
import com.dradenex.coloring.crossstitch.model.InviteLink
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Reads the player's stored invite link, then (on the main thread) has it made, renamed or copied (InviteUserCheckTask). */
class InviteUserLoader(
    private val activity: InviteActivity,
    private val user: FirebaseUser,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stored = Ref.ObjectRef<InviteLink?>()
        stored.element = activity.viewModel.findInviteLink(user.uid) as InviteLink?
        withContext(Dispatchers.Main) { InviteUserCheckTask(stored, activity, user).execute() }
    }
}
