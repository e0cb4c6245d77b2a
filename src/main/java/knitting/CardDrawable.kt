package knitting

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/** A collectable card flying over the pattern: its picture drawn into the bounds. */
class CardDrawable : OverlayDrawable() {
    lateinit var rect: RectF
    lateinit var paint: Paint
    lateinit var maskPaint: Paint
    var bitmap: Bitmap? = null

    override fun draw(canvas: Canvas) {
        val picture = bitmap ?: return
        rect.set(bounds)
        paint.alpha = alpha
        canvas.drawBitmap(picture, null, rect, paint)
    }
}
