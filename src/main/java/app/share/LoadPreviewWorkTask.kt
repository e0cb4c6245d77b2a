/*
 * Fetches the work with the given id from the repository's DAO; the result may be null.
 */
package app.share

import com.dradenex.coloring.crossstitch.activity.PreviewViewModel
import com.dradenex.coloring.crossstitch.model.Work

class LoadPreviewWorkTask(private val model: PreviewViewModel, private val workId: Int) {
    suspend fun execute(): Work? {
        return model.knittingRepository.dao.findWork(workId)
    }
}
