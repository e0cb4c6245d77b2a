/*
 * Draws the image as usual, then strokes the current path with a white anti-aliased paint whose
 * width setStrokeWidth sets; each setter redraws the view.
 */
package com.dradenex.coloring.crossstitch.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image button that strokes a given outline path over its image (the game's auto-move button). */
class PathStrokeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    /**
     * The stroke width starts at 0, which Android draws as a one-pixel hairline until
     * setStrokeWidth is called.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = 0xFFFFFFFF.toInt() }
    private var path: Path? = null

    fun setStrokeWidth(width: Float) {
        paint.strokeWidth = width
        invalidate()
    }

    fun setPath(path: Path) {
        this.path = path
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super, so the stroke sits on top of the image; with no path set only the
        // image shows.
        path?.let { canvas.drawPath(it, paint) }
    }
}
