package knitting

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

/**
 * The stitched/total box over the pattern: a dark rounded box with its [content], slid by
 * [offset]; while a new title comes in, [nextContent] slides in by [nextOffset].
 */
class RemainingDrawable : OverlayDrawable() {
    lateinit var res: Resources
    var icon: Bitmap? = null
    lateinit var content: RemainingText
    var nextContent: RemainingText? = null
    var pressAlpha = 255
    var animating = false
    var offset = 0f
    var nextOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(200, 33, 33, 33) }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // offset moves the box, its clip and its contents together.
        canvas.translate(0f, offset)
        // pressAlpha 255 keeps the box's own alpha of 200; 128 gives 128 × 200 / 255 = 100.
        paint.alpha = pressAlpha * 200 / 255
        val box = RectF(bounds)
        canvas.drawRoundRect(box, box.height() / 4, box.height() / 4, paint)
        // Clipped after the box is drawn, so sliding contents are cut off at the box's edges.
        canvas.clipRect(bounds)
        canvas.save()
        canvas.translate(0f, nextOffset)
        content.bounds = bounds
        content.draw(canvas)
        canvas.restore()
        nextContent?.let {
            canvas.translate(0f, nextOffset)
            it.draw(canvas)
        }
        canvas.restore()
    }
}
