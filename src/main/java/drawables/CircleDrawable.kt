package drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A filled circle in the thread colour over a just-stitched cell; [scale] (0 to 0.5 while it pops)
 * grows its radius beyond half the cell. [kind] 0 is the stitch dot, the only kind the game makes.
 */
class CircleDrawable(val kind: Int) : Drawable() {
    var currentColor = 0
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    var scale = 0f

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Radius is half the shorter side times (1 + scale): a 40×30 cell at scale 0.5 gives 15 ×
        // 1.5 = 22.5, past the bounds.
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), minOf(b.width(), b.height()) / 2f * (1f + scale), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
