/*
 * Shows the user's works list in one of two modes, chosen by the "finish" argument: finishedWorks
 * with its own empty message, or works. onCreateView inflates the binding and waits for a global
 * layout pass of listContainer before binding the chosen list from the view model. It keeps that
 * listener in layoutListener so onDestroyView can detach it. setPage forwards the page index to
 * the view model.
 */
package com.dradenex.coloring.crossstitch.ui.mywork

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import binding.BindingAdapters
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.databinding.FragmentMyworkBinding
import app.mywork.tasks.InjectableFragment

class MyWorkFragment : InjectableFragment() {

    private val viewModel: MyWorkViewModel by viewModels()

    /**
     * Set in onCreateView and read with !! in onDestroyView, so both rely on onCreateView having
     * run first.
     */
    var binding: FragmentMyworkBinding? = null

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun setPage(pageIndex: Int) {
        viewModel.setPageIndex(pageIndex)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyworkBinding.inflate(inflater, container, false)
        if (context == null) {
            return binding!!.root
        }
        BindingAdapters.setDesignWidth(540)
        val isShowCategories = requireArguments().getBoolean("finish", false)

        if (isShowCategories) {
            binding!!.emptyText.text = getString(R.string.no_complete_stitch)
        }

        // Example: with "finish" = true the list is finishedWorks and the empty text becomes
        // no_complete_stitch; when the argument is absent it defaults to false and works is shown.
        val worksData = if (isShowCategories) viewModel.finishedWorks else viewModel.works
        var dispose: (() -> Unit)? = null
        // Binds the list once the container has been laid out
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            dispose = worksData.bindObserver(
                binding!!,
                isShrinkWorkPreview = true,
                isCentreItem = true
            )
        }
        layoutListener = listener
        binding!!.listContainer.viewTreeObserver.addOnGlobalLayoutListener(listener)

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.refresh()
        }

        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.listContainer.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onResume() {
        super.onResume()
    }

}
