/*
 * Builds a cancelable dialog where a row of tabs picks a canvas size step and a list shows three
 * options for that step, one per color count. Selecting a tab calls createLevels, which builds
 * fresh ModeOption entries and submits them to the adapter. Their dimensions come from scaleSize
 * applied to the reference width and height. The view model's app state keeps the adapter's VIP
 * flag current. The dialog is only filled when both reference sizes are nonzero and a view model
 * is present; otherwise it dismisses itself. Cancelling and pressing Close both forward to the
 * activity's back handling.
 */
package app.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Size
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.AdManager
import viewbinding.ListAdBinding
import app.state.AppState
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel
import com.google.android.material.tabs.TabLayout

/** Lets the user pick the canvas size and color count of a new game. */
class ModeSelectionFragment(
    val viewModel: KnittingViewModel? = null,
    val referenceHeight: Int = 0,
    val referenceWidth: Int = 0,
    val onSelectGameLevelListener: (ModeOption?) -> Unit = {}
) : HiltBaseFragment(3) {
    // Set in onCreateDialog and cleared in onDestroyView. Its templateView is used as the
    // TabLayout and its container as the RecyclerView.
    var binding: ListAdBinding? = null

    // Created with the fragment, so it outlives each view. onCreateDialog attaches it to the list
    // and feeds it through submitList on every tab selection.
    val adapter: GameModeAdapter = GameModeAdapter(TabSelectLambda(this, 0))

    // Set while a dismissal waits for the interstitial to close (ColoringAdListener reads it).
    @JvmField var pendingDismiss = false

    @JvmField var wasShown: Boolean = false

    // Forwards both flags unchanged to dismissInternal, so outside callers can dismiss with either
    // setting.
    fun dismissDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) = dismissInternal(allowStateLoss, fromOnDismiss)

    override fun show(manager: FragmentManager, tag: String?) {
        // DialogFragment.show throws when the FragmentManager's state is already saved. The catch
        // takes any Exception, not only that case.
        try {
            super.show(manager, tag)
        } catch (ignored: Exception) {
            // Fall back to a state-loss tolerant commit when the state was already saved.
            manager
                .beginTransaction()
                .add(this, tag)
                .commitAllowingStateLoss()
        }
    }

    // Cancelling by back press or outside touch is routed to the activity's back handling. That is
    // the same call the Close button makes, so both exits behave alike.
    override fun onCancel(dialog: DialogInterface) {
        requireActivity().onBackPressed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.game_mode2_dialog, null, false)
        // missingId holds the id currently being searched, so a null result ends in the exception
        // naming that view. tab_layout is looked up only after listView is found.
        var missingId = R.id.listView
        val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listView)
        if (listView != null) {
            missingId = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
            if (tabLayout != null) {
                // The root must be a LinearLayout or the cast throws. listView and tabLayout are
                // passed in that order after it.
                val binding = ListAdBinding(21, view as LinearLayout, listView, tabLayout)
                this.binding = binding

                // The Close button calls the activity's back handling, on top of the dismissal
                // that AlertDialog performs after a button click.
                val dialog = AlertDialog.Builder(requireActivity())
                    .setView(binding.rootView)
                    .setCancelable(true)
                    .setNegativeButton(R.string.close) { _, _ -> requireActivity().onBackPressed() }
                    .create()
                val params = WindowManager.LayoutParams()
                params.copyFrom(dialog.window!!.attributes)
                // Replaces all copied window flags with FLAG_DIM_BEHIND alone, with a 0.9 dim that
                // is set again when the dialog is shown.
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                params.dimAmount = 0.9f
                val window = dialog.window!!
                window.attributes = params
                dialog.setOnShowListener {
                    dialog.window?.setDimAmount(0.9f)
                }

                // Both reference sizes must be nonzero because scaleSize divides by them. If
                // either is zero, or the view model is missing, the dialog dismisses itself
                // instead of filling the list.
                if (referenceHeight != 0 && referenceWidth != 0 && viewModel != null) {
                    (binding.templateView as TabLayout).addOnTabSelectedListener(
                        object : TabLayout.OnTabSelectedListener {
                            // The listener is registered before the selectTab call below, so
                            // selecting tab 1 (short edge 160) fills the list when the dialog
                            // opens. Each later selection rebuilds the list, which re-reads VIP
                            // status and ad readiness.
                            override fun onTabSelected(tab: TabLayout.Tab) {
                                val options = createLevels(tab.position)
                                adapter.submitList(options)
                            }

                            override fun onTabUnselected(tab: TabLayout.Tab) {
                            }

                            // Reselecting the current tab keeps the list already shown; it is not
                            // rebuilt.
                            override fun onTabReselected(tab: TabLayout.Tab) {
                            }
                        })

                    (binding.templateView as TabLayout).selectTab((binding.templateView as TabLayout).getTabAt(1), true)

                    (binding.container as RecyclerView).adapter = adapter

                    // Each emitted state sets the adapter's VIP flag, and a null state counts as
                    // non-VIP. The observation is tied to this fragment and ends in onDestroyView.
                    viewModel.appStateFlow?.observe(this) { state: AppState? ->
                        adapter.isVip = state?.isVip == true
                    }
                } else {
                    // The dialog object is still returned below even though dismissal was
                    // requested.
                    dismiss()
                }

                return dialog
            }
        }
        // Reached only when a lookup failed. getResourceName gives the package:type/name form of
        // the missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Divides by referenceHeight, and by referenceWidth in the wider branch, so it throws
    // ArithmeticException if either is zero. onCreateDialog only lets tabs call it after checking
    // both are nonzero.
    fun scaleSize(shortEdge: Int): Size {
        val shortSize = shortEdge
        // Integer math multiplies before dividing and truncates. With width 600, height 900 and
        // shortEdge 160, longSize = 96000 / 900 = 106.
        val longSize = shortSize * referenceWidth / referenceHeight

        val width: Int
        val height: Int
        // For a wider reference, width 1000, height 500 and shortEdge 120 give width = 500 * 120 /
        // 1000 = 60 and height = 120. Square and taller references take the else branch, where a
        // square one yields shortEdge on both sides.
        if (referenceWidth > referenceHeight) {
            width = referenceHeight * shortSize / referenceWidth
            height = shortSize
        } else {
            width = shortSize
            height = longSize
        }
        return Size(width, height)
    }

    // Formats scaleSize's result as width, "x", height, for example "60x120" for a 1000 by 500
    // reference at 120.
    fun formatSizeLabel(shortEdge: Int): String {
        val size = scaleSize(shortEdge)
        return "" + size.width + "x" + size.height
    }

    // Maps tabs 0 to 3 onto short edges 120, 160, 200 and 240. Any other position, including a
    // negative one, falls to 320 with the challenge text instead of a work-time string. Each tab
    // yields three options with 32, 64 and 128 colors, and ids run from 3 * tab + 1, so tab 2
    // gives ids 7, 8 and 9.
    fun createLevels(tabPosition: Int): List<ModeOption?> {
        // getString needs the fragment attached to a context, so calling this while detached
        // throws IllegalStateException.
        return when (tabPosition) {
            // Where the eighth and ninth arguments are !KnittingApp.isVip and isVip || isAdReady,
            // they are evaluated now. A later change in VIP status or ad readiness shows only
            // after the list is rebuilt. Here that applies to options 2 and 3.
            0 -> {
                listOf(
                    ModeOption(
                        1,
                        scaleSize(120),
                        32,
                        createColorsLabel("32"),
                        createStitchesLabel(formatSizeLabel(120)),
                        getString(R.string.work_time_desc, "1"),
                        R.drawable.ripple_free_bg,
                        false,
                        true,
                        false
                    ),
                    ModeOption(
                        2,
                        scaleSize(120),
                        64,
                        createColorsLabel("64"),
                        createStitchesLabel(formatSizeLabel(120)),
                        getString(R.string.work_time_desc, "1.5"),
                        R.drawable.ripple_purple_bg,
                        !KnittingApp.isVip,
                        KnittingApp.isVip || AdManager.get().isAdReady(),
                        false
                    ),
                    ModeOption(
                        3,
                        scaleSize(120),
                        128,
                        createColorsLabel("128"),
                        createStitchesLabel(formatSizeLabel(120)),
                        getString(R.string.work_time_desc, "2"),
                        R.drawable.ripple_sub_button_bg,
                        !KnittingApp.isVip,
                        KnittingApp.isVip || AdManager.get().isAdReady(),
                        false
                    )
                )
            }
            // This is the tab selected when the dialog opens. Only option 5 here depends on VIP
            // status and ad readiness.
            1 -> {
                listOf(
                    ModeOption(
                        4,
                        scaleSize(160),
                        32,
                        createColorsLabel("32"),
                        createStitchesLabel(formatSizeLabel(160)),
                        getString(R.string.work_time_desc, "2"),
                        R.drawable.ripple_free_bg,
                        false,
                        true,
                        false
                    ),
                    ModeOption(
                        5,
                        scaleSize(160),
                        64,
                        createColorsLabel("64"),
                        createStitchesLabel(formatSizeLabel(160)),
                        getString(R.string.work_time_desc, "3"),
                        R.drawable.ripple_purple_bg,
                        !KnittingApp.isVip,
                        KnittingApp.isVip || AdManager.get().isAdReady(),
                        false
                    ),
                    ModeOption(
                        6,
                        scaleSize(160),
                        128,
                        createColorsLabel("128"),
                        createStitchesLabel(formatSizeLabel(160)),
                        getString(R.string.work_time_desc, "4"),
                        R.drawable.ripple_sub_button_bg,
                        false,
                        true,
                        true
                    )
                )
            }
            // Only option 7 here depends on VIP and ad state; options 8 and 9 pass constant flags.
            2 -> {
                listOf(
                    ModeOption(
                        7,
                        scaleSize(200),
                        32,
                        createColorsLabel("32"),
                        createStitchesLabel(formatSizeLabel(200)),
                        getString(R.string.work_time_desc, "4"),
                        R.drawable.ripple_free_bg,
                        !KnittingApp.isVip,
                        KnittingApp.isVip || AdManager.get().isAdReady(),
                        false
                    ),
                    ModeOption(
                        8,
                        scaleSize(200),
                        64,
                        createColorsLabel("64"),
                        createStitchesLabel(formatSizeLabel(200)),
                        getString(R.string.work_time_desc, "5"),
                        R.drawable.ripple_purple_bg,
                        false,
                        true,
                        true
                    ),
                    ModeOption(
                        9,
                        scaleSize(200),
                        128,
                        createColorsLabel("128"),
                        createStitchesLabel(formatSizeLabel(200)),
                        getString(R.string.work_time_desc, "6"),
                        R.drawable.ripple_sub_button_bg,
                        false,
                        true,
                        true
                    )
                )
            }
            // Every option of this tab passes false, true, true as its last three arguments,
            // regardless of VIP status.
            3 -> {
                listOf(
                    ModeOption(
                        10,
                        scaleSize(240),
                        32,
                        createColorsLabel("32"),
                        createStitchesLabel(formatSizeLabel(240)),
                        getString(R.string.work_time_desc, "6"),
                        R.drawable.ripple_free_bg,
                        false,
                        true,
                        true
                    ),
                    ModeOption(
                        11,
                        scaleSize(240),
                        64,
                        createColorsLabel("64"),
                        createStitchesLabel(formatSizeLabel(240)),
                        getString(R.string.work_time_desc, "7"),
                        R.drawable.ripple_purple_bg,
                        false,
                        true,
                        true
                    ),
                    ModeOption(
                        12,
                        scaleSize(240),
                        128,
                        createColorsLabel("128"),
                        createStitchesLabel(formatSizeLabel(240)),
                        getString(R.string.work_time_desc, "8"),
                        R.drawable.ripple_sub_button_bg,
                        false,
                        true,
                        true
                    )
                )
            }
            else -> {
                // Options 13 to 15 share the challenge text and the same constant flags as tab 3.
                listOf(
                    ModeOption(
                        13,
                        scaleSize(320),
                        32,
                        createColorsLabel("32"),
                        createStitchesLabel(formatSizeLabel(320)),
                        getString(R.string.challenge_your_limits),
                        R.drawable.ripple_free_bg,
                        false,
                        true,
                        true
                    ),
                    ModeOption(
                        14,
                        scaleSize(320),
                        64,
                        createColorsLabel("64"),
                        createStitchesLabel(formatSizeLabel(320)),
                        getString(R.string.challenge_your_limits),
                        R.drawable.ripple_purple_bg,
                        false,
                        true,
                        true
                    ),
                    ModeOption(
                        15,
                        scaleSize(320),
                        128,
                        createColorsLabel("128"),
                        createStitchesLabel(formatSizeLabel(320)),
                        getString(R.string.challenge_your_limits),
                        R.drawable.ripple_sub_button_bg,
                        false,
                        true,
                        true
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the app-state observer registered with this fragment as owner, then drops the
        // binding so the destroyed views are not held.
        viewModel?.appStateFlow?.removeObservers(this)
        binding = null
    }

    // The spans cover only the appended name, from prev to the end, so the max_num_colors prefix
    // keeps normal styling. RelativeSizeSpan(1f) leaves the size unchanged.
    // SPAN_INCLUSIVE_EXCLUSIVE styles text later inserted at the span's start but not text
    // appended at its end. With a 10-character prefix, "32" spans indices 10 to 12.
    fun createColorsLabel(name: String): SpannableStringBuilder {
        val label = SpannableStringBuilder().append(getString(R.string.max_num_colors))
        val size = RelativeSizeSpan(1f)
        val bold = StyleSpan(Typeface.BOLD)

        var prev = label.length
        label.append(name)

        label.setSpan(size, prev, label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        label.setSpan(bold, prev, label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return label
    }

    // Built the same way as createColorsLabel but with num_stitches as the prefix. It is passed
    // formatSizeLabel output, so the label ends in a bold value such as "60x120".
    fun createStitchesLabel(name: String): SpannableStringBuilder {
        val label = SpannableStringBuilder().append(getString(R.string.num_stitches))
        val size = RelativeSizeSpan(1f)
        val bold = StyleSpan(Typeface.BOLD)

        var prev = label.length
        label.append(name)

        label.setSpan(size, prev, label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        label.setSpan(bold, prev, label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return label
    }

    companion object {
        const val DEFAULT_ZERO = 0
        const val DEFAULT_MODE = 0
    }
}
