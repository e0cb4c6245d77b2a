/*
 * Saves the work through the activity, using the bitmap and the chosen option's width, height and
 * color count.
 */
package app.callbacks

import android.graphics.Bitmap
import app.dialogs.ModeOption
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.model.Work
import kotlin.jvm.internal.Ref

internal class WorkRenderLambda(
    private val activity: KnittingActivity,
    private val bitmap: Bitmap,
    private val option: ModeOption,
    private val filledCells: Ref.ObjectRef<BooleanArray?>,
    private val colorIndices: Ref.ObjectRef<ByteArray?>,
    private val work: Work?
) {
    suspend fun run() {
        // The references are read only when run executes, so this saves their contents at that
        // moment.
        activity.saveWork(
            bitmap,
            option.size.width, option.size.height, option.colorCount,
            filledCells.element, colorIndices.element, work
        )
    }
}
