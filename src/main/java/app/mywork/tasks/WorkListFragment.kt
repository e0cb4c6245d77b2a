/*
 * Lists coloring works in a fragment. Each resume loads the works on the IO dispatcher through
 * LoadWorksCoroutine, which switches to the main thread to update the list. onCreateView inflates
 * the binding, sets the empty-state text, builds the adapter with click handlers, and attaches a
 * global layout listener to the list container. onDestroyView detaches that same listener.
 */
package app.mywork.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dradenex.coloring.crossstitch.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.gallery.LayoutWidthListener as SessionGlobalLayoutListener
import app.callbacks.KnittingItemClickHandler
import app.binding.EmptyListBindingBase
import app.ui2.DiffCallback

@AndroidEntryPoint
class WorkListFragment : Fragment() {

    /**
     * Assigned as soon as inflation finishes, before the context check, and onDestroyView
     * dereferences it without a null check.
     */
    @JvmField var binding: EmptyListBindingBase? = null
    @JvmField var adapter: ColoringItemAdapter? = null
    private var layoutListener: SessionGlobalLayoutListener? = null

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.IO) { LoadWorksCoroutine(this@WorkListFragment).load() }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val addedBinding = DataBindingUtil.inflate<EmptyListBindingBase>(
            inflater,
            R.layout.fragment_mywork,
            container,
            false
        ).also { binding = it }
        // Without a context, the bare root is returned with no adapter or layout listener set.
        return if (context == null) addedBinding.root else with(addedBinding) {
            resources.getDimensionPixelOffset(R.dimen.activity_max_width)
            emptyText.text = getString(R.string.no_coloring_work)
            emptyImage.visibility = View.GONE

            adapter = ColoringItemAdapter(DiffCallback(13)).also {
                it.itemMoreClick = WorkItemHandler.SELECT_WORK
                it.itemClick = WorkItemHandler.OPEN_WORK
                it.itemMoreClick = KnittingItemClickHandler(this@WorkListFragment, 1)
            }
            // A mutable int box, starting at 0, that is shared with the layout listener so it can
            // keep the last width between layout passes.
            val lastWidth = Ref.IntRef()
            listContainer.viewTreeObserver.addOnGlobalLayoutListener(
                SessionGlobalLayoutListener(lastWidth, this@WorkListFragment, 3).also { layoutListener = it }
            )
            root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the exact instance that onCreateView stored, so the view tree observer stops
        // calling it.
        binding!!.listContainer.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
