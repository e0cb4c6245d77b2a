package knitting

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/** A collectable card flying over the pattern: its picture drawn into the bounds, shrunk by [scale] about the centre. */
class CardDrawable : OverlayDrawable() {
    lateinit var rect: RectF
    lateinit var paint: Paint
    lateinit var maskPaint: Paint
    var bitmap: Bitmap? = null
    var scale = 1f
    var animator: Animator? = null

    override fun draw(canvas: Canvas) {
        // Nothing is drawn until a bitmap is set.
        val picture = bitmap ?: return
        rect.set(bounds)
        // Each side moves in by half the lost size: 100 wide at scale 0.8 loses 10 per side,
        // leaving 80.
        rect.inset(rect.width() * (1 - scale) / 2, rect.height() * (1 - scale) / 2)
        paint.alpha = alpha
        canvas.drawBitmap(picture, null, rect, paint)
    }
}
