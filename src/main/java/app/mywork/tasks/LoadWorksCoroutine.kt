package app.mywork.tasks

import kotlinx.coroutines.Dispatchers
import templates.StorageManager
import kotlinx.coroutines.withContext

class LoadWorksCoroutine(private val fragment: WorkListFragment) {

    /**
     * Reads works on the caller's dispatcher and leaves the list untouched when no storage
     * instance exists.
     */
    suspend fun load() {
        val works = StorageManager.instance?.works ?: return
        // Switch to the main thread to update the list.
        withContext(Dispatchers.Main) {
            UpdateListStateCoroutine(fragment, works, null).invokeSuspend(Unit)
        }
    }
}
