/*
 * Builds a dialog that cannot be cancelled, with two selectable cards that switch how the canvas
 * moves, and reports each choice through the ModeSwitcher in callback as mode 0 or 1.
 * onCreateDialog inflates the layout, gathers its views into a CardViews binding, checks the card
 * matching the constructor's mode (0 checks secondCardRef, 1 checks cardRef, any other value
 * leaves both unchecked) and wires the card clicks. A click on the secondCardRef card calls
 * callback directly, while a click on cardRef goes to ClickHandler. A stored preference decides
 * whether two extra views are hidden. The binding lives from onCreateDialog until onDestroyView,
 * which drops it and the view-model observer.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.binding.CardViews
import app.callbacks.ModeSwitcher
import app.state.AppState
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator

/** Lets the user choose how the canvas is moved while stitching. */
class AutoMoveDialog(val mode: Int = 0, val viewModel: KnittingViewModel? = null) :
    HiltBaseFragment(9) {
    /**
     * Holds the views found in onCreateDialog. It is null before that and again after
     * onDestroyView, which is why selectSecondCard reaches it only through safe calls.
     */
    @JvmField var binding: CardViews? = null
    /**
     * Read from shared preferences each time the dialog is created. A missing key counts as true,
     * so the two optional views start hidden unless the preference was stored as false.
     */
    @JvmField var neverUseAutoPan: Boolean = false
    /**
     * Receives the chosen mode. While it is null, selectSecondCard and the secondCardRef click
     * leave both the cards and the mode untouched.
     */
    var callback: ModeSwitcher? = null

    override fun show(manager: FragmentManager, tag: String?) {
        // DialogFragment.show commits a transaction, which throws once the host's state has been
        // saved. The fallback adds the fragment with commitAllowingStateLoss so the dialog still
        // appears, though that commit can be lost if the activity is later recreated.
        try {
            super.show(manager, tag)
        } catch (ignored: Exception) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observer that onCreateDialog registered with this fragment as owner, and
        // drops the binding so the destroyed views are not held.
        viewModel?.appStateFlow?.removeObservers(this)
        binding = null
    }

    /**
     * Checks cardRef, unchecks secondCardRef and reports mode 1, matching the state onCreateDialog
     * sets up for mode == 1. It does nothing without a callback; with a null binding only the mode
     * is reported.
     */
    fun selectSecondCard() {
        val switcher = callback
        if (switcher != null) {
            (binding?.secondCardRef as MaterialCardView?)?.isChecked = false
            (binding?.cardRef as MaterialCardView?)?.isChecked = true
            switcher.setMode(1)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        val view = LayoutInflater.from(context).inflate(R.layout.auto_move_dialog, null, false)
        // missingId is set to each view's id just before that view is looked up, so when a lookup
        // returns null the exception at the end names exactly the absent view. Each lookup runs
        // only after the previous one succeeded.
        var missingId = R.id.ad_cross
        val adCross = ViewBindings.findChildViewById<TextView>(view, R.id.ad_cross)
        if (adCross != null) {
            missingId = R.id.description_limited
            val descriptionLimited = ViewBindings.findChildViewById<TextView>(view, R.id.description_limited)
            if (descriptionLimited != null) {
                missingId = R.id.description_manually
                val descriptionManually = ViewBindings.findChildViewById<TextView>(view, R.id.description_manually)
                if (descriptionManually != null) {
                    missingId = R.id.limited_item
                    val limitedItem = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.limited_item)
                    if (limitedItem != null) {
                        missingId = R.id.manually_item
                        val manuallyItem = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.manually_item)
                        if (manuallyItem != null) {
                            missingId = R.id.progress_cross
                            val progressCross =
                                ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progress_cross)
                            if (progressCross != null) {
                                missingId = R.id.title2_layout
                                val title2Layout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.title2_layout)
                                if (title2Layout != null) {
                                    missingId = R.id.title_limited
                                    val titleLimited = ViewBindings.findChildViewById<TextView>(view, R.id.title_limited)
                                    if (titleLimited != null) {
                                        missingId = R.id.title_manually
                                        val titleManually = ViewBindings.findChildViewById<TextView>(view, R.id.title_manually)
                                        if (titleManually != null) {
                                            // The root is cast to LinearLayout, so the layout's
                                            // top element must be one, or this throws
                                            // ClassCastException instead of the missing-view
                                            // error.
                                            val binding = CardViews(
                                                view as LinearLayout, adCross, descriptionLimited, descriptionManually,
                                                limitedItem, manuallyItem, progressCross, title2Layout, titleLimited,
                                                titleManually
                                            )
                                            this.binding = binding

                                            // Not cancelable, so back presses and outside touches
                                            // leave it open, and the Close button is the only
                                            // built-in way to dismiss it.
                                            val dialog = AlertDialog.Builder(requireActivity())
                                                .setView(binding.root)
                                                .setCancelable(false)
                                                .setPositiveButton(R.string.close) { dialogInterface: android.content.DialogInterface, _: Int -> dialogInterface.dismiss() }
                                                .create()
                                            val params = WindowManager.LayoutParams()
                                            params.copyFrom(dialog.window!!.attributes)
                                            // Assigning flags replaces every flag copied from the
                                            // window's attributes with FLAG_DIM_BEHIND alone, and
                                            // a dimAmount of 0.9 darkens the content behind almost
                                            // fully.
                                            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                                            params.dimAmount = 0.9f
                                            val window = dialog.window!!
                                            window.attributes = params
                                            // Applies the same 0.9 dim again through the window at
                                            // show time, in addition to the attributes assigned
                                            // above.
                                            dialog.setOnShowListener {
                                                dialog.window?.setDimAmount(0.9f)
                                            }
                                            (binding.secondCardRef as MaterialCardView).isChecked = mode == 0
                                            (binding.cardRef as MaterialCardView).isChecked = mode == 1

                                            val prefs =
                                                requireActivity().getSharedPreferences("cross_stitch", Context.MODE_PRIVATE)
                                            neverUseAutoPan = prefs.getBoolean("never_use_auto_pan_canvas", true)
                                            // GONE also removes progressRef and titleRef from
                                            // layout, so they take no space. When the flag is
                                            // false they keep the visibility the layout gives
                                            // them.
                                            if (neverUseAutoPan) {
                                                (binding.progressRef as View).visibility = View.GONE
                                                (binding.titleRef as View).visibility = View.GONE
                                            }

                                            (binding.secondCardRef as View).setOnClickListener { v: View? ->
                                                val switcher = callback
                                                // Without a callback this click does nothing. With
                                                // one, the checks move to secondCardRef and mode 0
                                                // is reported.
                                                if (switcher != null) {
                                                    // reset back to default.
                                                    (binding.secondCardRef as MaterialCardView).isChecked = true
                                                    (binding.cardRef as MaterialCardView).isChecked = false
                                                    switcher.setMode(0)
                                                }
                                            }
                                            (binding.cardRef as View).setOnClickListener { v: View? ->
                                                // auto-pan: VIP or the one free use, else a rewarded video (ClickHandler's second card)
                                                ClickHandler(this, 1).onClick(v)
                                            }

                                            viewModel?.appStateFlow?.observe(this) { state: AppState? ->
                                                state?.run {
                                                }
                                            }

                                            // Without a view model the dialog is dismissed at
                                            // once, but the created dialog is still returned,
                                            // because onCreateDialog must return one.
                                            if (viewModel == null) {
                                                dismiss()
                                            }

                                            return dialog
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns missingId into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
