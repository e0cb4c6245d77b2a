/*
 * Records a share for the activity's work and then runs ShareCountUpdater, both on the IO
 * dispatcher; the update starts only after the insert finishes.
 */
package app.share

import com.dradenex.coloring.crossstitch.activity.ShareActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareActivityInitTask(private val activity: ShareActivity) {
    suspend fun execute() {
        val viewModel = activity.viewModel
        withContext(Dispatchers.IO) {
            InsertShareRecordTask(viewModel, activity.workId).execute()
        }
        withContext(Dispatchers.IO) {
            ShareCountUpdater(activity.viewModel).execute()
        }
    }
}
