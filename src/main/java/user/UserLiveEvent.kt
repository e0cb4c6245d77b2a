package user

import com.google.firebase.auth.FirebaseUser

/** The signed-in user as the screens show it and the database registers it. */
class UserLiveEvent(user: FirebaseUser) {
    @JvmField val uid: String = user.uid
    /**
     * Name and photo may be absent from the account; the uid is always present.
     */
    @JvmField val username: String? = user.displayName
    @JvmField val avatar: String? = user.photoUrl?.toString()
}
