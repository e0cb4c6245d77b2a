package widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import knitting.OverlayDrawable

/** A cell's thread symbol drawn into its bounds; the game fades it out over a just stitched cell. */
class SymbolDrawable : OverlayDrawable() {
    var bitmap: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    override fun draw(canvas: Canvas) {
        // With no bitmap set, the cell draws nothing.
        val symbol = bitmap ?: return
        // The alpha is copied on each draw, so a fade shows on the next frame. The null source
        // rect scales the whole bitmap into the bounds.
        paint.alpha = alpha
        canvas.drawBitmap(symbol, null, bounds, paint)
    }
}
