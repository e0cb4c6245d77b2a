package com.dradenex.coloring.crossstitch.ui.mywork

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.callbacks.KnittingItemClickHandler
import app.dispatch.DispatchLambda
import app.mywork.tasks.WorkItemAdapter
import app.ui2.DiffCallback
import binding.BindingAdapters
import com.dradenex.coloring.crossstitch.databinding.FragmentMyworkBinding
import com.dradenex.coloring.crossstitch.model.Work
import kotlin.jvm.internal.Ref
import ui.handlers.WorkClickAction

/**
 * Shows this list of works in the My works grid once the grid has a width: a tap reopens the work
 * (or, on the finished list, opens the picture viewer), "more" opens the work menu, and the empty
 * state follows the list. Binds once; the returned function stops the observing.
 */
fun LiveData<*>.bindObserver(
    binding: FragmentMyworkBinding,
    isShrinkWorkPreview: Boolean,
    isCentreItem: Boolean,
): () -> Unit {
    val width = binding.listContainer.width
    // Returns a no-op until the grid has a width, and again once an adapter is set. Repeated calls
    // therefore neither rebind nor add observers.
    if (width == 0 || binding.list.adapter != null) return {}
    // findFragment throws if the root is not inside a fragment's view.
    val fragment = FragmentManager.findFragment<MyWorkFragment>(binding.root)
    val density = binding.root.resources.displayMetrics.density
    // One column per third of the design width (180 dp for 540), at least two.
    val spanCount = maxOf((width / (BindingAdapters.designWidth / 3 * density)).toInt(), 2)
    (binding.list.layoutManager as StaggeredGridLayoutManager).spanCount = spanCount
    // Wrap content lets the grid shrink to its columns instead of filling the row.
    if (isShrinkWorkPreview) binding.list.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
    if (isCentreItem) (binding.list.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL

    val openViewer = Ref.BooleanRef()
    // A missing "finish" argument means taps reopen the work.
    openViewer.element = fragment.requireArguments().getBoolean("finish", false)
    // This mirrors the last submitted list, so the click action can read the current works.
    val shown = ArrayList<Any?>()
    val adapter = WorkItemAdapter(DiffCallback(6))
    val click = WorkClickAction(openViewer, binding.list, shown, 1)
    adapter.mOnItemClickListener = { view: View, work: Work, position: Int -> click.invoke(view, work, position) }
    adapter.mOnItemMoreClickListener = KnittingItemClickHandler(fragment, 2)
    binding.list.adapter = adapter

    // Observing with the view's lifecycle ends the observation with the view, not with the
    // fragment.
    val owner = fragment.viewLifecycleOwner
    observe(owner) { value ->
        @Suppress("UNCHECKED_CAST")
        val works = value as List<Work>
        // The same list instance is refilled, because the click action holds this reference.
        shown.clear()
        shown.addAll(works)
        adapter.submitList(works)
        DispatchLambda(fragment, 24).invoke(works)
    }
    // Removes every observer this owner has on this LiveData, not only the one added here.
    return { removeObservers(owner) }
}
