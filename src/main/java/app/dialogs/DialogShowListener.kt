/*
 * Styles an AlertDialog's positive button when the dialog is shown: bold in every mode, plus a
 * fixed text color in mode 1. The dialog is read from the Ref at show time, so the Ref may be
 * filled after construction.
 */
package app.dialogs

import android.content.DialogInterface
import android.graphics.Typeface
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DialogShowListener(private val mode: Int, private val dialog: Ref.ObjectRef<AlertDialog>) : DialogInterface.OnShowListener {

	override fun onShow(dialogInterface: DialogInterface) {
		when (mode) {
			1 -> {
				dialog.element.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(-6776680)
				dialog.element.getButton(DialogInterface.BUTTON_POSITIVE).typeface = Typeface.DEFAULT_BOLD
			}
			else -> dialog.element.getButton(DialogInterface.BUTTON_POSITIVE).typeface = Typeface.DEFAULT_BOLD
		}
	}
}
