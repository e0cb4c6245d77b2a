/*
 * Draws a filled downward triangle in the orange_200 colour across the whole bounds. Alpha and
 * colour filter go straight to the single paint, and the same path object is reused on every draw.
 */
package drawables

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.dradenex.coloring.crossstitch.R

/** The small orange arrow on a game tip's snackbar, pointing down from the top of its bounds. */
class IndicatorDrawable(resources: Resources) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = resources.getColor(R.color.orange_200, null)
    }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The reset is needed because the path is reused; without it each draw would append
        // another triangle. For bounds (0,0,20,10) the corners are (0,0), (20,0) and (10,10).
        path.reset()
        path.moveTo(b.left.toFloat(), b.top.toFloat())
        path.lineTo(b.right.toFloat(), b.top.toFloat())
        path.lineTo(b.exactCenterX(), b.bottom.toFloat())
        path.close()
        canvas.drawPath(path, paint)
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
