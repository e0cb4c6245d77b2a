/*
 * Draws one palette swatch as a custom View of fixed size. When wordIdx is -2 it shows a wheel
 * image; otherwise it shows a rounded tile in the chosen color with a shaded ball bitmap and a
 * white symbol label. The constructor computes the size, the text position and the drawing
 * rectangles once. onDraw then reuses a single Paint, resetting its color, style and transfer mode
 * before each step. Setting finished or calling setSelected redraws the view, while other property
 * changes show only at the next redraw.
 */
package com.dradenex.coloring.crossstitch.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.dradenex.coloring.crossstitch.R
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat as DoneIconDrawable
import knitting.Symbols as ColorNames

class ColorBallView(context: Context, colorballBaseBmp: Bitmap, preventBmp: Bitmap, private val width: Int) :
    View(context, null, 0) {
    private val height: Int
    private val wheelBitmap: Bitmap
    private val wheelSelectedBitmap: Bitmap
    private val preventBitmap: Bitmap
    private val colorballBitmap: Bitmap
    private val doneIcon: DoneIconDrawable?

    private val bounds: RectF
    private val innerBounds: RectF
    val paint: Paint
    private val textX: Float
    private val textY: Float

    var wordIdx: Int = 0
    var finished: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    var isProtected: Boolean = false
    private var selected: Boolean = false
    var preventDismissed: Boolean = false
    private var padding: Int
    var cornerRadius: Float = 0f
    var color: Int = Color.WHITE

    init {
        padding = resources.getDimensionPixelOffset(R.dimen.dimen_1dp)
        color = Color.WHITE
        // Scales the base bitmap's height-to-width ratio, computed with Int division, to the inner
        // width and adds the padding back. For example, a 100x100 base with width 50 and padding 2
        // gives 1 * 46 + 4 = 50.
        height = colorballBaseBmp.height / colorballBaseBmp.width * (width - padding * 2) + padding * 2
        wheelBitmap = (ContextCompat.getDrawable(context, R.drawable.wheel) as BitmapDrawable).bitmap
        wheelSelectedBitmap = (ContextCompat.getDrawable(context, R.drawable.wheel2) as BitmapDrawable).bitmap

        preventBitmap = preventBmp
        val rect = Rect(0, 0, width, height)

        paint = Paint().apply {
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            textSize = this@ColorBallView.width.toFloat() * 0.4f
            isFakeBoldText = true
        }
        val fontMetrics = paint.fontMetrics
        // The label is centred in the lower-left quarter of the inner area. With width and height
        // 50 and padding 2, textX = 46 / 4 + 2 = 13, and textY targets a centre line at 50 - 4 -
        // 11.5 + 2 = 36.5. Subtracting (descent + ascent) / 2 moves the baseline down so the
        // glyphs sit centred on that line.
        textX = ((this.width - padding * 2) / 4 + padding).toFloat()
        textY = height - padding * 2 - (this.width - padding * 2) / 4f + padding - (fontMetrics.descent + fontMetrics.ascent) / 2
        colorballBitmap =
            (ContextCompat.getDrawable(context, R.drawable.ic_colorball) as BitmapDrawable).bitmap

        doneIcon = DoneIconDrawable.create(context.resources, R.drawable.ic_baseline_done_16, null)
        // bounds covers the whole view, and innerBounds sits inside it by padding on every side.
        // The selection highlight fills bounds, so it shows as a ring in the padding around the
        // tile.
        bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        innerBounds = RectF(padding.toFloat(), padding.toFloat(), width - padding.toFloat(), height - padding.toFloat())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        if (selected) {
            paint.color = 0xFFF6F24E.toInt()
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
        }
        if (wordIdx == -2) {
            if (finished) {
                canvas.drawBitmap(wheelSelectedBitmap, null, innerBounds, paint)
            } else {
                canvas.drawBitmap(wheelBitmap, null, innerBounds, paint)
            }
        } else {
            paint.style = Paint.Style.FILL
            paint.color = color
            paint.isAntiAlias = true
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            canvas.drawRoundRect(innerBounds, cornerRadius, cornerRadius, paint)
            paint.color = Color.argb(0x80, 0xff, 0xff, 0xff)
            canvas.drawRoundRect(innerBounds, cornerRadius, cornerRadius, paint)

            // The ball is composited in an offscreen layer limited to the inner area. The color
            // fill goes down first, then colorballBitmap is drawn over it, and restoreToCount
            // merges the layer back.
            val layerId = canvas.saveLayer(
                padding.toFloat(),
                padding.toFloat(),
                width - padding.toFloat(),
                height - padding.toFloat(),
                null,
            )
            paint.color = color
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(innerBounds, cornerRadius, cornerRadius, paint)

            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            canvas.drawBitmap(colorballBitmap, null, innerBounds, paint)
            canvas.restoreToCount(layerId)
        }

        // The Paint is shared across steps and across calls, so the transfer mode set in the layer
        // branch is cleared here before the border and the text are drawn.
        paint.alpha = 0xFF
        paint.xfermode = null
        paint.color = 0x99C4C4C4.toInt()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = padding.toFloat()

        canvas.drawRoundRect(innerBounds, cornerRadius, cornerRadius, paint)
        paint.strokeWidth = 0f
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL

        if (wordIdx != -2)
            // Any wordIdx other than -2 is used as an index into ColorNames.chars, so it must lie
            // within that array.
            canvas.drawText(ColorNames.chars[wordIdx], textX, textY, paint)

        // A finished tile shows the done icon at the canvas's top-right corner, inset by padding.
        // Otherwise a protected, undismissed tile shows the prevent bitmap at the bottom right.
        // The save and restore keep the icon's translation from affecting later draws.
        if (finished) {
            canvas.save()
            if (doneIcon != null) {
                val xOffset = canvas.width - doneIcon.intrinsicWidth - padding
                val yOffset = padding
                canvas.translate(xOffset.toFloat(), yOffset.toFloat())
                doneIcon.setBounds(0, 0, doneIcon.intrinsicWidth, doneIcon.intrinsicHeight)
                doneIcon.draw(canvas)
            }
            canvas.restore()
        } else if (isProtected && !preventDismissed) {
            canvas.drawBitmap(preventBitmap, (width - preventBitmap.width - padding).toFloat(), (height - preventBitmap.height - padding).toFloat(), null)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ignores the parent's measure specs and always reports the size fixed in the constructor.
        setMeasuredDimension(width, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Dims the view to half alpha while it is pressed. Full alpha returns on release, on
        // cancel, or when a move leaves the view's on-screen bounds. The event is still passed on
        // to View's own handling for the return value.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this.alpha = 0.5f
            }

            MotionEvent.ACTION_UP -> {
                this.alpha = 1f
            }

            MotionEvent.ACTION_MOVE -> {
                // Get the left and top location of the view
                val location = IntArray(2)
                this.getLocationOnScreen(location)
                val viewX = location[0]
                val viewY = location[1]

                // Check whether the motion event has left the view
                if (event.rawX < viewX || event.rawX > viewX + getWidth() || event.rawY < viewY || event.rawY > viewY + getHeight()) {
                    this.alpha = 1f
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // MotionEvent cancelled
                this.alpha = 1f
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Stores its own flag instead of calling the View implementation, then redraws so the
     * highlight appears or vanishes.
     */
    override fun setSelected(selected: Boolean) {
        this.selected = selected
        this.invalidate()
    }
}
