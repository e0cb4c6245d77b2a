/*
 * Shows the share dialog using the view model's share flag and the referenced work's shared and
 * sharedVideo flags. A null work counts as neither shared nor shared as video. Dialog results go
 * to an ActionHandler with code 13 and the same reference.
 */
package app.callbacks

import app.session.ActionHandler
import com.dradenex.coloring.crossstitch.KnittingActivity
import app.dialogs.ShareDialog
import com.dradenex.coloring.crossstitch.model.Work
import kotlin.jvm.internal.Ref

class ShowShareDialogTask(
    private val activity: KnittingActivity,
    private val workRef: Ref.ObjectRef<Work?>
) {
    suspend operator fun invoke() {
        val shared = activity.viewModel.share
        val work = workRef.element
        val workShared = work != null && work.shared
        val work2 = workRef.element
        val workSharedVideo = work2 != null && work2.sharedVideo
        val handler = ActionHandler(13, activity, workRef)
        val dialog = ShareDialog(shared, workShared, workSharedVideo, { handler(it) })
        val fm = activity.getSupportFragmentManager()
        dialog.show(fm, "ShareWorkDialog")
    }
}
