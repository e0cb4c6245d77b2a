/*
 * Builds a dialog that shows palettes in a tabbed pager, sharing the coloring view model with the
 * host activity. The dialog reads "wid" and "position" arguments, feeds them to the pager adapter
 * and its palette source, and links tabs to pages through a mediator. It then dims the window
 * behind, shows the dialog and returns it.
 */
package app.ui2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import coloring.PaletteActions
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.editor.ColoringViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PaletteDialogFragment : androidx.fragment.app.s_2() {
	companion object {
		const val TAB_DEFAULT = 0
	}

	/**
	 * Scoped to the activity, so palette state is shared with the coloring screen that hosts the
	 * dialog.
	 */
	val viewModel: ColoringViewModel by activityViewModels(CreationExtrasProvider(this, 1))

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val context = LayoutInflater.from(context)
		val layout = context.inflate(R.layout.layout_palette_list_dialog, null)
		val pager = layout.findViewById<ViewPager2>(R.id.view_pager)
		val wid = arguments?.getString("wid")
		// position is null only when there are no arguments; Bundle.getInt gives 0 when the key is
		// missing.
		val position = (arguments?.getInt("position"))

		pager.adapter = PalettePagerAdapter(
				this,
				wid ?: "",
				PaletteSource(
						this,
						position))
		val tab: TabLayout = layout.findViewById(R.id.toolbar_tab)
		TabLayoutMediator(tab, pager, PaletteActions(this, 12)).attach()

		val dialogBuilder = AlertDialog.Builder(requireActivity()).setView(layout)
				.setPositiveButton(R.string.close) { _, _ -> dismiss() }
		val dialog: Dialog = dialogBuilder.create()
		val window: Window = dialog.window!!
		val params: WindowManager.LayoutParams = window.attributes
		// Assignment replaces every existing window flag with only the dim flag.
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND

		// Dims the content behind the dialog to 90 percent.
		params.dimAmount = 0.90F
		val win = dialog.window!!
		win.attributes = params
		dialog.setOnShowListener(DialogShowListener())
		dialog.show()

		return dialog
	}
}
