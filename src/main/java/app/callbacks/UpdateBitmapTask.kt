/*
 * Loads a bitmap into the knitting view with the given offsets, zoom, flags and bytes, and stores
 * the view's returned value in the shared int reference. When no work is given, commitWork is then
 * called with the zoom.
 */
package app.callbacks

import android.graphics.Bitmap
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.model.Work
import kotlin.jvm.internal.Ref

class UpdateBitmapTask(
    private val result: Ref.IntRef,
    private val activity: KnittingActivity,
    private val bitmap: Bitmap,
    private val offsetX: Int,
    private val offsetY: Int,
    private val zoom: Int,
    private val flags: BooleanArray,
    private val bytes: ByteArray,
    private val work: Work?
) {
    suspend operator fun invoke() {
        val binding = activity.binding
        val view = binding.knittingView
        val value = view.loadPattern(bitmap, offsetX, offsetY, zoom, flags, bytes)
        result.element = value
        if (work == null) {
            activity.commitWork(zoom)
        }
    }
}
