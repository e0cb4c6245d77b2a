/*
 * Draws the wheel from its items on each frame. Slices, borders and labels are drawn under a
 * canvas rotated by rotation about the centre; the hub circle and spin icon are then drawn
 * unrotated on top. rect and the four paints must be set before the first draw, and null or empty
 * items draw nothing.
 */
package knitting

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import wheel.WheelItem

/**
 * The lucky wheel: one slice per item, turned by [rotation] and grown in by [progress]; it spins
 * toward [targetIndex] and reports the slot through [onResult].
 */
class WheelDrawable : OverlayDrawable() {
    lateinit var rect: RectF
    lateinit var fillPaint: Paint
    lateinit var borderPaint: Paint
    lateinit var centerPaint: Paint
    lateinit var textPaint: Paint
    var spinIcon: Drawable? = null
    var beansBitmap: Bitmap? = null
    var items: List<WheelItem>? = null
    var turns = 0
    var selectedIndex = -1
    var targetIndex = 0
    var progress = 0f
    var rotation = 0f
    var spinning = false
    var onResult: ((Int) -> Unit)? = null

    override fun draw(canvas: Canvas) {
        val slots = items ?: return
        if (slots.isEmpty()) return
        val b = bounds
        // Radius comes from width alone, so the wheel fits square bounds; progress 0.5 draws it at
        // half size.
        val radius = b.width() / 2f * progress
        rect.set(b.exactCenterX() - radius, b.exactCenterY() - radius, b.exactCenterX() + radius, b.exactCenterY() + radius)
        // Each slice spans an equal angle, measured clockwise from three o'clock: eight items give
        // 45°, so slice 2 runs from 90° to 135°.
        val sweep = 360f / slots.size
        canvas.save()
        canvas.rotate(rotation, b.exactCenterX(), b.exactCenterY())
        for ((i, item) in slots.withIndex()) {
            fillPaint.color = item.color
            canvas.drawArc(rect, i * sweep, sweep, true, fillPaint)
            canvas.drawArc(rect, i * sweep, sweep, true, borderPaint)
            canvas.save()
            // Turns to the slice's middle, 112.5° for that slice, so a label drawn a third of the
            // radius out lies along its bisector.
            canvas.rotate(i * sweep + sweep / 2, b.exactCenterX(), b.exactCenterY())
            canvas.drawText(item.label, b.exactCenterX() + radius / 3, b.exactCenterY(), textPaint)
            canvas.restore()
        }
        canvas.restore()
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius / 6, centerPaint)
        spinIcon?.let {
            val r = (radius / 8).toInt()
            it.setBounds(b.centerX() - r, b.centerY() - r, b.centerX() + r, b.centerY() + r)
            it.draw(canvas)
        }
    }
}
