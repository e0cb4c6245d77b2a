/*
 * Hands the finished share item list to the presenter's submitList in a single call.
 */
package app.share

import app.model.ShareItem as ShareItemInfo
import kotlin.jvm.internal.Ref

class SubmitShareItemsTask(
    private val resultRef: ShareOptionsPresenter,
    private val items: List<ShareItemInfo>,
) {
    fun execute() {
        resultRef.submitList(items)
    }
}
