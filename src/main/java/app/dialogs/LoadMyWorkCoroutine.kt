package app.dialogs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PreviewDialogFragment.loadMyWork(adapter: MyWorkAdapter) {
    val username = fileNameOf(imageUrl)
    // Both values are asserted non-null; a missing imageUrl or file name throws here.
    val works = viewModel.repository.fetchWorks(imageUrl!!, username!!)
    // The adapter is only updated on the main thread.
    withContext(Dispatchers.Main) {
        ApplyMyWorks(works, this@loadMyWork, adapter)
    }
}
