/*
 * Handles a newly created short dynamic link for InviteActivity. invoke records the link on the
 * activity and saves an invite record through one of two view-model coroutines. It then stores the
 * username in the Realtime Database, dismisses the progress dialog and, when asked, copies the
 * link.
 */
package app.share

import android.app.ProgressDialog
import androidx.lifecycle.viewModelScope
import com.dradenex.coloring.crossstitch.model.InviteLink as InviteResponse
import com.dradenex.coloring.crossstitch.activity.InviteActivity
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.component1
import com.google.firebase.dynamiclinks.ktx.component2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareLinkCallback(
        private val activity: InviteActivity, private val userId: String,
        private val username: String, private val useSecondary: Boolean, private val progressDialog: ProgressDialog,
        private val finishAfter: Boolean) : (ShortDynamicLink) -> Unit {
    override fun invoke(p0: ShortDynamicLink) {
        val shortLink = p0.component1()
        // The second component, the preview link, is read and discarded.
        p0.component2()

        val str = shortLink.toString()
        activity.shareUrl = str
        val response = InviteResponse(null, null, null,
                null)
        response.userId = userId
        response.link = shortLink.toString()
        response.username = username

        // useSecondary picks between inserting and saving the record; both run on the IO
        // dispatcher in viewModelScope and are not awaited.
        if (useSecondary) {
            val viewModel = activity.viewModel
            val scope = viewModel.viewModelScope
            scope.launch(Dispatchers.IO) {
                InsertLinkCoroutine(viewModel, response, null).invoke(this, null)
            }
        } else {
            val viewModel = activity.viewModel
            val scope = viewModel.viewModelScope
            scope.launch(Dispatchers.IO) {
                SaveLinkCoroutine(viewModel, response, null).invoke(this, null)
            }
        }

        // This write is fire-and-forget, with no completion listener attached.
        FirebaseDatabase.
        getInstance().reference.child("users").child(userId).child("username").setValue(username)

        progressDialog.dismiss()
        // copyLink runs right after the dismissal, while the record save may still be in progress.
        if (finishAfter) {
            activity.copyLink()
        }
    }
}
