/*
 * Renders the whole pattern once into an offscreen ARGB bitmap, one square cell per source pixel,
 * and publishes it as the view's cached bitmap. While the build is running the bitmap is held in
 * pendingBitmap, so a repeat call returns early whether the cache is finished or still in
 * progress. Tinted colour tiles at full, three-quarter and half size are stored in the view's maps
 * along the way. On success a redraw is requested, and any exception is only logged.
 */
package app.pixelart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.view.KnittingView
import oa.ViewBindingUtils

fun KnittingView.BuildBitmapCache() {
    if (this.cachedBitmap != null) {
        return
    }
    if (this.pendingBitmap != null) {
        return
    }
    try {
        val w  = this.src!!.width
        val h = this.src!!.height
        val patternSize = this.calcPatternSize()
        // Each source pixel becomes a patternSize-square cell, so a 50×40 source with patternSize
        // 10 gives a 500×400 bitmap.
        this.pendingBitmap = Bitmap.createBitmap(w * patternSize, h * patternSize, Bitmap.Config.ARGB_8888)
        val bg = (this.context.getDrawable(R.drawable.ic_blank_outline) as BitmapDrawable).bitmap
        (this.context.getDrawable(R.drawable.pattern_dark) as BitmapDrawable).bitmap
        // Colour tiles are capped at 120 px per side, however large the view's patternSize field
        // is.
        val centerPointSize = Math.min(this.patternSize, 120)
        for (item in this.colorList) {
            this.bitmapsByColor[item] = ViewBindingUtils.createColoredBitmap(bg, this.colorDrawable!!.bitmap, item, centerPointSize, centerPointSize)
            // The sizes use integer division before any conversion, so 120 gives 90 here and 60 on
            // the next line.
            this.scaledBitmapsByColor[item] = Bitmap.createScaledBitmap(this.bitmapsByColor[item]!!, (centerPointSize  * 3 / 4).toFloat().toInt(), (centerPointSize  * 3 / 4).toFloat().toInt(), true)
            this.smallBitmapsByColor[item] = Bitmap.createScaledBitmap(this.bitmapsByColor[item]!!, (centerPointSize  * 1 / 2).toFloat().toInt(), (centerPointSize  * 1 / 2).toFloat().toInt(), true)
        }
        val canvas = Canvas(this.pendingBitmap!!)
        val rect = RectF()
        val rect2 = Rect()
        val paint = Paint().apply {
            isAntiAlias = false
            isDither = false
            isFilterBitmap = false
        }
        var topLeft: Float
        val bitmap1 = Bitmap.createScaledBitmap(this.colorDrawable!!.bitmap, patternSize, patternSize, true)
        for (i in 0 until w) {
            for (j in 0 until h) {
                // colorIndexes is row-major over the source: cell (i, j) is at i + j * width, and
                // its value keys the colour maps filled above.
                val c = this.colorIndexes!![i + j * this.src!!.width]
                topLeft = i * patternSize.toFloat()
                rect.apply {
                    left = topLeft
                    top = j * patternSize.toFloat()
                    right = left + patternSize
                    bottom = top + patternSize
                }
                // The half-size tile is stretched to fill the whole cell.
                canvas.drawBitmap(this.smallBitmapsByColor[c]!!, null, rect, null)
            }
        }
        bitmap1.recycle()
        // The bitmap moves from pending to cached only after every cell is drawn, so readers of
        // cachedBitmap do not see a half-built image.
        this.cachedBitmap = this.pendingBitmap
        this.pendingBitmap = null
        // postInvalidate may be called from a non-UI thread, so the redraw request works when this
        // runs in the background.
        postInvalidate()
    } catch (t: Exception) {
        Log.e("Knitting", "=========initDstImg============$t")
    }
}
