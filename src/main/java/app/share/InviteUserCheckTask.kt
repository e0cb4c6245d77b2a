/*
 * Decides what the invite button does from the stored invite record. With no record it creates a
 * new short link. If the record's username differs from the user's display name, it creates a new
 * link with isMore set. Otherwise it copies the existing link.
 */
package app.share

import com.dradenex.coloring.crossstitch.model.InviteLink as UserInfo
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
        if (userInfo == null) {
            activity.createShortLink(user, fromFirstButton = true, isMore = false)
            return
        }
        // A null display name never forces a new link and falls through to copying.
        if (user.displayName != null && user.displayName != (userInfo as UserInfo).username) {
            activity.createShortLink(user, fromFirstButton = true, isMore = true)
            return
        }
        activity.copyLink()
    }
}
