/*
 * Dismisses the progress dialog held in the shared reference, if there is one. It then shows a
 * ModeSelectionFragment sized to the bitmap, whose callback is a GameLevelCallback built from the
 * same bitmap, the cell references and the work.
 */
package app.callbacks

import android.app.ProgressDialog
import android.graphics.Bitmap
import app.dialogs.ModeSelectionFragment
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.model.Work
import kotlin.jvm.internal.Ref

internal class ShowGameLevelLambda(
    private val progressDialogRef: Ref.ObjectRef<*>,
    private val activity: KnittingActivity,
    private val bitmap: Bitmap,
    private val filledCellsRef: Ref.ObjectRef<BooleanArray?>,
    private val colorIndicesRef: Ref.ObjectRef<ByteArray?>,
    private val work: Work?
) {
    fun run() {
        (progressDialogRef.element as ProgressDialog?)?.dismiss()
        val dialog = ModeSelectionFragment(
            activity.viewModel,
            bitmap.width, bitmap.height,
            app.handlers.GameLevelCallback(
                activity, bitmap,
                filledCellsRef, colorIndicesRef,
                work, 1
            )
        )
        try {
            dialog.show(activity.supportFragmentManager, "GameLevelDialog")
        } catch (e: Exception) {
            // If showing fails, for example after the activity's state has been saved, the
            // activity is closed instead.
            activity.finish()
        }
    }
}
