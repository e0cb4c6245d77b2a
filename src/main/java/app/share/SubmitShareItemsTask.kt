package app.share

import app.model.ShareItemInfo
import kotlin.jvm.internal.Ref

class SubmitShareItemsTask(
    private val resultRef: Ref.ObjectRef<*>,
    private val items: List<ShareItemInfo>,
) {
    fun execute() {
        (resultRef.element as ShareOptionsPresenter).submitItems(items)
    }
}
