/*
 * Renders a snapshot of the knitting view into an offscreen bitmap and writes it as JPEG to a
 * temporary file, which it then renames onto path. Coil's memory and disk cache entries for path
 * are evicted, and the work state is saved through the view model. Any throwable along the way is
 * only logged.
 */
package app.pixelart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.Log
import kotlin.math.min
import coil.imageLoader
import coil.memory.MemoryCache
import com.dradenex.coloring.crossstitch.model.Work
import com.dradenex.coloring.crossstitch.ui.view.KnittingView
import java.io.File
import java.io.FileOutputStream

suspend fun LoadBitmapCoroutine(knittingView: KnittingView, path: String, work: Work) {
    try {
        if (knittingView.src!!.width < 240) {
            knittingView.src!!.height
        }
        val s2 = knittingView.calcPatternSize()
        val system = System.currentTimeMillis()
        // A fractional pattern size is truncated before multiplying, so 4.7 acts as 4.
        val w2 = knittingView.src!!.width * s2.toInt()
        val h2 = knittingView.src!!.height * s2.toInt()
        // Fits the image inside the bitmap without distortion and centres it: a 100x50 source with
        // pattern size 4 gives a 400x200 bitmap, and an 800x800 image then gets scale min(0.5,
        // 0.25) = 0.25, tx = (400 - 200) / 2 = 100 and ty = 0.
        val scale = min(
            w2.toFloat() / knittingView.imageWidth.toFloat(),
            h2.toFloat() / knittingView.imageHeight.toFloat()
        )
        val matrix2 = Matrix()
        matrix2.setScale(scale, scale)
        val tx = (w2.toFloat() - scale * knittingView.imageWidth.toFloat()) / 2.0f
        val ty = (h2.toFloat() - scale * knittingView.imageHeight.toFloat()) / 2.0f
        matrix2.postTranslate(tx, ty)
        val bitmap: Bitmap = Bitmap.createBitmap(w2, h2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val layer = canvas.saveLayer(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat(), null)
        knittingView.drawOriginal(canvas, matrix2)
        canvas.restoreToCount(
            knittingView.drawPixels(
                canvas,
                matrix2,
                0.0f,
                0.0f,
                knittingView.viewWidth.toFloat(),
                knittingView.viewHeight.toFloat(),
            )
        )
        canvas.restoreToCount(layer)
        // Writing to path.tmp and renaming afterwards means a failure mid-write leaves any
        // existing file at path untouched.
        val file2 = File("$path.tmp")
        FileOutputStream(file2).use { fileOutputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            // The bitmap is recycled only after compress has finished writing it.
            bitmap.recycle()
        }
        file2.renameTo(File(path))
        // Drop stale cached copies of the image stored at this path
        knittingView.context.imageLoader.memoryCache?.remove(MemoryCache.Key(path))
        knittingView.context.imageLoader.diskCache?.remove(path)
        val model = knittingView.viewModel
        model.saveWorkState(work)
    } catch (th2: Throwable) {
        Log.e("Knitting", th2.message ?: "", th2)
    }

}
