/*
 * Shows an image in a dimmed, cancelable dialog, with a close button and a list of saved works
 * linked to that image. onCreateDialog inflates the binding, builds the dialog and loads the
 * image. It then queries the view model's repository on the IO dispatcher and hands any matches to
 * the adapter on the main thread. The binding is set in onCreateDialog and cleared in
 * onDestroyView.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.mywork.MyWorkViewModel
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.share.DialogActionListener as DialogDismissListener
import app.session.LayoutInflaters
import app.dispatch.DispatchLambda
import util.ActivityScopes
import y4.PreviewDialogBinding

class PreviewDialogFragment(@JvmField val imageUrl: String? = null) : HiltBaseFragment(7) {

	private val title: String? = null
	private val description: String? = null

	val viewModel: MyWorkViewModel by viewModels()

	var binding: PreviewDialogBinding? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		binding = PreviewDialogBinding.inflate(LayoutInflater.from(context))
		val builder = AlertDialog.Builder(requireActivity())
		builder.setView(binding!!.root)
		builder.setCancelable(true)
		builder.setPositiveButton(R.string.close, DialogDismissListener(4))
		val dialog = builder.create()
		val wmlp = LayoutInflaters.getWindowParams(dialog)
		// Assigning flags replaces any earlier ones, leaving only the dim flag. 0.9 makes the
		// backdrop nearly opaque.
		wmlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
		wmlp.dimAmount = 0.9f
		dialog.window!!.attributes = wmlp
		val imageUrl = imageUrl

		// Without a URL the dialog is dismissed at once but still returned, because onCreateDialog
		// must return a Dialog.
		if (imageUrl == null) {
			dismiss()
			return dialog
		}

		(binding!!.image as ImageView).load(imageUrl)

		(binding!!.closeButton as MaterialButton).setOnClickListener { dismiss() }

		// Tapping a preview item opens that work in the knitting screen.
		val adapter = WorkPreviewAdapter {
			DispatchLambda(this, 20).invoke(it)
		}

		(binding!!.recycler as RecyclerView).adapter = adapter
		lifecycleScope.launch(Dispatchers.IO) {
			val allWorks = viewModel.repository.findBySrcMd5OrPicPath(imageUrl, ActivityScopes.parseFlag(imageUrl))

			// An empty result returns early, so the adapter is never handed an empty list.
			if (allWorks.isEmpty()) return@launch

			withContext(Dispatchers.Main) { adapter.submitList(allWorks) }
		}

		return dialog
	}

	companion object {
		const val DEFAULT_STATE = 0
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding keeps the fragment from holding views after they are destroyed.
		binding = null
	}

	// Falls back to a state-loss commit when the regular show fails.
	override fun show(manager: FragmentManager, tag: String?) {
		try {
			super.show(manager, tag)
		} catch (e: Exception) {
			val ft = manager.beginTransaction()
			ft.add(this, tag)
			ft.commitAllowingStateLoss()
		}
	}
}
