/*
 * Finds saved works that match this preview's image, then hands them to StartKnittingCoroutine on
 * the main thread.
 */
package app.dialogs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialogs.RecentWorkAdapter as MyWorkAdapter
import util.ActivityScopes.parseFlag as fileNameOf

suspend fun PreviewDialogFragment.loadMyWork(adapter: MyWorkAdapter) {
    val username = fileNameOf(imageUrl)
    // Runs on the caller's dispatcher; !! throws if imageUrl or the derived name is null.
    val works = viewModel.repository.findBySrcMd5OrPicPath(imageUrl!!, username!!)
    withContext(Dispatchers.Main) {
        StartKnittingCoroutine(works, this@loadMyWork, adapter, null).invokeSuspend(Unit)
    }
}
