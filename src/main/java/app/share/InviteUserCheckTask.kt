package app.share

import app.model.UserInfo
import com.dradenex.coloring.crossstitch.activity.InviteActivity
import com.google.firebase.auth.FirebaseUser
import kotlin.jvm.internal.Ref

class InviteUserCheckTask(
    private val userRef: Ref.ObjectRef<*>,
    private val activity: InviteActivity,
    private val user: FirebaseUser,
) {
    fun execute() {
        val userInfo = userRef.element
        // With no stored user info, creates a link and creates the name.
        if (userInfo == null) {
            activity.createShortLink(user, createName = true, updateName = false)
            return
        }
        // Updates the stored name only when the account name is set and differs from it.
        if (user.displayName != null && user.displayName != (userInfo as UserInfo).name) {
            activity.createShortLink(user, createName = true, updateName = true)
            return
        }
        // When the stored name already matches, the existing link is copied.
        activity.copyLink()
    }
}
