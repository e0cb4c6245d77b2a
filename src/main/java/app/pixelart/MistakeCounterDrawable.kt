/*
 * Drawable for a small counter: a background bitmap stretched over the bounds, an icon at the
 * left, and white text centred in the remaining width. Variant 1 takes its spacing from dimension
 * resources and loads the mistake bitmaps, while any other variant converts fixed dp values and
 * loads the remaining and beans bitmaps. animateIn and animateOut slide the drawing vertically by
 * one bounds height through slideOffset, which draw reads on every frame, and both do nothing
 * while animating is true. Alpha applies to the bitmaps and the text, and the colour filter is
 * ignored.
 */
package app.pixelart

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import com.dradenex.coloring.crossstitch.R
import binding.BindingAdapters

// Variant 1 draws the mistake counter from dimension resources; any other variant draws the remaining counter.
class MistakeCounterDrawable(private val resources: Resources, private val variant: Int) : Drawable() {
    // ==========================================
// Members
// ==========================================
    @JvmField var animating = false

    /**
     * One paint serves both the background and the icon, so a single alpha value covers both.
     */
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Centre alignment makes the x given to drawText the middle of the text, not its start.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textAlign = Paint.Align.CENTER }

    private val backgroundBitmap: Bitmap
    private val iconBitmap: Bitmap

    /**
     * Vertical shift in pixels applied in draw: 0 is the resting position, and minus the bounds
     * height puts the drawing fully above its bounds.
     */
    var slideOffset = 0f
    /**
     * Offset from the vertical centre down to the text baseline, recomputed by updateTextSize.
     */
    private var textBaseline = 0f
    private val paddingStart: Float
    private val gap: Float
    private val iconSize: Float
    /**
     * Backs the setAlpha and getAlpha overrides and is applied to both paints on each draw.
     */
    private var alpha: Int = 0xFF
    /**
     * Drawn as given; setting it requests no redraw, so callers must invalidate themselves.
     */
    var text: String = ""

    // ==========================================
// Init
// ==========================================
    init {
        if (variant == 1) {
            paddingStart = resources.getDimension(R.dimen.dimen_8dp)
            gap = resources.getDimension(R.dimen.dimen_4dp)
            iconSize = resources.getDimension(R.dimen.dimen_16dp)
            alpha = 0xFF
            // Calling this inside init works because textPaint and textBaseline are declared
            // above, and property initialisers run in declaration order before this block.
            updateTextSize(resources.getDimension(R.dimen.dimen_14dp))
            // The casts require bitmap drawables; any other drawable type would throw
            // ClassCastException.
            backgroundBitmap = (resources.getDrawable(R.drawable.ic_mistakebg, null) as BitmapDrawable).bitmap
            iconBitmap = (resources.getDrawable(R.drawable.ic_mistake, null) as BitmapDrawable).bitmap
        } else {
            paddingStart = BindingAdapters.dpToPx(8).toFloat()
            gap = BindingAdapters.dpToPx(4).toFloat()
            iconSize = BindingAdapters.dpToPx(16).toFloat()
            alpha = 0xFF
            updateTextSize(BindingAdapters.dpToPx(14).toFloat())
            backgroundBitmap = (resources.getDrawable(R.drawable.ic_remaining, null) as BitmapDrawable).bitmap
            iconBitmap = (resources.getDrawable(R.drawable.ic_beans, null) as BitmapDrawable).bitmap
        }
    }

    // ==========================================
// Algorithms
// ==========================================
    fun animateOut(onDone: () -> Unit) {
        when (variant) {
            MODE_NORMAL -> {
                // A call made while animating is true is ignored, and onDone is not called for it.
                if (!animating) {
                    slideOffset = 0f
                    // Slides from 0 up to minus the bounds height in 350 ms, so bounds 48 px tall
                    // move the drawing 48 px up and out of view.
                    ValueAnimator.ofFloat(0f, -bounds.height().toFloat()).run {
                        addUpdateListener(ValueUpdateListener(this@MistakeCounterDrawable, 2))
                        addListener(BusyFlagAnimatorListener(onDone, this@MistakeCounterDrawable, 0))
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 350
                        start()
                    }
                }
            }
            else -> {
                if (!animating) {
                    slideOffset = 0f
                    ValueAnimator.ofFloat(0f, -bounds.height().toFloat()).apply {
                        addUpdateListener(FloatUpdateListener(this@MistakeCounterDrawable, 0))
                        addListener(FlagAnimatorListener(onDone, this@MistakeCounterDrawable, 0))
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 350
                        start()
                    }
                }
            }
        }
    }

    fun animateIn(onShown: () -> Unit) {
        when (variant) {
            MODE_NORMAL -> {
                if (!animating) {
                    // Jumping to the hidden position before the start keeps a resting frame from
                    // being drawn before the slide begins.
                    slideOffset = -bounds.height().toFloat()
                    ValueAnimator.ofFloat(-bounds.height().toFloat(), 0f).run {
                        addUpdateListener(ValueUpdateListener(this@MistakeCounterDrawable , 0))
                        addListener(BusyFlagAnimatorListener(onShown, this@MistakeCounterDrawable, 1))
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 350
                        start()
                    }
                }
            }
            else -> {
                // As in animateOut, a call made while animating is true is ignored, and onShown is
                // not called.
                if (!animating) {
                    slideOffset = -bounds.height().toFloat()
                    ValueAnimator.ofFloat(-bounds.height().toFloat(), 0f).apply {
                        addUpdateListener(FloatUpdateListener(this@MistakeCounterDrawable, 1))
                        addListener(FlagAnimatorListener(onShown, this@MistakeCounterDrawable, 1))
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 350
                        start()
                    }
                }
            }
        }
    }

    fun updateTextSize(size: Float) {
        when (variant) {
            MODE_NORMAL -> {
                textPaint.apply {
                    this.textSize = size
                    // This centres the glyph box on the vertical centre. With ascent -13 and
                    // descent 3, (3 + 13) * 0.5 - 3 = 5, so the baseline sits 5 px below centre.
                    textBaseline = ((fontMetrics.descent - fontMetrics.ascent) * 0.5f) - fontMetrics.descent
                }
            }
            else -> {
                textPaint.apply {
                    this.textSize = size
                    textBaseline = ((fontMetrics.descent - fontMetrics.ascent) * 0.5f) - fontMetrics.descent
                }
            }
        }
    }

    // ==========================================
// Draw
// ==========================================
    override fun draw(canvas: Canvas) {
        when (variant) {
            MODE_NORMAL -> {
                // The copy is shifted by slideOffset, leaving the real bounds untouched.
                Rect(bounds).let { rect ->
                    rect.offset(0, slideOffset.toInt())
                    bitmapPaint.alpha = alpha
                    canvas.drawBitmap(backgroundBitmap, null, rect, bitmapPaint)
                    // The icon sits paddingStart in from the left and is centred vertically: with
                    // a rect height of 40 and iconSize 16, its top is rect.top + 12.
                    val mistakeIconRect = RectF(rect.left + paddingStart, rect.top + (rect.height() - iconSize) / 2f, rect.left + paddingStart + iconSize, rect.top + (rect.height() - iconSize) / 2f + iconSize)
                    canvas.drawBitmap(iconBitmap, null, mistakeIconRect, bitmapPaint)
                    textPaint.alpha = alpha
                    // x is the centre of the width left after padding, icon and gap. For a width
                    // of 100, padding 8, icon 16 and gap 4: left + 28 + 72 / 2 = left + 64.
                    canvas.drawText(text, 0, text.length, rect.left + paddingStart + iconSize + gap + (rect.width() - paddingStart - iconSize - gap) / 2, rect.centerY() + textBaseline, textPaint)
                }
            }
            else -> {
                Rect(bounds).let { rect ->
                    rect.offset(0, slideOffset.toInt())
                    bitmapPaint.alpha = alpha
                    canvas.drawBitmap(backgroundBitmap, null, rect, bitmapPaint)
                    val mistakeIconRect = RectF(rect.left + paddingStart, rect.top + (rect.height() - iconSize) / 2f, rect.left + paddingStart + iconSize, rect.top + (rect.height() - iconSize) / 2f + iconSize)
                    canvas.drawBitmap(iconBitmap, null, mistakeIconRect, bitmapPaint)
                    textPaint.alpha = alpha
                    canvas.drawText(text, 0, text.length, rect.left + paddingStart + iconSize + gap + (rect.width() - paddingStart - iconSize - gap) / 2, rect.centerY() + textBaseline, textPaint)
                }
            }
        }

    }

    // ==========================================
// Drawable
// ==========================================
    override fun setAlpha(alpha: Int) {
        // The value is only stored; it shows on the next draw, since no redraw is requested here.
        when (variant) {
            MODE_NORMAL -> this.alpha = alpha
            else -> this.alpha = alpha
        }
    }

    override fun getOpacity(): Int {
        // Reported as translucent because the bitmaps and text may be drawn with partial alpha.
        return PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(colorFilter: ColorFilter?) { /* Unused */ }
    override fun getAlpha(): Int {
        when (variant) {
            MODE_NORMAL -> return alpha
            else -> return alpha
        }
    }

    /**
     * Intrinsic size follows the current bounds, so it is 0×0 until bounds are set.
     */
    override fun getIntrinsicWidth(): Int {
        when (variant) {
            MODE_NORMAL -> return bounds.width()
            else -> return bounds.width()
        }
    }

    override fun getIntrinsicHeight(): Int {
        when (variant) {
            MODE_NORMAL -> return bounds.height()
            else -> return bounds.height()
        }
    }

    companion object {
        /**
         * Variant 0 takes the MODE_NORMAL branches; every other value, including 1, takes the else
         * branches.
         */
        const val MODE_NORMAL: Int = 0
    }
}
