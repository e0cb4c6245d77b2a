/*
 * Draws a square palette swatch: a rounded fill in the bound colour, either textured with the
 * keyboard bitmap or covered by the ball bitmap, then a thin border, a shadow bitmap, a text label
 * and an optional check badge. The constructor loads the bitmaps and fixes all geometry from the
 * scale. bind stores the per-item state that draw reads. draw reuses one Paint for almost every
 * shape, so it resets that paint's colour, style and transfer mode before each use.
 */
package app.pixelart

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.dradenex.coloring.crossstitch.R
import knitting.Symbols as ColorNames

class ColorSwatchDrawable : Drawable {

    private val resources: Resources
    private val size: Float
    private val baseSize: Float
    private val borderWidth: Float
    private val fillPaint: Paint
    private val tintPaint: Paint
    private val shadowBitmap: Bitmap
    private val keyboardBitmap: Bitmap
    private val ballBitmap: Bitmap
    private val scale: Float
    private val doneIcon: VectorDrawableCompat?
    private val textX: Float
    private val textY: Float
    private val outerBounds: RectF
    private val innerBounds: RectF
    private var fillColor: Int = Color.WHITE
    private var selected: Boolean = false
    private var showBadge: Boolean = false
    private var labelIndex: Int = 0
    /**
     * Stays 0 until bind sets it to 1, so an unbound swatch takes the keyboard-texture branch of
     * draw; cornerRadius likewise stays 0 (square corners) until bind.
     */
    private var mode: Int = 0
    private var cornerRadius = 0f

    constructor(
        resources: Resources,
        scale: Float
    ) : super() {
        this.resources = resources
        this.scale = scale

        // All geometry derives from this edge length, for example 76 px at scale 1 or 114 px at
        // scale 1.5.
        baseSize = 76 * scale
        size = baseSize
        borderWidth = resources.getDimensionPixelOffset(R.dimen.dimen_1dp) * scale

        fillPaint = Paint().apply {
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            // Label text is 40% of the edge, for example 30.4 px at scale 1.
            textSize = 0.4f * size
            isFakeBoldText = true
        }

        val fm = fillPaint.fontMetrics

        val cm = ColorMatrix()
        // Multiplies red, green and blue by 1.5 and keeps alpha, so a layer composited through
        // tintPaint comes out brighter, with channels clamped at 255.
        cm.setScale(1.5f, 1.5f, 1.5f, 1.0f)

        tintPaint = Paint().apply { colorFilter = ColorMatrixColorFilter(cm) }

        // These casts require bitmap drawables; any other drawable type makes the constructor
        // throw ClassCastException.
        shadowBitmap = (resources.getDrawable(R.drawable.ic_ashadow, null) as BitmapDrawable).bitmap
        keyboardBitmap = (resources.getDrawable(R.drawable.keyboard, null) as BitmapDrawable).bitmap
        ballBitmap = (resources.getDrawable(R.drawable.ic_colorball, null) as BitmapDrawable).bitmap

        doneIcon = VectorDrawableCompat.create(
            resources,
            R.drawable.ic_baseline_done_16,
            null
        )

        // Centres the label in the lower-left quarter of the inner square: at scale 1 with a 2 px
        // border, textX = 72 / 4 + 2 = 20.
        textX = (size - 2 * borderWidth) / 4f + borderWidth
        // The quarter-point is 72 / 4 * 3 + 2 = 56 in that example; ascent is negative, so adding
        // (-descent - ascent) / 2 moves the baseline down until the glyphs sit vertically centred
        // on that point.
        textY = (size - 2 * borderWidth) / 4f * 3f + borderWidth + (-fm.descent - fm.ascent) / 2f
        outerBounds = RectF(0.0f, 0.0f, size, size)
        // Inset by borderWidth on every side, so a fill of outerBounds shows as a ring around the
        // content.
        innerBounds = RectF(borderWidth, borderWidth, size - borderWidth, size - borderWidth)
    }

    /**
     * Switches draw to the ball-image branch, takes the corner radius from the 2dp dimension and
     * stores the item state; it does not invalidate, so a redraw must be requested separately.
     */
    fun bind(fillColor: Int, labelIndex: Int, selected: Boolean, showBadge: Boolean) {
        mode = 1
        this.fillColor = fillColor
        cornerRadius = resources.getDimensionPixelSize(R.dimen.dimen_2dp).toFloat()
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = Color.BLACK
        this.selected = selected
        this.showBadge = showBadge
        this.labelIndex = labelIndex
    }

    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        // Translating to the bounds origin lets every rect below use local 0..size coordinates;
        // the save taken above is restored at the end of draw.
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        // Selection fills the whole outer square; the inner content covers its middle, so only a
        // borderWidth-wide ring of this colour stays visible.
        if (selected) {
            fillPaint.color = -593330
            fillPaint.style = Paint.Style.FILL
            canvas.drawRoundRect(outerBounds, cornerRadius, cornerRadius, fillPaint)
        }

        // Mode 0 draws the keyboard texture inside a brightened layer; any other mode draws the ball image
        val layer: Int
        if (mode != 0) {
            fillPaint.style = Paint.Style.FILL
            fillPaint.color = fillColor
            fillPaint.isAntiAlias = true
            fillPaint.strokeJoin = Paint.Join.ROUND
            fillPaint.strokeCap = Paint.Cap.ROUND
            canvas.drawRoundRect(innerBounds, cornerRadius, cornerRadius, fillPaint)
            fillPaint.color = Color.argb(0x80, 0xff, 0xff, 0xff)
            // A 50% white wash over the fill lightens the base, and the layer then redraws full
            // colour with the ball bitmap composited on top.
            canvas.drawRoundRect(innerBounds, cornerRadius, cornerRadius, fillPaint)
            layer = canvas.saveLayer(borderWidth, borderWidth, size - borderWidth, size - borderWidth, null)
            fillPaint.color = fillColor
            fillPaint.style = Paint.Style.FILL
            canvas.drawRoundRect(innerBounds, cornerRadius, cornerRadius, fillPaint)
            fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            canvas.drawBitmap(ballBitmap, null as Rect?, innerBounds, fillPaint)
            canvas.restoreToCount(layer)
        } else {
            // Everything drawn in this branch lands in this layer and is composited back through
            // tintPaint, so it is brightened by 1.5x.
            val internalLayer = canvas.saveLayer(
                borderWidth,
                borderWidth,
                size - borderWidth,
                size - borderWidth,
                tintPaint
            )
            fillPaint.style = Paint.Style.FILL
            fillPaint.color = fillColor
            fillPaint.isAntiAlias = true
            fillPaint.strokeJoin = Paint.Join.ROUND
            fillPaint.strokeCap = Paint.Cap.ROUND
            canvas.drawRoundRect(innerBounds, cornerRadius, cornerRadius, fillPaint)
            // A 50% black pass darkens the base before the outer tint layer brightens it.
            fillPaint.color = Color.argb(0x80, 0, 0, 0)
            canvas.drawRoundRect(innerBounds, cornerRadius, cornerRadius, fillPaint)
            val internalLayer2 = canvas.saveLayer(borderWidth, borderWidth, size - borderWidth, size - borderWidth, null)
            fillPaint.color = fillColor
            fillPaint.style = Paint.Style.FILL
            canvas.drawRoundRect(innerBounds, cornerRadius, cornerRadius, fillPaint)
            // DST_IN keeps the colour fill only where the keyboard bitmap is opaque, so the tile
            // takes that bitmap's alpha shape.
            fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawBitmap(keyboardBitmap, null as Rect?, innerBounds, fillPaint)
            fillPaint.isAntiAlias = true
            fillPaint.isDither = true
            fillPaint.isFilterBitmap = true
            // The second keyboard pass multiplies in at alpha 114 of 255 (about 45%) to lay its
            // shading over the masked fill.
            fillPaint.alpha = 114
            fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
            canvas.drawBitmap(keyboardBitmap, null as Rect?, innerBounds, fillPaint)
            // Layers are restored innermost first, so the masked texture is flattened before the
            // tint layer applies.
            canvas.restoreToCount(internalLayer2)
            canvas.restoreToCount(internalLayer)
        }

        // Both branches leave an xfermode on the shared paint, and the keyboard branch also leaves
        // a reduced alpha; clearing them here keeps the border and label from compositing the same
        // way.
        fillPaint.alpha = 255
        fillPaint.xfermode = null
        fillPaint.color = -1715157820
        fillPaint.style = Paint.Style.STROKE
        fillPaint.strokeWidth = borderWidth
        canvas.drawRoundRect(innerBounds, cornerRadius, cornerRadius, fillPaint)
        fillPaint.strokeWidth = 0.0f
        fillPaint.color = -1
        // Drawn with no paint, so a filter passed to setColorFilter does not reach the shadow.
        canvas.drawBitmap(shadowBitmap, null, innerBounds, null)

        fillPaint.style = Paint.Style.FILL
        // The label is drawn with the paint colour set just above it, using the text size and
        // centring fixed in the constructor.
        canvas.drawText(ColorNames.chars[labelIndex], textX, textY, fillPaint)

        // The badge is drawn at two thirds of the icon's intrinsic size times scale and pinned to
        // the top-right corner: a 48 px icon at scale 1 becomes 32 px wide, placed at x = 76 - 32
        // - borderWidth.
        if (showBadge) {
            canvas.save()
            if (doneIcon != null) {
                canvas.translate(
                    baseSize - 2 * doneIcon.intrinsicWidth.toFloat() * scale / 3f - borderWidth,
                    borderWidth
                )
            }
            doneIcon?.setBounds(
                0,
                0,
                (2 * doneIcon.intrinsicWidth.toFloat() * scale / 3f).toInt(),
                (2 * doneIcon.intrinsicHeight.toFloat() * scale / 3f).toInt()
            )
            doneIcon?.draw(canvas)
            canvas.restore()
        }

        canvas.restoreToCount(saveCount)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
    }

    /**
     * Applies only to fillPaint, so it affects the fills, border and label but not the bitmaps
     * drawn with their own or no paint.
     */
    override fun setColorFilter(cf: ColorFilter?) {
        fillPaint.colorFilter = cf
    }

    override fun setBounds(rect: Rect) {
        super.setBounds(rect)
    }

    /**
     * Both intrinsic sizes are the 76 * scale edge truncated to Int, for example 114 at scale 1.5.
     */
    override fun getIntrinsicWidth(): Int {
        return baseSize.toInt()
    }

    override fun getIntrinsicHeight(): Int {
        return size.toInt()
    }
}
