/*
 * Builds the home screen: a category list, an options menu whose only handled item opens
 * DailySignDialog, and an observer on the app's time flow. onCreateView wraps the inflated
 * fragment_home layout in a CategoryListBinding and starts the time observer on the view's
 * lifecycle. It then reads the display size and registers the layout listener. The menu callbacks
 * run only because setHasOptionsMenu is turned on during onCreateView.
 */
package com.dradenex.coloring.crossstitch.ui.home

import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AbstractListBinding
import app.binding.CategoryListBinding
import app.gallery.LayoutWidthListener
import kotlin.jvm.internal.Ref
import app.dialogs.DailySignDialog
import app.ui.picklist.HomeDateCallback

@AndroidEntryPoint
class HomeFragment : Fragment() {
    var binding: AbstractListBinding? = null
    val viewModel: Lazy<HomeViewModel> = viewModels()
    @JvmField var timestamp: Long = 0

    // What Hilt's generated base would give: the view models from the activity's component.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.common.Extensions.fragmentViewModelFactory(this, super.defaultViewModelProviderFactory)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with attachToRoot false, because the fragment manager adds the
        // returned root to container itself.
        binding = CategoryListBinding(inflater.inflate(R.layout.fragment_home, container, false))
        // Without a context, the root comes back with no time observer, no layout listener and no
        // options menu.
        if (context == null) return binding!!.root

        // Each server time counts the day the app was opened (HomeDateCallback) while this view's
        // lifecycle is active.
        KnittingApp.timeFlow.asLiveData().observe(viewLifecycleOwner) {
            // Each emission must be a Long, or the cast throws ClassCastException. A new
            // HomeDateCallback is built for every value.
            HomeDateCallback(this).invoke(it as Long)
        }

        val displayBounds = Point()

        // From API 30 the size comes from the window's current metrics. Older releases fill the
        // point through Display.getSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayBounds.x = requireActivity().windowManager.currentWindowMetrics.bounds.width()
            displayBounds.y = requireActivity().windowManager.currentWindowMetrics.bounds.height()
        } else {
            requireActivity().windowManager.defaultDisplay.getSize(displayBounds)
        }
        val mActivityMaxWidth = resources.getDimensionPixelOffset(R.dimen.activity_max_width)

        var cardWidth = 0f

        binding!!.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(LayoutWidthListener(Ref.IntRef(), this, 2))

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true)

        return binding!!.root    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_old, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.action_daily_bonus -> {

                // Every tap shows a new dialog in the child fragment manager, so the dialog is
                // bound to this fragment's lifecycle.
                val mDailySignDialog: DialogFragment = DailySignDialog()
                mDailySignDialog.show(childFragmentManager, "DailySignDialog")

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

}
