/*
 * Serves as a shared item-click callback whose kind code picks both the owner type and the action;
 * owner and item are cast to that kind's types, so a mismatched pairing throws ClassCastException.
 * Kind 0 handles the knitting keyboard, either with a lucky-points notice or by selecting a colour
 * and adjusting zoom. Kinds 1 and 2 pop up the saved-work menu for a list or detail fragment.
 * Other kinds hand a filter to the export view.
 */
package app.callbacks

import android.graphics.PointF
import app.callbacks.KeyboardItem as ListItem
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import templates.FilePaths
import app.export.FilterItem
import app.mywork.tasks.WorkDetailFragment
import app.mywork.tasks.WorkListFragment
import app.pixelart.ViewCommand
import app.state.PaintState
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.model.Work
import com.dradenex.coloring.export.FilterActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

class KnittingItemClickHandler(private val owner: Any, private val kind: Int) : (View, Any, Int) -> Unit {
    override fun invoke(v: View, item: Any, position: Int) {
        when (kind) {
            0 -> {
                val activity = owner as KnittingActivity
                val it = item as ListItem
                // An item with wordIdx -2 only shows the lucky-points notice and leaves the colour
                // selection alone.
                if (it.wordIdx == -2) {
                    // Example: initLuckyPoints 5 and drawLuckyPoints 2 give useLp 3 and initLp 2,
                    // so tip2 shows 2 and 3; with drawLuckyPoints 0 the single-value tip shows 5;
                    // when useLp is 0 or less nothing is shown.
                    val useLp = activity.viewModel.initLuckyPoints - activity.viewModel.drawLuckyPoints
                    val initLp = activity.viewModel.drawLuckyPoints
                    if (useLp > 0) {
                        val msg = if (activity.viewModel.drawLuckyPoints > 0)
                            activity.getString(R.string.lucky_point_tip2, initLp, useLp)
                        else
                            activity.getString(R.string.lucky_point_tip, useLp)
                        val snackbar: Snackbar = Snackbar.make(activity.binding.coordinatorLayout, msg, Snackbar.LENGTH_INDEFINITE)
                        snackbar.setAction(R.string.ok, SubscribeClickListener(2))
                        // The action text colour is set by reaching into the snackbar's first
                        // child as a SnackbarContentLayout, so this depends on the Material
                        // snackbar's view layout.
                        val color = activity.resources.getColor(R.color.orange_200)
                        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
                        snackbar.show()
                    }
                } else {
                    // The state is changed in place and then assigned back so LiveData observers
                    // are notified of the new index; stateLive must already hold a PaintState or
                    // the cast fails.
                    val state = activity.viewModel.stateLive.value as PaintState
                    state.index = position
                    activity.viewModel.stateLive.value = state
                    val lastScale = activity.binding.knittingView.currentScale
                    // The 0.01 margin counts a scale just below mediumZoomValue as reached. With
                    // difficulty above 0 and that zoom reached, the view looks for the next cell
                    // of the chosen colour from its centre; at difficulty 0 below that zoom it
                    // zooms in; otherwise only the selection changes.
                    if (activity.viewModel.difficulty > 0) {
                        if (lastScale > (activity.binding.knittingView.mediumZoomValue - 0.01)) {
                            activity.binding.knittingView.findNextColor(position, PointF(activity.binding.knittingView.width / 2.0f, activity.binding.knittingView.height / 2.0f))
                        }
                    } else if (lastScale < (activity.binding.knittingView.mediumZoomValue - 0.01)) {
                        activity.binding.knittingView.zoomIn {}
                    }
                }
            }
            1 -> {
                val fragment = owner as WorkListFragment
                val item = item as FilePaths
                val popup = PopupMenu(fragment.requireContext(), v)
                // MenuPopupHelper displays the popup's own menu so setForceShowIcon can make the
                // item icons visible; the PopupMenu itself is never shown directly.
                val menuHelper = MenuPopupHelper(fragment.requireContext(), popup.menu as MenuBuilder, v)
                MenuInflater(fragment.context).inflate(R.menu.mywork_menu, popup.menu as MenuBuilder)
                menuHelper.setForceShowIcon(true)
                popup.setOnMenuItemClickListener(androidx.fragment.app.f_2(17, fragment, item))
                menuHelper.show()
            }
            2 -> {
                val fragment = owner as WorkDetailFragment
                val item = item as Work
                // Same menu flow as kind 1, but for a single Work on the detail fragment, with its
                // own listener code.
                val popup = PopupMenu(fragment.requireContext(), v)
                val menuHelper = MenuPopupHelper(fragment.requireContext(), popup.menu as MenuBuilder, v)
                MenuInflater(fragment.context).inflate(R.menu.mywork_menu, popup.menu as MenuBuilder)
                menuHelper.setForceShowIcon(true)
                popup.setOnMenuItemClickListener(androidx.fragment.app.f_2(18, fragment, item))
                menuHelper.show()
            }
            else -> {
                val activity = owner as FilterActivity
                val it = item as FilterItem
                // The filter is queued on the export view's event queue first and then applied on
                // the activity.
                activity.exportView.queueEvent(com.applovin.impl.sdk.a0_2(28, activity, it))
                activity.applyFilter(it)
            }
        }
    }
}
