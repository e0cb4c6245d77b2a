package knitting

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.TypedValue

/**
 * A short-lived label at the top of the pattern: [body] on a rounded box, gold for a reward
 * ([type] 0) or red for mistakes (1). [show] removes it again after two seconds.
 */
class BadgeDrawable(res: Resources, private val type: Int) : OverlayDrawable() {
    var body: String = ""
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, res.displayMetrics)
    }

    fun show(onHidden: () -> Unit) {
        invalidateSelf()
        // The delay is never cancelled, so onHidden runs two seconds after each show, even if
        // shown again meanwhile.
        Handler(Looper.getMainLooper()).postDelayed({ onHidden() }, 2000L)
    }

    override fun draw(canvas: Canvas) {
        val box = RectF(bounds)
        boxPaint.color = if (type == 0) Color.rgb(255, 160, 0) else Color.rgb(220, 50, 50)
        boxPaint.alpha = alpha
        textPaint.alpha = alpha
        // Corner radius of half the height gives fully round ends.
        canvas.drawRoundRect(box, box.height() / 2, box.height() / 2, boxPaint)
        // Ascent is negative, so subtracting half of ascent + descent centres the glyphs on the
        // box.
        canvas.drawText(body, box.centerX(), box.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }
}
