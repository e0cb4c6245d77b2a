/*
 * Replaces the share record for the given row id via the view model's repository.
 */
package app.share

import com.dradenex.coloring.crossstitch.activity.ShareViewModel

class ReplaceShareRecordTask(private val model: ShareViewModel, private val rowId: Int) {
    suspend fun execute() {
        model.knittingRepository.replaceShare(rowId)
    }
}
