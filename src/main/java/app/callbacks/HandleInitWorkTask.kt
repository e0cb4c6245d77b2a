/*
 * Finishes work initialisation once loading has left a status in the shared counter. On a nonzero
 * status it logs an analytics event, shows a toast and closes the activity. Otherwise it hands the
 * loaded work, bytes and flags to the knitting view and redraws it. If a work is present, share
 * mode reloads state when the knitting path is missing and refreshes the menu. A first start shows
 * the share dialog once.
 */
package app.callbacks

import android.widget.Toast
import app.session.ActionHandler
import com.dradenex.coloring.crossstitch.KnittingActivity
import app.dialogs.ShareDialog
import com.dradenex.coloring.crossstitch.model.Work
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref

class HandleInitWorkTask(
    private val counterRef: Ref.IntRef,
    private val activity: KnittingActivity,
    private val work: Work?,
    private val bytes: ByteArray,
    private val flags: BooleanArray
) {
    suspend operator fun invoke(): Unit? {
        val status = counterRef.element
        // Every nonzero value, such as 1, is handled as failure, and 0 is the only success.
        if (status != 0) {
            val analytics: FirebaseAnalytics = activity.analytics
            analytics.logEvent("init_work_error", null)
            val toast = Toast.makeText(activity, "Init work error!", 0)
            toast.show()
            activity.finish()
            return Unit
        }
        val binding = activity.binding
        val view = binding.knittingView
        view.onLoaded(work, bytes, flags)
        val binding2 = activity.binding
        binding2.knittingView.invalidate()
        if (work == null) {
            // With no work, the view is still loaded and redrawn, but no share handling follows.
            return null
        }
        if (activity.viewModel.share) {
            val knittingPath = work.knittingPath
            if (knittingPath == null) {
                activity.reloadState()
            }
            activity.invalidateOptionsMenu()
        }
        if (activity.viewModel.isStarted) {
            val shared = work.shared
            val sharedVideo = work.sharedVideo
            val handler = ActionHandler(12, activity, work)
            val dialog = ShareDialog(activity.viewModel.share, shared, sharedVideo, { handler(it) })
            try {
                val fm = activity.getSupportFragmentManager()
                dialog.show(fm, "ShareWorkDialog")
            } catch (e: Exception) {
            }
            // Cleared so that a later call does not show the share dialog again.
            activity.viewModel.isStarted = false
        }
        return Unit
    }
}
