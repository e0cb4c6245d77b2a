/*
 * Rebuilds the category list when the main view's width changes: each layout pass compares that
 * width with one kept in a shared IntRef, then attaches a new CategoryAdapter, loads pictures on
 * the IO dispatcher and passes them to EmptyStateLambda on the main thread.
 */
package app.gallery

import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import com.dradenex.coloring.crossstitch.ui.gallery.CategoryFragment
import app.share.GroupClickListener
import com.dradenex.coloring.crossstitch.model.Group
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dradenex.coloring.crossstitch.databinding.FragmentCategoryLayoutBinding as ItemViewBinding

class CategoryLayoutListener(
    private val mainViewWidth: Ref.IntRef,
    private val binding: ItemViewBinding,
    private val fragment: CategoryFragment,
    private val categoryId: Ref.IntRef,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Layout passes at an unchanged width return here, so the list is rebuilt once per new
        // width.
        if (mainViewWidth.element == binding.mainView.width) return
        mainViewWidth.element = binding.mainView.width

        val adapter = CategoryAdapter(fragment.viewModel, GroupClickListener(fragment, 1))
        binding.recyclerView.adapter = adapter

        // Load the pictures off the main thread, then hand them to the list on the main thread
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // 9999 loads group ids, any negative id loads groups, and any other id loads that
            // category's pictures; the id is read when the coroutine runs.
            val pictures = if (categoryId.element == 9999) {
                fragment.viewModel.loadGroupIds()
            } else if (categoryId.element < 0) {
                fragment.viewModel.loadGroups()
            } else {
                fragment.viewModel.getCategoryPictures(categoryId.element)
            }
            withContext(Dispatchers.Main) {
                EmptyStateLambda(binding, pictures as List<Group>, adapter, null).invoke(this, null)
            }
        }
    }
}
