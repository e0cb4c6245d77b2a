package app.share

import com.dradenex.coloring.crossstitch.activity.CategoryActivity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the category screen's groups off the main thread (9999: the groups the player unlocked,
 * a negative id: the added groups, otherwise the category's own) and hands them to its list.
 */
class CategoryLoader(
    private val categoryId: Ref.IntRef,
    private val activity: CategoryActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val groups = when {
            categoryId.element == 9999 -> viewModel.loadGroupIds()
            categoryId.element < 0 -> viewModel.loadGroups()
            else -> viewModel.getCategoryPictures(categoryId.element)
        }
        withContext(Dispatchers.Main) { SetAdapterGroupsCoroutine(activity, groups, null).invoke(this, null) }
    }
}
