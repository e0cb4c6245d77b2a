/*
 * Finds the current work and then shows the share dialog for it on the main thread. A paused view
 * model yields no work. Otherwise a null or -1 work id selects lookup by picture path, and any
 * other id selects lookup by id in the DAO. The result reaches the dialog task through an object
 * reference.
 */
package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.model.Work
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadWorkTask(
    private val activity: KnittingActivity
) {
    suspend operator fun invoke() {
        val workRef = Ref.ObjectRef<Work?>()
        val work: Work?
        if (activity.viewModel.isPaused) {
            work = null
        } else {
            val workId = activity.viewModel.workId
            if (workId == null || workId == -1) {
                val model: KnittingViewModel = activity.viewModel
                val workPath = activity.viewModel.workPath
                // Here workPath must be set, because a null path throws at this point.
                work = model.repository.findByPicPath(workPath!!)
            } else {
                val model: KnittingViewModel = activity.viewModel
                val id = activity.viewModel.workId!!
                val dao = model.repository.dao
                work = dao.findWork(id)
            }
        }
        workRef.element = work
        withContext(Dispatchers.Main) {
            ShowShareDialogTask(activity, workRef).invoke()
        }
    }
}
