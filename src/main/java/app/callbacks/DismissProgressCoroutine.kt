package app.callbacks

import android.app.ProgressDialog
import com.dradenex.coloring.crossstitch.KnittingActivity
import kotlin.jvm.internal.Ref

suspend fun dismissProgress(dialogRef: Ref.ObjectRef<*>, activity: KnittingActivity) {
    // A missing or null dialog is skipped, and the buttons are still checked.
    val progressDialog = dialogRef.element as ProgressDialog?
    progressDialog?.dismiss()
    // The stitching tools are disabled only while sharing is enabled; otherwise their state is left as is.
    if (activity.viewModel.share) {
        activity.binding.paint3x3Button.setEnabled(false)
        activity.binding.brushButton.setEnabled(false)
        activity.binding.needleButton.setEnabled(false)
    }
}
