/*
 * Draws one line of the remaining box from left to right: title, then optionally the indicator,
 * then body, all vertically centred. updateTitle is the only way to change title, and it also
 * redraws.
 */
package knitting

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.dradenex.coloring.crossstitch.R

/** The text of the stitched/total box: a [title], a [body], and an optional animated [indicator]. */
class RemainingText(res: Resources) : OverlayDrawable() {
    var title: String = ""
        private set
    var body: String = ""
    var showIcon = false
    var iconPadding = 0f
    var iconSize = 0f
    val indicator: Drawable = res.getDrawable(R.drawable.remaining_indicator, null)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, res.displayMetrics)
    }

    fun updateTitle(value: String) {
        title = value
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Centres the text vertically; ascent is negative, so with ascent -12 and descent 3 the
        // baseline sits 4.5 px below the centre.
        val baseline = b.exactCenterY() - (paint.ascent() + paint.descent()) / 2
        var x = b.left + b.height() / 3f
        canvas.drawText(title, x, baseline, paint)
        x += paint.measureText(title) + iconPadding
        if (showIcon) {
            indicator.setBounds(x.toInt(), (b.exactCenterY() - iconSize / 2).toInt(), (x + iconSize).toInt(), (b.exactCenterY() + iconSize / 2).toInt())
            indicator.draw(canvas)
            x += iconSize + iconPadding
        }
        // Body starts iconPadding after x, which already includes one iconPadding. With left 0,
        // height 30, title width 40, padding 4 and icon 12, the body starts at 58 without the icon
        // and at 74 with it.
        canvas.drawText(body, x + iconPadding, baseline, paint)
    }
}
