/*
 * Inserts a share record for the given row id through the view model's repository.
 */
package app.share

import com.dradenex.coloring.crossstitch.activity.ShareViewModel

class InsertShareRecordTask(private val model: ShareViewModel, private val rowId: Int) {
    suspend fun execute() {
        model.knittingRepository.insertShare(rowId)
    }
}
