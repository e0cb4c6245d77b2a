/*
 * Turns a picture into a cross-stitch grid that the player fills cell by cell, and draws its
 * symbols, stitches and mistakes with zoom, pan, undo and reward overlays. loadPattern quantizes
 * the picture, and initPixels builds the per-cell colour, painted and mistake arrays and their
 * alpha masks. onLoaded then sets ready; before that, drawing and touch do nothing. A stroke runs
 * from onTouch through paintAt into paint or erase and gathers cells in pendingPoints until the
 * finger lifts. Then recordPaint or recordErase pushes one undo entry and saves on saveDispatcher.
 * The matrix maps grid-pixel space, patternSize pixels per cell, to the screen, and the cell
 * arrays are indexed y * width + x.
 */
package com.dradenex.coloring.crossstitch.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.dradenex.coloring.crossstitch.Quantizer
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.model.Work
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import gesture.ScaleDetector
import gesture.TapDetector
import gesture.TapListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Stack
import java.util.concurrent.Executors
import knitting.BadgeDrawable
import knitting.CardDrawable
import knitting.KnittingScaleListener
import knitting.RemainingDrawable
import knitting.RemainingText
import knitting.RewardDrawable
import knitting.StitchRecord
import knitting.Symbols
import knitting.WheelDrawable
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import state.CardDrawables
import units.Dimens
import util.ScreenUtils
import wheel.WheelItem

/**
 * A Hilt-injected view that acts as its own touch listener and tap listener: onTouch hands every
 * event to the scale and tap detectors first and then runs its own down, move and up handling,
 * while the TapListener callbacks below handle single taps and press feedback.
 */
@AndroidEntryPoint
class KnittingView(context: Context, attrs: AttributeSet) : Hilt_KnittingView(context, attrs),
    View.OnTouchListener, TapListener {

    /**
     * Content width in grid-pixel space, which is patternSize times the number of cell columns. It
     * is set by initPixels and again on the first draw, and while it is 0 resetView and
     * normalZoomValue treat the view as not laid out.
     */
    private var blankWidth = 0
    /**
     * Content height in grid-pixel space (patternSize times the cell rows), the vertical partner
     * of blankWidth in every fit and centring calculation.
     */
    private var gridBlocks = 0
    /**
     * Float copies of the content size, used as the destination box for the original picture and
     * to clamp the visible range in onDraw and drawPixels.
     */
    private var drawWidth = 0f
    private var drawHeight = 0f
    /**
     * Decides what a moving finger does: 0 paints, 1 means the stroke began off a target cell and
     * is still undecided, 2 pans. ACTION_DOWN picks the value, and the undecided move branch turns
     * 1 into 0 or 2.
     */
    private var dragState = 0
    /**
     * Wall-clock time of the last ACTION_DOWN. A move within 250 ms of it that stays inside the
     * touch slop neither paints nor starts a pan.
     */
    private var lastTapTime = 0L
    /**
     * Wheel rotation when the finger went down, normalised to [0, 360). Dragging adds the change
     * in finger angle to it.
     */
    private var rotateStart = 0f
    /**
     * Finger angle at touch-down in degrees, from atan2(x - centreX, centreY - y): 0 is straight
     * above the view centre and angles grow toward the right. A long fling on lift also overwrites
     * it.
     */
    private var rotateLast = 0.0
    private var rotateTime = 0L
    /**
     * Finger angle and time sampled at most every 80 ms during a wheel drag. A lift more than 200
     * ms after touch-down measures fling speed against this sample instead of the down angle.
     */
    private var rotateVelocityAngle = 0.0
    private var rotateLastTime = 0L
    /**
     * ALPHA_8 mask with one pixel per cell. It holds 0 where the cell is painted and the other
     * value where it is not, and drawPixels uses it to hide unpainted cells.
     */
    private var gridBitmap: Bitmap? = null
    /**
     * Painted flag per cell, indexed y * width + x. It is shared with the save calls, and paint,
     * erase, repaint and unpaint change it together with gridBitmap.
     */
    var editPixels: BooleanArray? = null
    /**
     * Each cell's ARGB colour as read from the quantized pattern with getPixels. colorMapIdx turns
     * a colour into its palette index, and erase and unpaint restore src pixels from here.
     */
    private var colorIndexArray: IntArray? = null
    /**
     * ALPHA_8 mask holding 0 where a cell carries a mistake; initPixels, paint, repaint and
     * clearError keep it in step with errorPixels.
     */
    private var errorBitmap: Bitmap? = null
    /**
     * Mistake per cell: -1 means none, and any other value is the palette index that was wrongly
     * stitched there, stored as a byte. The erase path returns it so undo can put the mistake
     * back.
     */
    var errorPixels: ByteArray? = null
    /**
     * The quantized pattern, one pixel per cell. A wrong stitch overwrites its pixel with the
     * stitched colour so drawPixels shows it, and erase or unpaint restore the true colour from
     * colorIndexArray.
     */
    var src: Bitmap? = null
    /**
     * The full-resolution picture that loadPattern received. onDraw stretches it over the whole
     * content box as a faint backdrop when zoomed out or previewing.
     */
    var orgBmp: Bitmap? = null
    private var wheelDrawable: WheelDrawable? = null
    /**
     * Single-thread dispatcher created on attach, so saveWork calls from strokes, undo, redo and
     * card collection run one at a time in submission order.
     */
    var saveDispatcher: ExecutorCoroutineDispatcher? = null
    /**
     * When set, drawPixels draws this bitmap, filtered, in place of src; the gridBitmap mask still
     * hides unpainted cells. It is written through the cachedBitmap property.
     */
    var filledBmp: Bitmap? = null
        private set
    /**
     * False while the wheel is flying in. A move then ends the stroke and a new touch-down is
     * refused, and the wheel only takes drags once the fly-in or immediate show sets it true.
     */
    private var wheelReady = false
    private var previewBitmap: Bitmap? = null
    var knitBmp: Bitmap? = null
    private var cardDrawable: CardDrawable? = null
    private var badgeDrawable: BadgeDrawable? = null
    private var remainingDrawable: RemainingDrawable? = null
    /**
     * Palette index of the chosen colour. A negative value switches touch to eraser behaviour:
     * painted cells are erased and isTargetCell aims at mistake cells.
     */
    var selectedColorIdx = 0
    /**
     * 1 from touch-down until lift or a second finger's lift. The move branch only paints or pans
     * while it is 1.
     */
    var touchMode = 0
    /**
     * While true, paint, erase, repaint, unpaint, recordPaint and recordErase return without
     * touching any state.
     */
    var readonly = false
    /**
     * Set by onLoaded. onDraw and onTouch ignore the view until then, so the arrays and masks from
     * initPixels are in place first.
     */
    private var ready = false
    /**
     * On-screen size of the content at the fitted zoom, set by resetView. Multiplied by zoomRatio
     * it gives the current content size for pan clamping and tap clamping.
     */
    private var scaleX = 0f
    private var scaleY = 0f
    var scope: CoroutineScope? = null
    /**
     * Measured size from onMeasure. canvasWidth and canvasHeight are only aliases of these two
     * fields.
     */
    @JvmField var viewWidth = 0
    @JvmField var viewHeight = 0
    private var canvasWidth: Int
        get() = viewWidth
        set(value) { viewWidth = value }
    private var canvasHeight: Int
        get() = viewHeight
        set(value) { viewHeight = value }
    /**
     * Alpha of the dark wash that onDraw lays over the grid while a wheel or card is shown. It
     * ramps from 0 to 192 during their fly-in.
     */
    private var dimAlpha = 0
    /**
     * Non-zero while a test mode shows. The fitted zoom then fills the view instead of fitting it,
     * and the backdrop picture is opaque.
     */
    private var testMode = 0

    /**
     * Zoom relative to the fitted zoom. scaleBy keeps it between minZoomRatio and largeZoomValue /
     * normalZoomValue + 0.01, and resetView and resetZoom set it back to 1.
     */
    private var zoomRatio = 1.0f
    private val minZoomRatio = 1.0f
    private val lastPoint = PointF()
    private val downPoint = PointF()
    /**
     * Edge of one cell in grid-pixel space. Every cell-to-grid conversion multiplies or divides by
     * it, so the content size and symbol tiles follow from it.
     */
    var patternSize: Int = resources.getDimensionPixelOffset(R.dimen.dimen_40dp)
    private val srcRect = Rect()
    private val dstRect = RectF()
    private val cellRect = RectF()
    private val viewBounds = Rect()
    /**
     * Scratch space for three corner points (x, y pairs) mapped through an inverse matrix. It is
     * reused by onDraw and recordPaint and assumes main-thread use only.
     */
    private val tmpFloats = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f)
    /**
     * Colour tiles keyed by ARGB colour, one map per zoom band (large, medium, small). This view
     * only reads and recycles them; they are handed out through bitmapsByColor and its two
     * partners.
     */
    private val colorBmpLarge = HashMap<Int, Bitmap>()
    private val colorBmpMedium = HashMap<Int, Bitmap>()
    private val colorBmpSmall = HashMap<Int, Bitmap>()
    private val paintCache = Paint()
    /**
     * Per palette index, 128 slots. When the selected colour's slot is set, paintAt only stitches
     * cells of that colour and paint never records a mistake.
     */
    var protectColorIdxs = BooleanArray(128)
    /**
     * Per palette index flags that this view only forwards to saveWork.
     */
    var paintingColorIdxs = BooleanArray(128)
    /**
     * Resolved lazily from the context cast to ViewModelStoreOwner, so the view must be inflated
     * with an activity or other store owner as its context. It then shares that owner's model.
     */
    val viewModel: KnittingViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[KnittingViewModel::class.java]
    }
    private val lottieDrawable = LottieDrawable()
    private val swipeDrawable: Drawable = resources.getDrawable(R.drawable.swipe_down, null)
    /**
     * Colour to symbol string, filled in first-seen row-major order by initPixels, with the index,
     * list and set fields beside it.
     */
    var colorMapChar = HashMap<Int, String>()
    /**
     * Colour to palette index, in the same first-seen order. colorOf searches it backwards and
     * colorIdxAt and isColorAt read it forwards.
     */
    var colorMapIdx = HashMap<Int, Int>()
    var colorList = ArrayList<Int>()
    var colorSet2 = HashSet<Int>()
    val m = Matrix()
    /**
     * Cells touched by the current stroke. A painted cell maps to the selected index, and an
     * erased cell maps to the mistake byte erase returned (-1 if none), so recordErase and a
     * cancelling second finger can restore it.
     */
    private val pendingPoints = HashMap<Point, Int>()
    private val touchPoint = PointF(0f, 0f)
    /**
     * The last three finger angles of a wheel drag, newest first. They are used to drop samples
     * where the direction has just flipped.
     */
    private val angleHistory = DoubleArray(3)
    /**
     * Scratch inverse of matrix, recomputed by every toCell call.
     */
    val screenToSrcImgMatrix = Matrix()
    /**
     * Cells being stitched by the magic 3x3 pass. Membership is checked before painting, and the
     * set is emptied at the end of each stroke.
     */
    private val processingPoints = HashSet<Point>()
    /**
     * Each entry is one stroke's StitchRecords. Undo pops from here onto redoStack, and any new
     * stroke or erase clears redoStack.
     */
    private val undoStack = Stack<List<StitchRecord>>()
    private val redoStack = Stack<List<StitchRecord>>()
    private val symbolPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        color = -9675213
        typeface = Typeface.defaultFromStyle(1)
        isAntiAlias = true
    }
    private val selectedSymbolPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        color = -16777216
        typeface = Typeface.defaultFromStyle(1)
        isAntiAlias = true
    }
    private val shadePaint = Paint().apply {
        style = Paint.Style.FILL
        color = -16777216
        alpha = 35
    }
    private val symbolBmpLarge = HashMap<Int, Bitmap>()
    private val symbolBmpMedium = HashMap<Int, Bitmap>()
    private val symbolBmpSmall = HashMap<Int, Bitmap>()
    private val selectedSymbolBmpLarge = HashMap<Int, Bitmap>()
    private val selectedSymbolBmpMedium = HashMap<Int, Bitmap>()
    private val selectedSymbolBmpSmall = HashMap<Int, Bitmap>()
    /**
     * Inverse of matrix refreshed on every screenToImage call, so conversions always reflect the
     * current zoom and pan.
     */
    var screen2ImgMatrix = Matrix()
    /**
     * Wheel slot labels by slot index. spinWheel and onResult index this array with the slot index
     * of the sorted item list, so the values must stay ascending for labels and payouts to match.
     */
    val rewardBeans = intArrayOf(20, 40, 60, 80, 100, 120, 140, 999)
    /**
     * Extra drawables painted last in onDraw. addDrawable and removeDrawable maintain the list and
     * its invalidate callbacks.
     */
    private val overlayDrawables = ArrayList<Drawable>()

    private var patternDrawable: BitmapDrawable? = null
    private val wheelBitmap: Bitmap
    private val cardBitmap: Bitmap
    private var coverBitmap: Bitmap? = null
    private lateinit var coverPaint: Paint
    private var errorBmpSource: Bitmap? = null
    private lateinit var errorPaint: Paint

    /**
     * Reads the styled attributes: index 0 gives the cover tile behind symbols, index 1 the
     * mistake tile and index 7 the pattern drawable. coverPaint and errorPaint are lateinit and
     * only exist when 0 and 1 are set, yet onDraw and createSymbolBitmaps use them, so the layout
     * must supply both.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.KnittingView, 0, 0)
        if (ta.hasValue(2)) {
            ta.getDrawable(2) as BitmapDrawable
        }
        if (ta.hasValue(7)) {
            patternDrawable = ta.getDrawable(7) as BitmapDrawable
        }
        // Tiles drawn over finished cells that hold a wheel or a card.
        wheelBitmap = (context.getDrawable(R.drawable.wheel_pattern) as BitmapDrawable).bitmap
        cardBitmap = (context.getDrawable(R.drawable.card_pattern) as BitmapDrawable).bitmap

        val bgTexture = Paint().apply {
            isAntiAlias = false
            isDither = false
            isFilterBitmap = false
        }
        val bgBitmap = (context.getDrawable(R.drawable.ic_blank_outline) as BitmapDrawable).bitmap
        bgTexture.shader = BitmapShader(bgBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

        if (ta.hasValue(0)) {
            coverBitmap = (ta.getDrawable(0) as BitmapDrawable).bitmap
            coverPaint = Paint().apply {
                isAntiAlias = true
                isDither = true
                isFilterBitmap = true
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
            }
        }

        if (ta.hasValue(1)) {
            errorBmpSource = (ta.getDrawable(1) as BitmapDrawable).bitmap
            errorPaint = Paint().apply {
                isAntiAlias = true
                isDither = true
                isFilterBitmap = true
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
            }
        }

        // A TypedArray must be recycled once its values are read.
        ta.recycle()
    }

    private val scaleDetector = ScaleDetector(context, KnittingScaleListener(this))
    /**
     * Grid-pixel to screen transform made only of scale and translate. Index 0 of its values is
     * the scale, and indexes 2 and 5 are the translation. The starting 0.1 scale is replaced by
     * resetView once sizes are known.
     */
    private val matrix = Matrix().apply { setScale(0.1f, 0.1f) }
    private val floats9 = FloatArray(9)
    /**
     * The view is its own TapListener, so onSingleTapUp, onDown and onUp below receive this
     * detector's callbacks.
     */
    private val tapDetector = TapDetector(context, this)

    init {
        setOnTouchListener(this)
    }

    companion object {
        /** Offset that brings a translation back into the allowed range for the content size. */
        @JvmStatic
        fun clampOffset(translate: Float, viewSize: Float, contentSize: Float): Float {
            // The allowed translation range is [0, view - content] when the content fits, and
            // otherwise [view / 2 - content, view / 2], so at least half the view stays covered.
            // The result is the correction to add. Example: view 1000, content 3000, translate 700
            // gives upper 500 and returns -200.
            val upper: Float
            val lower: Float
            if (contentSize <= viewSize) {
                upper = viewSize - contentSize
                lower = 0.0f
            } else {
                upper = viewSize / 2
                lower = upper - contentSize
            }
            if (translate < lower) {
                return -translate + lower
            }
            if (translate > upper) {
                return -translate + upper
            }
            return 0.0f
        }

        /** The default the Java callbacks read before they reach the view. */
        const val defaultValue = 0

        /** The view's game state, for the Java animation listeners. */
        @JvmStatic
        fun viewModelOf(view: KnittingView): KnittingViewModel = view.viewModel

        @JvmStatic
        fun computeDelta(a: Double, b: Double): Double {
            // Inputs come from atan2 in (-180, 180]. Both are moved into [0, 360), and the
            // difference is wrapped into [-180, 180] so a drag across the bottom does not read as
            // a near-full turn. Example: a = 170, b = -170 becomes 190, difference -20.
            var d1 = a
            var d2 = b
            if (d1 < 0.0) d1 += 360.0
            if (d2 < 0.0) d2 += 360.0
            var d3 = d1 - d2
            if (d3 < -180.0) d3 += 360.0
            if (d3 > 180.0) d3 -= 360.0
            return d3
        }
    }

    /**
     * Cell size from the screen size: the smaller of screen/width and screen/height, times 1.5, is
     * rounded up to a step (5 under 80x80 cells, 3 up to 160x160, else 2) and clamped to [6, 36].
     * Example: 100x120 cells on 1080x2340 gives 10.8 x 1.5 = 16, step 3, so 18. Callers decide
     * whether to assign it to patternSize.
     */
    fun calcPatternSize(): Int {
        val width = src!!.width
        val height = src!!.height
        val size = (min(
            ScreenUtils.getScreenWidth(context).toFloat() / width,
            ScreenUtils.getScreenHeight(context).toFloat() / height
        ) * 1.5f).toInt()
        val step = if (width <= 160 && height <= 160) {
            if (width < 80 && height < 80) 5 else 3
        } else {
            2
        }
        val rem = size % step
        return min(max(6, if (rem != 0) size + step - rem else size), 36)
    }

    /**
     * Draws the original picture over the content box using the given matrix. After restoring, it
     * covers the whole canvas in screen space with a translucent light wash, so the picture shows
     * only faintly.
     */
    fun drawOriginal(canvas: Canvas, matrix: Matrix) {
        val paint = paintCache
        paint.isAntiAlias = true
        paint.isDither = true
        paint.isFilterBitmap = true
        paint.alpha = 255
        paint.xfermode = null
        val save = canvas.save()
        canvas.setMatrix(matrix)
        canvas.drawBitmap(orgBmp!!, null, RectF(0.0f, 0.0f, drawWidth, drawHeight), paint)
        canvas.restoreToCount(save)
        canvas.drawARGB(225, 235, 235, 235)
    }

    private val colorBmpMap: HashMap<Int, Bitmap>
        get() {
            // Picks the tile size band from the zoom: below medium zoom minus 0.01 small, below
            // 90% of large zoom medium, else large. onDraw chooses symbol sizes with the same
            // thresholds.
            val scale = currentScale.toDouble()
            if (scale < mediumZoomValue - 0.01) {
                return colorBmpSmall
            }
            if (scale < largeZoomValue * 0.9) {
                return colorBmpMedium
            }
            return colorBmpLarge
        }

    /**
     * Acts only when zoomed out below medium zoom. It chooses the mistake cell with the smallest
     * Chebyshev distance from the grid centre (ties keep the first in row order) and zooms there.
     */
    private fun locateFirstError() {
        val width = src!!.width
        val height = src!!.height
        val scale = currentScale
        val mediumZoom = mediumZoomValue
        val cellSize = mediumSize
        if (scale < mediumZoom) {
            val length = errorPixels!!.size
            var best = 9999999
            var x = -1.0f
            var y = -1.0f
            for (i in 0 until length) {
                if (errorPixels!![i].toInt() != -1) {
                    val col = i % width
                    val row = i / width
                    // Positions are in medium-zoom screen pixels because animateTo moves the
                    // translation to canvas/2 - x. Example: mediumSize 90, column 10 gives x =
                    // 900, which puts that cell's left edge at the view centre once the scale is
                    // medium.
                    val px = col * cellSize
                    val py = row * cellSize
                    val dist = max(abs(width / 2 - col), abs(height / 2 - row))
                    if (dist < best) {
                        best = dist
                        x = px
                        y = py
                    }
                }
            }
            if (!(x < 0.0f)) {
                animateTo(mediumZoom, x, y) {}
            }
        }
    }

    fun colorIdxAt(x: Int, y: Int): Int {
        // Returns -1 when the cell's colour was never given an index.
        return colorMapIdx[colorIndexArray!![y * src!!.width + x]] ?: -1
    }

    /**
     * Slides the remaining box up by its own height over 350 ms, then removes it from the overlay
     * and clears the field. If the box is already animating nothing happens, so a hide during its
     * slide-in is dropped.
     */
    fun hideRemaining() {
        val remaining = remainingDrawable ?: return
        val onHidden = {
            overlay.remove(remaining)
            remainingDrawable = null
        }
        if (!remaining.animating) {
            remaining.offset = 0.0f
            val anim = ValueAnimator.ofFloat(0.0f, -remaining.bounds.height().toFloat())
            anim.addUpdateListener {
                remaining.offset = it.animatedValue as Float
                remaining.invalidateSelf()
            }
            anim.doOnStart { remaining.animating = true }
            anim.doOnEnd {
                remaining.animating = false
                onHidden()
            }
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.duration = 350L
            anim.start()
        }
    }

    /**
     * Maps a grid-pixel point to view coordinates through the current matrix into a new PointF,
     * leaving the argument unchanged.
     */
    fun mapToScreen(point: PointF): PointF {
        val pts = floatArrayOf(point.x, point.y)
        matrix.mapPoints(pts)
        return PointF(pts[0], pts[1])
    }

    fun mapPointsToScreen(pts: FloatArray) {
        matrix.mapPoints(pts)
    }

    /**
     * Returns 0 on success and -1 on any failure, with every exception logged and swallowed. The
     * order is scale to width x height cells, quantize to colorCount, take a mutable copy for the
     * later setPixel calls, build cell data, then render symbols and load the reward animation.
     */
    suspend fun loadPattern(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        colorCount: Int,
        edits: BooleanArray?,
        errors: ByteArray?
    ): Int {
        try {
            orgBmp = bitmap
            val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
            val quantized = quantize(scaled, colorCount)
            val pattern = quantized.copy(scaled.config, true)
            // Intermediates are compared by reference because a scale or copy can yield the same
            // object. Only bitmaps that are neither the caller's original nor the kept pattern are
            // recycled.
            if (scaled != orgBmp && pattern != scaled) {
                scaled.recycle()
            }
            if (pattern != quantized && quantized != orgBmp) {
                quantized.recycle()
            }
            // A pattern that shares a recycled bitmap cannot be used, so loading fails.
            if (pattern.isRecycled) {
                return -1
            }
            // initPixels must run before createSymbolBitmaps and before paletteSize is read, since
            // it fills the colour maps and the counts the view model needs.
            initPixels(pattern, edits, errors)
            viewModel.paletteSize = colorCount
            createSymbolBitmaps(colorCount)
            // The Lottie composition is loaded synchronously from a raw resource, so this call
            // blocks its coroutine until parsing ends. showReward later plays it.
            val result = LottieCompositionFactory.fromRawResSync(context, R.raw.beansfly)
            lottieDrawable.setComposition(result.value)
            return 0
        } catch (e: Exception) {
            Log.e("Knitting", e.message, e)
            return -1
        }
    }

    /**
     * One row-major pass gives each new colour the next symbol and palette index, counts required
     * and correctly painted cells per index (128 slots), and fills both masks. Symbols.chars needs
     * at least as many entries as there are colours.
     */
    suspend fun initPixels(bitmap: Bitmap, edits: BooleanArray?, errors: ByteArray?) {
        val width = bitmap.width
        val height = bitmap.height
        val size = width * height
        colorIndexArray = IntArray(size)
        editPixels = edits ?: BooleanArray(size)
        val editMask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        val errorMask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        // With no saved mistakes a fresh array is used, and the loop sets every byte to -1,
        // because a zero byte would read as a mistake of colour 0.
        errorPixels = errors ?: ByteArray(size)
        val editColors = IntArray(size)
        val errorColors = IntArray(size)
        val totals = IntArray(128)
        val filled = IntArray(128)
        bitmap.getPixels(colorIndexArray!!, 0, width, 0, 0, width, height)
        var nextIdx = 0
        for (row in 0 until height) {
            for (col in 0 until width) {
                val index = width * row + col
                val color = colorIndexArray!![index]
                if (colorMapChar[color] == null) {
                    colorMapChar[color] = Symbols.chars[nextIdx]
                    colorMapIdx[color] = nextIdx
                    colorList.add(color)
                    nextIdx++
                }
                if (errors == null) {
                    errorPixels!![index] = -1
                }
                // A cell counts as filled only when it is painted and carries no mistake, so wrong
                // stitches never advance a colour's progress.
                totals[colorMapIdx[color]!!]++
                if (editPixels!![index] && errorPixels!![index].toInt() == -1) {
                    filled[colorMapIdx[color]!!]++
                }
                // Painted cells get 0 in the painted mask and mistaken cells get 0 in the mistake
                // mask; all other cells get the non-zero value.
                editColors[index] = if (editPixels!![index]) 0 else -16777216
                errorColors[index] = if (errorPixels!![index].toInt() != -1) 0 else -16777216
            }
        }
        editMask.setPixels(editColors, 0, width, 0, 0, width, height)
        errorMask.setPixels(errorColors, 0, width, 0, 0, width, height)
        src = bitmap
        gridBitmap = editMask
        errorBitmap = errorMask
        // Lucky points are set only on a fresh start. The formula is max(5, cells / 8000 *
        // per-block value), with integer division done first and a remote value of 0 or less
        // replaced by 5. Example: 200x200 cells gives 40000 / 8000 = 5, times 5 = 25; 100x60 gives
        // 0, so 5.
        if (edits == null) {
            val points = Firebase.remoteConfig.getLong("initLuckyPoints")
            val perBlock = if (points <= 0L) 5L else points
            viewModel.initLuckyPoints = max(5, size / 8000 * perBlock.toInt())
        }
        viewModel.requiredCounts = totals
        viewModel.paintedCounts = filled
        viewModel.updateLockMask()
        viewModel.gridWidth = width
        viewModel.gridHeight = height
        // Content size in grid-pixel space, derived from the current patternSize, so patternSize
        // must be set before this runs.
        blankWidth = patternSize * width
        gridBlocks = patternSize * height
        drawWidth = blankWidth.toFloat()
        drawHeight = gridBlocks.toFloat()
    }

    fun createSymbolBitmaps(count: Int) {
        // The tile edge is patternSize capped at 120, and the text size is half of that capped at
        // 64. The baseline offset (descent - ascent) / 2 - descent centres the glyph box
        // vertically on half. Example: patternSize 36 gives 36-pixel tiles with 18-pixel text.
        val size = min(patternSize, 120) * 1.0f
        val half = size * 0.5f
        val textSize = min(half, 64.0f)
        symbolPaint.textSize = textSize
        symbolPaint.alpha = 255
        selectedSymbolPaint.textSize = textSize
        selectedSymbolPaint.alpha = 255
        val fontMetrics = symbolPaint.fontMetrics
        val descent = fontMetrics.descent
        val baseline = (descent - fontMetrics.ascent) * 0.5f - descent
        val rect = RectF(0.0f, 0.0f, size, size)
        val chars = Symbols.chars
        // The plain set of tiles: cover tile plus symbol, stored at full size and scaled to 75%
        // and 50% for the medium and small zoom bands.
        for (i in 0 until count) {
            val s = chars[i]
            val px = size.toInt()
            val bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(coverBitmap!!, null, rect, coverPaint)
            canvas.drawText(s, half, half + baseline, symbolPaint)
            symbolBmpLarge[i] = bitmap
            val d = size.toDouble()
            val medium = (0.75 * d).toInt()
            symbolBmpMedium[i] = Bitmap.createScaledBitmap(bitmap, medium, medium, true)
            val small = (d * 0.5).toInt()
            symbolBmpSmall[i] = Bitmap.createScaledBitmap(bitmap, small, small, true)
        }
        // The selected set: the same tiles with a translucent shade drawn under a second symbol
        // paint, used in onDraw for cells of the selected colour.
        for (i in 0 until count) {
            val s = chars[i]
            val px = size.toInt()
            val bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(coverBitmap!!, null, rect, coverPaint)
            canvas.drawRect(rect, shadePaint)
            canvas.drawText(s, half, half + baseline, selectedSymbolPaint)
            selectedSymbolBmpLarge[i] = bitmap
            val d = size.toDouble()
            val medium = (d * 0.75).toInt()
            selectedSymbolBmpMedium[i] = Bitmap.createScaledBitmap(bitmap, medium, medium, true)
            val small = (d * 0.5).toInt()
            selectedSymbolBmpSmall[i] = Bitmap.createScaledBitmap(bitmap, small, small, true)
        }
    }

    /**
     * Starts the level from the loaded state. A new work has 0 mistakes and every cell remaining,
     * while saved work restores mistake and remaining counts plus lock and paint flags.
     */
    fun onLoaded(work: Work?, errors: ByteArray?, edits: BooleanArray?) {
        viewModel.zoomLive.value = currentScale
        if (work == null) {
            val width = src!!.width
            viewModel.onLevelStart(0, src!!.height * width)
        } else {
            viewModel.onLevelStart(work.getErrorNum(errors), work.getRemainNum(edits))
            val lockData = work.booleanArrayLockData
            val paintData = work.booleanArrayPaintData
            if (lockData != null || paintData != null) {
                val state = viewModel.stateLive.value!!
                if (lockData != null) {
                    state.locked = lockData
                }
                if (paintData != null) {
                    state.painted = paintData
                }
                viewModel.stateLive.value = state
            }
        }
        // A wheel left open at the last save is shown again at once, without its fly-in.
        val point = viewModel.wheelPoint.value
        if (point != null && wheelDrawable == null) {
            showWheel(point, true)
        }
        // ready opens drawing and touch. The first save after it runs on the IO dispatcher rather
        // than saveDispatcher.
        ready = true
        scope?.launch(Dispatchers.IO) { viewModel.saveWork(editPixels!!, errorPixels!!, protectColorIdxs, paintingColorIdxs) }
    }

    fun isCardCell(point: Point): Boolean {
        // A card cell holds an uncollected card (collectCard removes the key) and has been
        // stitched without a mistake.
        return viewModel.usedPoints.containsKey(point) && isPainted(point.x, point.y) && !hasError(point.x, point.y)
    }

    fun isColorAt(x: Int, y: Int, colorIdx: Int): Boolean {
        if (colorIdx < 0) {
            return false
        }
        // An unmapped colour falls back to index 0 here, unlike colorIdxAt, which returns -1.
        return (colorMapIdx[colorIndexArray!![y * src!!.width + x]] ?: 0) == colorIdx
    }

    fun hasError(x: Int, y: Int): Boolean {
        // Works on the stored mistake byte only; -1 means clean.
        return errorPixels!![y * src!!.width + x].toInt() != -1
    }

    fun isWheelCell(point: Point): Boolean {
        // A wheel cell is one of the view model's lucky points, stitched without a mistake.
        return viewModel.luckyPoints.contains(point) && isPainted(point.x, point.y) && !hasError(point.x, point.y)
    }

    fun isMagicActive(): Boolean {
        // Magic needs a chosen colour, a positive painting count and no pause.
        if (selectedColorIdx < 0) {
            return false
        }
        return (viewModel.paintingCountLive.value ?: 0) > 0 && !viewModel.magicPaused
    }

    fun canPaint(): Boolean {
        // Painting needs at least medium zoom, allowing 0.01 of slack, and a chosen colour, so it
        // is always false in eraser mode.
        if (currentScale < mediumZoomValue - 0.01) {
            return false
        }
        return selectedColorIdx >= 0
    }

    fun isPainted(x: Int, y: Int): Boolean {
        return editPixels!![y * src!!.width + x]
    }

    /**
     * A target is an in-bounds cell that is either an unpainted cell of the selected colour or, in
     * eraser mode, a cell with a mistake. ACTION_DOWN and the move branch use it to choose
     * painting over panning.
     */
    fun isTargetCell(point: Point): Boolean {
        val x = point.x
        val y = point.y
        var result = false
        if (x >= 0 && y >= 0) {
            if (x < src!!.width) {
                if (y < src!!.height &&
                    (isColorAt(x, y, selectedColorIdx) && !isPainted(x, y) || selectedColorIdx < 0 && hasError(x, y))
                ) {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Draws the stitched layer for the visible grid-pixel rectangle and returns the saveLayer
     * count, which the caller restores after drawing symbols. The layer spans the canvas so
     * DST_OUT masking only affects what is drawn inside it, not the backdrop picture.
     */
    fun drawPixels(canvas: Canvas, matrix: Matrix, left: Float, top: Float, right: Float, bottom: Float): Int {
        val layer = canvas.saveLayer(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat(), null)
        canvas.setMatrix(matrix)
        val filled = filledBmp
        val dst = dstRect
        val paint = paintCache
        val from = srcRect
        if (filled == null) {
            // Only the visible cells, plus a one-cell margin, are copied. dst is rebuilt from the
            // integer rectangle so cells line up. Example: 100 cells over 3600 grid pixels gives
            // ratio 1/36; a visible left of 730 becomes cell 19, drawn from 684.
            val ratio = src!!.width / drawWidth
            from.left = max((left * ratio).toInt() - 1, 0)
            from.top = max((top * ratio).toInt() - 1, 0)
            from.right = min((right * ratio).toInt() + 1, src!!.width)
            from.bottom = min((bottom * ratio).toInt() + 1, src!!.height)
            dst.left = from.left / ratio
            dst.top = from.top / ratio
            dst.right = from.right / ratio
            dst.bottom = from.bottom / ratio
            paint.isAntiAlias = false
            paint.isDither = false
            paint.isFilterBitmap = false
            paint.alpha = 255
            paint.xfermode = null
            canvas.drawBitmap(src!!, from, dst, paint)
            paint.isAntiAlias = false
            paint.isDither = false
            paint.isFilterBitmap = false
            paint.alpha = 255
            // The mask is drawn with DST_OUT, so cells whose mask is 0 keep the colour just drawn
            // and the others are masked out of the layer.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            canvas.drawBitmap(gridBitmap!!, from, dst, paint)
        } else {
            // The cached bitmap can have a different resolution from one pixel per cell, so it is
            // drawn filtered with its own ratio, and the mask is drawn again at the src ratio.
            paint.isAntiAlias = true
            paint.isDither = true
            paint.isFilterBitmap = true
            paint.alpha = 255
            paint.xfermode = null
            val ratio = filled.width / drawWidth
            from.left = max((left * ratio).toInt() - 1, 0)
            from.top = max((top * ratio).toInt() - 1, 0)
            from.right = min((right * ratio).toInt() + 1, filled.width)
            from.bottom = min((bottom * ratio).toInt() + 1, filled.height)
            dst.left = from.left / ratio
            dst.top = from.top / ratio
            dst.right = from.right / ratio
            dst.bottom = from.bottom / ratio
            canvas.drawBitmap(filled, from, dst, paint)
            paint.isAntiAlias = false
            paint.isDither = false
            paint.isFilterBitmap = false
            paint.alpha = 255
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            val srcRatio = src!!.width / drawWidth
            from.left = max((left * srcRatio).toInt() - 1, 0)
            from.top = max((top * srcRatio).toInt() - 1, 0)
            from.right = min((right * srcRatio).toInt() + 1, src!!.width)
            from.bottom = min((bottom * srcRatio).toInt() + 1, src!!.height)
            dst.left = from.left / srcRatio
            dst.top = from.top / srcRatio
            dst.right = from.right / srcRatio
            dst.bottom = from.bottom / srcRatio
            canvas.drawBitmap(gridBitmap!!, from, dst, paint)
        }
        return layer
    }

    /**
     * Shrinks the card from min(width, height) to nothing while its centre travels from the view
     * centre to target over 400 ms, then dismisses it. Each frame reads cardDrawable again, so
     * frames after dismissal skip.
     */
    fun flyTo(target: PointF) {
        val anim = ValueAnimator.ofFloat(0.0f, 1.0f)
        val dx = target.x - canvasWidth / 2
        val dy = target.y - canvasHeight / 2
        val size = min(canvasWidth, canvasHeight)
        anim.addUpdateListener {
            val value = it.animatedValue as Float
            val card = cardDrawable ?: return@addUpdateListener
            val half = size * (1 - value) / 2
            val cx = canvasWidth / 2f + dx * value
            val cy = canvasHeight / 2f + dy * value
            card.bounds = Rect((cx - half).toInt(), (cy - half).toInt(), (cx + half).toInt(), (cy + half).toInt())
        }
        anim.doOnEnd { dismissCard() }
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.duration = 400L
        anim.start()
    }

    /**
     * Collect's fly from the card's cell [point]: the card flies back into that cell and is put
     * away, unless a flyTo started after this one (to the toolbar) overrides its course.
     */
    fun setFlyStart(point: Point) {
        // The cell centre in grid pixels is (x + 0.5) * patternSize, mapped to the screen before
        // the fly.
        flyTo(mapToScreen(PointF((point.x + 0.5f) * patternSize, (point.y + 0.5f) * patternSize)))
    }

    /** Scrolls so that the given screen point ends up in the middle of the view. */
    fun scrollToScreenPoint(pts: FloatArray) {
        // Each frame translates by the change in animated fraction, not to an absolute position,
        // so this scroll adds to any other matrix change made while it runs. Example: a point 300
        // px right of centre moves left by 300 px in total.
        val anim = ValueAnimator.ofFloat(0.0f, 1.0f)
        val dx = canvasWidth / 2 - pts[0]
        val dy = canvasHeight / 2 - pts[1]
        var last = 0f
        anim.addUpdateListener {
            val value = it.animatedValue as Float
            matrix.postTranslate(dx * (value - last), dy * (value - last))
            last = value
            invalidate()
        }
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.duration = 350L
        anim.start()
    }

    /** Searches outward ring by ring from the screen center for an unpainted cell of the given color. */
    fun findNextColor(colorIdx: Int, screenCenterPoint: PointF): Boolean {
        try {
            val pts = floatArrayOf(screenCenterPoint.x, screenCenterPoint.y)
            screenToImage(pts)
            val width = src!!.width
            val height = src!!.height
            val lastCol = width - 1
            val col = max(0, min((pts[0] / patternSize).toInt(), lastCol))
            val lastRow = height - 1
            val row = max(0, min((pts[1] / patternSize).toInt(), lastRow))
            val color = colorOf(colorIdx)
            // The largest ring is the distance from the start cell to the farthest edge, so the
            // last ring reaches every cell of the grid.
            val maxRing = max(max(col, width - col - 1), max(row, height - row - 1))
            if (maxRing >= 0) {
                var ring = 0
                while (true) {
                    // Each ring checks its top row, then its bottom row, then its left and right
                    // columns. Clipped parts outside the grid are skipped, and ring 0 is the start
                    // cell itself.
                    val top = row - ring
                    if (top >= 0) {
                        var x = max(col - ring, 0)
                        val end = min(col + ring, lastCol)
                        if (x <= end) {
                            while (true) {
                                val index = width * top + x
                                if (!editPixels!![index] && colorIndexArray!![index] == color) {
                                    val target = floatArrayOf(
                                        (index % width).toFloat() * patternSize,
                                        (index / width).toFloat() * patternSize
                                    )
                                    matrix.mapPoints(target)
                                    scrollToScreenPoint(target)
                                    return true
                                }
                                if (x == end) break
                                x++
                            }
                        }
                    }
                    val bottom = row + ring
                    if (bottom < height) {
                        var x = max(col - ring, 0)
                        val end = min(col + ring, lastCol)
                        if (x <= end) {
                            while (true) {
                                val index = width * bottom + x
                                if (!editPixels!![index] && colorIndexArray!![index] == color) {
                                    val target = floatArrayOf(
                                        (index % width).toFloat() * patternSize,
                                        (index / width).toFloat() * patternSize
                                    )
                                    matrix.mapPoints(target)
                                    scrollToScreenPoint(target)
                                    return true
                                }
                                if (x == end) break
                                x++
                            }
                        }
                    }
                    val leftCol = col - ring
                    if (leftCol >= 0) {
                        // Side columns run from top + 1 to bottom - 1 because the corners belong
                        // to the top and bottom rows already scanned.
                        var y = max(top + 1, 0)
                        val end = min(bottom - 1, lastRow)
                        if (y <= end) {
                            while (true) {
                                val index = width * y + leftCol
                                if (!editPixels!![index] && colorIndexArray!![index] == color) {
                                    val target = floatArrayOf(
                                        (index % width).toFloat() * patternSize,
                                        (index / width).toFloat() * patternSize
                                    )
                                    matrix.mapPoints(target)
                                    scrollToScreenPoint(target)
                                    return true
                                }
                                if (y == end) break
                                y++
                            }
                        }
                    }
                    val rightCol = col + ring
                    if (rightCol < width) {
                        var y = max(top + 1, 0)
                        val end = min(bottom - 1, lastRow)
                        if (y <= end) {
                            while (true) {
                                val index = width * y + rightCol
                                if (!editPixels!![index] && colorIndexArray!![index] == color) {
                                    val target = floatArrayOf(
                                        (index % width).toFloat() * patternSize,
                                        (index / width).toFloat() * patternSize
                                    )
                                    matrix.mapPoints(target)
                                    scrollToScreenPoint(target)
                                    return true
                                }
                                if (y == end) break
                                y++
                            }
                        }
                    }
                    if (ring == maxRing) {
                        return false
                    }
                    ring++
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Handles one stroke point. With magic active it stitches the 3x3 block around the cell.
     * Otherwise it stitches one unpainted cell, erases a painted cell in eraser mode, or reports
     * the tap. Every changed cell goes into pendingPoints for the stroke's undo entry.
     */
    fun paintAt(pos: PointF) {
        val point = toCell(pos)
        val x = point.x
        val y = point.y
        if (x >= 0 && y >= 0) {
            val paintable = canPaint()
            val pending = pendingPoints
            if (paintable) {
                if (isMagicActive()) {
                    // The magic point is published first and magic is checked again, since
                    // observers of magicPoint can change the magic state.
                    viewModel.magicPoint.value = point
                    if (isMagicActive()) {
                        // The block is clipped to the grid, so an edge cell covers 2x3 or 2x2
                        // cells. Only unpainted cells of the selected colour inside it are
                        // stitched.
                        var left = max(0, point.x - 1)
                        val right = min(point.x + 1, src!!.width - 1)
                        val top = max(0, point.y - 1)
                        val bottom = min(point.y + 1, src!!.height - 1)
                        if (left <= right && top <= bottom) {
                            var painted = 0
                            if (left <= right) {
                                while (true) {
                                    if (top <= bottom) {
                                        var row = top
                                        while (true) {
                                            val cell = Point(left, row)
                                            val cx = cell.x
                                            val cy = cell.y
                                            val processing = processingPoints
                                            if (!processing.contains(cell) && !isPainted(cx, cy) &&
                                                isColorAt(cx, cy, selectedColorIdx)
                                            ) {
                                                processing.add(cell)
                                                if (isColorAt(cx, cy, selectedColorIdx)) {
                                                    pending[cell] = selectedColorIdx
                                                    paint(cx, cy, selectedColorIdx)
                                                    viewModel.paintedPoint.value = cell
                                                    processing.remove(cell)
                                                    painted++
                                                }
                                            }
                                            if (row == bottom) break
                                            row++
                                        }
                                    }
                                    if (left == right) break
                                    left++
                                }
                            }
                            // The magic count goes down by the number of cells actually stitched.
                            // Example: 5 matching cells in the block take a count of 12 to 7.
                            if (painted > 0) {
                                val magicCount = viewModel.paintingCountLive
                                magicCount.value = (viewModel.paintingCountLive.value ?: 0) - painted
                            }
                        }
                    }
                    return
                }
                if (!isPainted(x, y)) {
                    val idx = selectedColorIdx
                    // A cell is stitched if it has the right colour, or if the colour is
                    // unprotected and magic is off; a wrong stitch then becomes a mistake inside
                    // paint.
                    if (idx < 0 || !protectColorIdxs[idx] && !isMagicActive() || isColorAt(x, y, selectedColorIdx)) {
                        paint(x, y, selectedColorIdx)
                        pending[point] = selectedColorIdx
                        viewModel.paintedPoint.value = point
                        return
                    }
                }
            }
            // In eraser mode the erased cell's old mistake byte is kept, so cancelling or undoing
            // can put the mistake back.
            if (selectedColorIdx < 0 && isPainted(x, y)) {
                pending[point] = erase(x, y)
                invalidate()
                return
            }
            // Nothing was changed, so the cell is reported as a plain tap unless magic is running.
            if (!isMagicActive()) {
                viewModel.tappedPoint.value = point
            }
        }
    }

    /**
     * Zoomed out, a tap zooms to medium around the tapped point. A tap on the remaining box finds
     * the next cell of the selected colour, and a tap on the badge finds the nearest mistake. The
     * two hit tests use the point after clamping.
     */
    override fun onSingleTapUp(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        var x = event.x
        var y = event.y
        if (currentScale < mediumZoomValue - 0.01) {
            // When the content is narrower or shorter than the view, the tap is clamped onto the
            // content. Example: view 1080, content 900 clamps x into [90, 990], so the zoom
            // centres on the picture and not on empty margin.
            val contentWidth = scaleX * zoomRatio
            val viewWidth = canvasWidth.toFloat()
            if (contentWidth < viewWidth) {
                val two = 2f
                val lower = max((viewWidth - contentWidth) / two, x)
                val width2 = scaleX * zoomRatio
                x = min((canvasWidth - width2) / two + width2, lower)
            }
            val contentHeight = scaleY * zoomRatio
            val viewHeight = canvasHeight.toFloat()
            if (contentHeight < viewHeight) {
                val two = 2f
                val lower = max((viewHeight - contentHeight) / two, y)
                val height2 = scaleY * zoomRatio
                y = min((canvasHeight - height2) / two + height2, lower)
            }
            zoomTo(mediumZoomValue, x, y) {}
        }
        val remaining = remainingDrawable
        if (remaining != null && remaining.bounds.contains(x.toInt(), y.toInt()) && ready) {
            if (currentScale > mediumZoomValue - 0.01) {
                // Zoomed in it scrolls from the view centre. Zoomed out, locateColor zooms to the
                // nearest unpainted cell of that colour.
                findNextColor(selectedColorIdx, PointF(canvasWidth / 2.0f, canvasHeight / 2.0f))
            } else {
                locateColor {}
            }
        }
        val badge = badgeDrawable
        if (badge != null && badge.bounds.contains(x.toInt(), y.toInt()) && ready) {
            if (currentScale > mediumZoomValue - 0.01) {
                // Searches for the nearest mistake with the same ring order as findNextColor and
                // scrolls it to the centre. Exceptions are swallowed, and the tap is always
                // consumed.
                try {
                    val pts = floatArrayOf(canvasWidth / 2.0f, canvasHeight / 2.0f)
                    screenToImage(pts)
                    val width = src!!.width
                    val height = src!!.height
                    val lastCol = width - 1
                    val col = max(0, min((pts[0] / patternSize).toInt(), lastCol))
                    val lastRow = height - 1
                    val row = max(0, min((pts[1] / patternSize).toInt(), lastRow))
                    val maxRing = max(max(col, width - col - 1), max(row, height - row - 1))
                    if (maxRing >= 0) {
                        var ring = 0
                        while (true) {
                            val top = row - ring
                            if (top >= 0) {
                                var cx = max(col - ring, 0)
                                val end = min(col + ring, lastCol)
                                if (cx <= end) {
                                    while (true) {
                                        val index = width * top + cx
                                        if (errorPixels!![index].toInt() != -1) {
                                            val target = floatArrayOf(
                                                (index % width).toFloat() * patternSize,
                                                (index / width).toFloat() * patternSize
                                            )
                                            matrix.mapPoints(target)
                                            scrollToScreenPoint(target)
                                            return true
                                        }
                                        if (cx == end) break
                                        cx++
                                    }
                                }
                            }
                            val bottom = row + ring
                            if (bottom < height) {
                                var cx = max(col - ring, 0)
                                val end = min(col + ring, lastCol)
                                if (cx <= end) {
                                    while (true) {
                                        val index = width * bottom + cx
                                        if (errorPixels!![index].toInt() != -1) {
                                            val target = floatArrayOf(
                                                (index % width).toFloat() * patternSize,
                                                (index / width).toFloat() * patternSize
                                            )
                                            matrix.mapPoints(target)
                                            scrollToScreenPoint(target)
                                            return true
                                        }
                                        if (cx == end) break
                                        cx++
                                    }
                                }
                            }
                            val leftCol = col - ring
                            if (leftCol >= 0) {
                                var cy = max(top + 1, 0)
                                val end = min(bottom - 1, lastRow)
                                if (cy <= end) {
                                    while (true) {
                                        val index = width * cy + leftCol
                                        if (errorPixels!![index].toInt() != -1) {
                                            val target = floatArrayOf(
                                                (index % width).toFloat() * patternSize,
                                                (index / width).toFloat() * patternSize
                                            )
                                            matrix.mapPoints(target)
                                            scrollToScreenPoint(target)
                                            return true
                                        }
                                        if (cy == end) break
                                        cy++
                                    }
                                }
                            }
                            val rightCol = col + ring
                            if (rightCol < width) {
                                var cy = max(top + 1, 0)
                                val end = min(bottom - 1, lastRow)
                                if (cy <= end) {
                                    while (true) {
                                        val index = width * cy + rightCol
                                        if (errorPixels!![index].toInt() != -1) {
                                            val target = floatArrayOf(
                                                (index % width).toFloat() * patternSize,
                                                (index / width).toFloat() * patternSize
                                            )
                                            matrix.mapPoints(target)
                                            scrollToScreenPoint(target)
                                            return true
                                        }
                                        if (cy == end) break
                                        cy++
                                    }
                                }
                            }
                            if (ring == maxRing) {
                                return true
                            }
                            ring++
                        }
                    }
                } catch (e: Exception) {
                }
            } else {
                locateFirstError()
            }
        }
        return true
    }

    /**
     * Pressing the remaining box or badge dims it to alpha 191; onUp restores 255. Only bounds are
     * checked, not readiness.
     */
    override fun onDown(event: MotionEvent) {
        val remaining = remainingDrawable
        if (remaining != null && remaining.bounds.contains(event.x.toInt(), event.y.toInt())) {
            remaining.pressAlpha = 191
            remaining.invalidateSelf()
        }
        val badge = badgeDrawable
        if (badge != null && badge.bounds.contains(event.x.toInt(), event.y.toInt())) {
            badge.alpha = 191
            badge.invalidateSelf()
        }
    }

    override fun onUp() {
        val remaining = remainingDrawable
        if (remaining != null && remaining.pressAlpha != 255) {
            remaining.pressAlpha = 255
            remaining.invalidateSelf()
        }
        val badge = badgeDrawable
        if (badge != null && badge.alpha != 255) {
            badge.alpha = 255
            badge.invalidateSelf()
        }
    }

    /** Reduces the bitmap to the given number of colors with pngnq through the cache directory. */
    @Throws(IOException::class)
    fun quantize(bitmap: Bitmap, colors: Int): Bitmap {
        // The fixed cache file names mean two concurrent quantizations would overwrite each other.
        // The native pngnq call writes its result beside the input with a -nq8 suffix, which is
        // decoded here. A null decode surfaces as an exception that loadPattern turns into -1.
        val file = File(context.cacheDir, "cross_stitch_pattern.png")
        val stream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.close()
        Quantizer().pngnq(file.absolutePath, context.cacheDir.absolutePath, colors)
        return BitmapFactory.decodeFile(File(context.cacheDir, "cross_stitch_pattern-nq8.png").absolutePath)
    }

    /**
     * Replays the newest undone stroke: paint records are stitched again and erase records erased
     * again, then the entry moves back to undoStack. paint judges mistakes by the current
     * selection and protection, not by the state when the stroke was made.
     */
    fun redo() {
        val stack = redoStack
        if (stack.empty()) {
            return
        }
        val list = stack.pop()
        for (record in list) {
            val painted = record.painted
            val y = record.y
            val x = record.x
            if (painted) {
                paint(x, y, record.colorIdx)
                continue
            }
            erase(x, y)
        }
        undoStack.push(list)
        viewModel.canUndo.value = true
        // Redo stays available only while more undone strokes remain.
        viewModel.canRedo.value = !stack.empty()
        invalidate()
        viewModel.pushProgress()
        viewModel.pushLevel()
        refreshFinishedColors()
        scope?.launch(saveDispatcher!!) { viewModel.saveWork(editPixels!!, errorPixels!!, protectColorIdxs, paintingColorIdxs) }
    }

    fun removeDrawable(drawable: Drawable) {
        overlayDrawables.remove(drawable)
        invalidate(drawable.bounds)
        // The old bounds are invalidated before the callback is cleared, so the area it covered is
        // redrawn without it.
        drawable.callback = null
    }

    fun screenToImage(fa: FloatArray) {
        screen2ImgMatrix.reset()
        // The inverse is rebuilt on each call, so it follows every animation frame's change to
        // matrix.
        matrix.invert(screen2ImgMatrix)
        screen2ImgMatrix.mapPoints(fa)
    }

    /**
     * Overwrites the painted state for a test display. Every mistake is cleared; mode 1 paints the
     * right half, mode 2 paints all but the 2 x 3 cells at the top left, and other non-zero modes
     * keep the painted flags. Counts and masks are then rebuilt. Mode 0 only records the mode and
     * leaves every array as it is.
     */
    suspend fun applyTestMode(mode: Int) {
        testMode = mode
        if (mode == 0) {
            return
        }
        val totals = IntArray(128)
        val filled = IntArray(128)
        val width = src!!.width
        val height = src!!.height
        for (row in 0 until height) {
            for (col in 0 until width) {
                val index = width * row + col
                val color = colorIndexArray!![index]
                errorPixels!![index] = -1
                if (mode != 1) {
                    if (mode == 2) {
                        // Cells with column 0..1 and row 0..2 fail this test, so exactly 6 corner
                        // cells stay unpainted (fewer on tiny grids).
                        editPixels!![index] = col > 1 || row > 2
                    }
                } else {
                    editPixels!![index] = col >= width / 2
                }
                totals[colorMapIdx[color]!!]++
                if (editPixels!![index] && errorPixels!![index].toInt() == -1) {
                    filled[colorMapIdx[color]!!]++
                }
                gridBitmap!!.setPixel(col, row, if (editPixels!![index]) 0 else -16777216)
                errorBitmap!!.setPixel(col, row, if (errorPixels!![index].toInt() != -1) 0 else -16777216)
            }
        }
        viewModel.requiredCounts = totals
        viewModel.paintedCounts = filled
        viewModel.updateLockMask()
    }

    /**
     * True when magic is active and any of the up to eight neighbours of the cell is unpainted and
     * of the selected colour. A touch next to such cells then paints instead of panning.
     */
    fun hasMagicNeighbor(point: Point): Boolean {
        if (isMagicActive()) {
            val list = ArrayList<Point>()
            var left = max(0, point.x - 1)
            val right = min(point.x + 1, src!!.width - 1)
            val top = max(0, point.y - 1)
            val bottom = min(point.y + 1, src!!.height - 1)
            if (left <= right && top <= bottom && left <= right) {
                while (true) {
                    if (top <= bottom) {
                        var row = top
                        while (true) {
                            if (point.x != left || point.y != row) {
                                list.add(Point(left, row))
                            }
                            if (row == bottom) break
                            row++
                        }
                    }
                    if (left == right) break
                    left++
                }
            }
            for (neighbor in list) {
                if (!isPainted(neighbor.x, neighbor.y) && isColorAt(neighbor.x, neighbor.y, selectedColorIdx)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Opens one card at a time. The artwork comes from the small or full table (level size count
     * up to 9 picks the small one), indexed by the card type stored for the cell. The card flies
     * from the cell to the view centre over 400 ms while the wash darkens, then is collected.
     */
    fun showCard(point: Point) {
        if (cardDrawable != null) {
            return
        }
        val vm = viewModel
        val type = vm.usedPoints[point] ?: 0
        val res = if (vm.getLevelSizes().size <= 9) CardDrawables.SMALL[type] else CardDrawables.FULL[type]
        val card = CardDrawable()
        card.rect = RectF()
        card.paint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
        }
        card.maskPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
        }
        card.bitmap = (context.getDrawable(res) as BitmapDrawable).bitmap
        cardDrawable = card
        val location = intArrayOf(0, 0)
        // The card goes into the grandparent's overlay, so its start is shifted by the view's
        // window position. Half a scaled cell (scale * patternSize / 2) moves it from the cell
        // corner to the cell centre.
        getLocationInWindow(location)
        val start = mapToScreen(PointF(point.x.toFloat() * patternSize, point.y.toFloat() * patternSize))
        val startX = start.x + location[0]
        start.x = currentScale * patternSize / 2 + startX
        val startY = start.y + location[1]
        start.y = currentScale * patternSize / 2 + startY
        val size = min(canvasWidth, canvasHeight)
        cardDrawable?.let {
            val half = (size / 2).toFloat()
            it.bounds = Rect(
                (start.x - half).toInt(), (start.y - half).toInt(),
                (start.x + half).toInt(), (start.y + half).toInt()
            )
        }
        cardDrawable?.let { shown ->
            (parent.parent as ViewGroup).overlay.add(shown)
            val anim = ValueAnimator.ofFloat(0.0f, 1.0f)
            val dx = canvasWidth / 2 - start.x
            val dy = canvasHeight / 2 - start.y
            val endSize = min(canvasWidth, canvasHeight)
            anim.addUpdateListener {
                val value = it.animatedValue as Float
                val cx = start.x + dx * value
                val cy = start.y + dy * value
                val half = endSize / 2f
                shown.bounds = Rect((cx - half).toInt(), (cy - half).toInt(), (cx + half).toInt(), (cy + half).toInt())
                dimAlpha = (192 * value).toInt()
                invalidate()
            }
            anim.doOnEnd {
                viewModel.cardPoint.value = point
                collectCard(point)
            }
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.duration = 400L
            anim.start()
        }
    }

    /**
     * A drawable already in the list is ignored. Otherwise this view becomes its callback, so its
     * own invalidations reach invalidateDrawable and repaint only its bounds.
     */
    fun addDrawable(drawable: Drawable) {
        val list = overlayDrawables
        if (!list.contains(drawable)) {
            list.add(drawable)
            invalidate(drawable.bounds)
            drawable.callback = this
        }
    }

    /**
     * Opens the reward wheel for a lucky cell: builds eight weighted slots, then either shows the
     * wheel at once or flies it in from the cell. A second call while one is open does nothing.
     */
    fun showWheel(point: Point, immediate: Boolean) {
        if (wheelDrawable != null) {
            return
        }
        val res = resources
        val wheel = WheelDrawable()
        wheel.rect = RectF()
        wheel.fillPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
        }
        wheel.borderPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            color = -1
            strokeWidth = res.getDimension(R.dimen.dimen_4dp)
        }
        wheel.centerPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = Color.rgb(33, 33, 33)
        }
        wheel.textPaint = Paint().apply {
            textSize = TypedValue.applyDimension(1, 20.0f, res.displayMetrics)
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
            letterSpacing = TypedValue.applyDimension(1, 0.06f, res.displayMetrics)
        }
        Paint().apply {
            textSize = TypedValue.applyDimension(1, 16.0f, res.displayMetrics)
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            color = -16776961
        }
        // Turns is raised to 5 below. spinWheel uses it for both the number of full turns and the
        // spin duration.
        wheel.turns = 4
        wheel.selectedIndex = -1
        wheel.spinIcon = context.getDrawable(R.drawable.spin)
        wheel.beansBitmap = (context.getDrawable(R.drawable.ic_beans) as BitmapDrawable).bitmap
        wheelDrawable = wheel
        wheelReady = false
        val items = ArrayList<WheelItem>()
        // The weights are 200 for each of the four lowest prizes, 66 for each of the next three
        // and 2 for the top one, 1000 in all, so the top slot wins 2 spins in 1000.
        items.add(WheelItem().apply { label = rewardBeans[0].toString(); color = -16776961; weight = 200 })
        items.add(WheelItem().apply { label = rewardBeans[1].toString(); color = Color.argb(255, 153, 102, 51); weight = 200 })
        items.add(WheelItem().apply { label = rewardBeans[2].toString(); color = -16711936; weight = 200 })
        items.add(WheelItem().apply { label = rewardBeans[3].toString(); color = -16711681; weight = 200 })
        items.add(WheelItem().apply { label = rewardBeans[4].toString(); color = -65281; weight = 66 })
        items.add(WheelItem().apply { label = rewardBeans[5].toString(); color = Color.argb(255, 255, 127, 0); weight = 66 })
        items.add(WheelItem().apply { label = rewardBeans[6].toString(); color = Color.argb(255, 127, 0, 127); weight = 66 })
        items.add(WheelItem().apply { label = rewardBeans[7].toString(); color = -256; weight = 2 })
        wheelDrawable?.let {
            // Sorting by numeric label keeps slot order equal to rewardBeans order, which onResult
            // and spinWheel rely on when they index that array.
            it.items = items.sortedWith(compareBy { item -> item.label.toInt() })
            it.invalidateSelf()
        }
        val created = wheelDrawable
        created?.turns = 5
        created?.onResult = { index ->
            // A landed spin is the reward wheel's end (KnittingAnimatorListener 0): the first is
            // kept, a second one credits the larger prize
            app.pixelart.KnittingAnimatorListener(app.pixelart.RewardWheelDrawable().apply {
                pendingReward = app.pixelart.RewardTarget(this@KnittingView, point)
                pendingIndex = index
            }, 0).onAnimationEnd(ValueAnimator())
            viewModel.wonBeans.value = rewardBeans[index]
        }
        if (immediate) {
            if (created != null) {
                // The wheel is six cells wide and centred in the view. patternSize is used here as
                // view pixels, unscaled by the zoom.
                val left = width / 2 - patternSize * 3
                val top = height / 2 - patternSize * 3
                val right = patternSize * 3 + width / 2
                val bottom = patternSize * 3 + height / 2
                created.bounds = Rect(left, top, right, bottom)
            }
            wheelDrawable?.progress = 1.0f
            overlay.add(wheelDrawable!!)
            dimAlpha = 192
            val result = viewModel.pointCache[point]
            if (result != null) {
                val shown = wheelDrawable
                if (shown != null && !shown.spinning) {
                    // A cell that already has a result is turned to the angle a spin to that slot
                    // ends at. Example: 8 slots, result 2 gives 270 - 90 = 180, minus half a slot
                    // 22.5, so 157.5.
                    val angle = 270 - 360.0f / shown.items!!.size * result
                    shown.rotation = angle - 360.0f / shown.items!!.size / 2
                    shown.invalidateSelf()
                }
            } else {
                val shown = wheelDrawable
                if (shown != null && !shown.spinning) {
                    shown.rotation = 0.0f
                    shown.invalidateSelf()
                }
            }
            invalidate()
            // wheelReady opens wheel dragging only after the wheel is fully placed, and the swipe
            // hint needs it in place.
            wheelReady = true
            showSwipeHint()
            return
        }
        // The fly-in starts at the cell centre in view coordinates. The wheel keeps its six-cell
        // size, reaches the view centre and full progress over 600 ms, and the wash rises to 192.
        val start = mapToScreen(PointF(point.x.toFloat() * patternSize, point.y.toFloat() * patternSize))
        val startX = start.x
        start.x = currentScale * patternSize / 2 + startX
        val startY = start.y
        start.y = currentScale * patternSize / 2 + startY
        val size = patternSize * 6
        wheelDrawable?.let {
            val half = (size / 2).toFloat()
            it.bounds = Rect(
                (start.x - half).toInt(), (start.y - half).toInt(),
                (start.x + half).toInt(), (start.y + half).toInt()
            )
        }
        wheelDrawable?.let { shown ->
            overlay.add(shown)
            val anim = ValueAnimator.ofFloat(0.0f, 1.0f)
            val dx = canvasWidth / 2 - start.x
            val dy = canvasHeight / 2 - start.y
            val endSize = patternSize * 6
            val result = viewModel.pointCache[point]
            anim.addUpdateListener {
                val value = it.animatedValue as Float
                val cx = start.x + dx * value
                val cy = start.y + dy * value
                val half = endSize / 2f
                shown.bounds = Rect((cx - half).toInt(), (cy - half).toInt(), (cx + half).toInt(), (cy + half).toInt())
                shown.progress = value
                dimAlpha = (192 * value).toInt()
                invalidate()
            }
            // At the end the cell becomes the wheel point (before the swipe hint, which reads it).
            anim.addListener(app.pixelart.ScrollAnimationListener(this, point, 0))
            anim.doOnEnd {
                if (result != null && !shown.spinning) {
                    val angle = 270 - 360.0f / shown.items!!.size * result
                    shown.rotation = angle - 360.0f / shown.items!!.size / 2
                    shown.invalidateSelf()
                }
                wheelReady = true
                showSwipeHint()
            }
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.duration = 600L
            anim.start()
        }
    }

    /**
     * Turns the stroke's erased cells into one undo entry. Each record carries the cell's old
     * mistake byte for repaint. A new entry empties the redo history, then progress is pushed and
     * the work saved.
     */
    fun recordErase(map: HashMap<Point, Int>) {
        if (readonly) {
            return
        }
        val list = ArrayList<StitchRecord>()
        for ((point, colorIdx) in map) {
            list.add(StitchRecord(false, point.x, point.y, colorIdx))
        }
        undoStack.push(list)
        viewModel.canUndo.value = true
        redoStack.clear()
        viewModel.canRedo.value = false
        viewModel.pushProgress()
        viewModel.pushLevel()
        refreshFinishedColors()
        scope?.launch(saveDispatcher!!) { viewModel.saveWork(editPixels!!, errorPixels!!, protectColorIdxs, paintingColorIdxs) }
    }

    /**
     * Shown only while no wheel or card is open, hints are on and the zoom is at least medium. An
     * existing badge only gets new text. A new one sits at the top right, 120dp x 32dp, and
     * removes itself when its show sequence ends.
     */
    fun showBadge(body: String) {
        if (viewModel.wheelPoint.value == null && viewModel.cardPoint.value == null && !viewModel.hintsDisabled) {
            if (currentScale < mediumZoomValue - 0.01) {
                return
            }
            val badge = badgeDrawable
            if (badge == null) {
                val created = BadgeDrawable(resources, 1)
                badgeDrawable = created
                created.body = body
                val badgeWidth = resources.getDimension(R.dimen.dimen_120dp).toInt()
                val left = canvasWidth - resources.getDimension(R.dimen.dimen_4dp).toInt() - badgeWidth
                val top = resources.getDimension(R.dimen.dimen_2dp).toInt()
                val badgeHeight = resources.getDimension(R.dimen.dimen_32dp).toInt()
                badgeDrawable!!.bounds = Rect(left, top, badgeWidth + left, badgeHeight + top)
                overlay.add(badgeDrawable!!)
                badgeDrawable!!.show {
                    badgeDrawable?.let { overlay.remove(it) }
                    badgeDrawable = null
                }
            } else {
                badge.body = body
                badgeDrawable!!.invalidateSelf()
            }
        }
    }

    /**
     * Turns the stroke's painted cells into one undo entry, clears the redo history and pushes
     * progress. On a difficulty above 0 it also checks the screen for cells of this colour still
     * left, then saves.
     */
    fun recordPaint(set: Set<Point>, colorIdx: Int, x: Float, y: Float) {
        if (readonly) {
            return
        }
        val list = ArrayList<StitchRecord>()
        for (point in set) {
            list.add(StitchRecord(true, point.x, point.y, colorIdx))
        }
        undoStack.push(list)
        viewModel.canUndo.value = true
        redoStack.clear()
        viewModel.canRedo.value = false
        viewModel.pushProgress()
        viewModel.pushLevel()
        refreshFinishedColors()
        // When no unpainted cell of this color is left on screen, report it.
        run {
            if (viewModel.difficulty > 0 && colorIdx >= 0) {
                val width = src!!.width
                val height = src!!.height
                // The three points are the view's top-left, top-right and bottom-left corners,
                // mapped into grid pixels. The scan skips one column at each side, two rows at the
                // top and one at the bottom. Example: cells 36 px wide spanning grid x 0..1080
                // scan columns 1 to 29.
                val pts = tmpFloats
                pts[0] = 0.0f
                pts[1] = 0.0f
                pts[2] = canvasWidth.toFloat()
                pts[3] = 0.0f
                pts[4] = 0.0f
                pts[5] = canvasHeight.toFloat()
                val inverse = m
                inverse.reset()
                matrix.invert(inverse)
                inverse.mapPoints(pts)
                val color = colorOf(colorIdx)
                val lastCol = width - 1
                var left = min(max((pts[0] / patternSize).toInt() + 1, 0), lastCol)
                val lastRow = height - 1
                val top = min(max((pts[1] / patternSize).toInt() + 2, 0), lastRow)
                val right = min(max((pts[2] / patternSize).toInt() - 1, 0), lastCol)
                val bottom = min(max((pts[5] / patternSize).toInt() - 1, 0), lastRow)
                if (left <= right) {
                    while (true) {
                        if (top <= bottom) {
                            var row = top
                            while (true) {
                                val index = width * row + left
                                // One unpainted cell of the colour anywhere in that range stops
                                // the check, so onColorCompleted only fires when the visible area
                                // holds none.
                                if (!editPixels!![index] && colorIndexArray!![index] == color) {
                                    return@run
                                }
                                if (row == bottom) break
                                row++
                            }
                        }
                        if (left == right) break
                        left++
                    }
                }
                scope?.launch(Dispatchers.Main) { viewModel.onColorCompleted(colorIdx, x, y) }
            }
        }
        scope?.launch(saveDispatcher!!) { viewModel.saveWork(editPixels!!, errorPixels!!, protectColorIdxs, paintingColorIdxs) }
    }

    /**
     * Updates the remaining box at the top left; like the badge, it needs no open wheel or card,
     * hints on and medium zoom. A new box slides down from above over 350 ms. The same title
     * refreshes the text and restarts the indicator animation. A different title slides the new
     * content up from below over 250 ms and then replaces the old content.
     */
    fun showRemaining(title: String, body: String, showIcon: Boolean) {
        if (viewModel.wheelPoint.value == null && viewModel.cardPoint.value == null && !viewModel.hintsDisabled) {
            if (currentScale < mediumZoomValue - 0.01) {
                return
            }
            val remaining = remainingDrawable
            if (remaining == null) {
                val res = resources
                val created = RemainingDrawable()
                created.res = res
                created.icon = (res.getDrawable(R.drawable.ic_remaining, null) as BitmapDrawable).bitmap
                created.content = RemainingText(res)
                created.pressAlpha = 255
                remainingDrawable = created
                created.content.updateTitle(title)
                val content = remainingDrawable!!.content
                content.body = body
                val iconContent = remainingDrawable!!.content
                iconContent.showIcon = showIcon
                if (showIcon) {
                    iconContent.iconPadding = Dimens.dp(4)
                    iconContent.iconSize = Dimens.dp(8)
                } else {
                    iconContent.iconPadding = 0.0f
                    iconContent.iconSize = 0.0f
                }
                val left = resources.getDimension(R.dimen.dimen_4dp).toInt()
                val top = resources.getDimension(R.dimen.dimen_2dp).toInt()
                val boxWidth = resources.getDimension(R.dimen.dimen_120dp).toInt()
                val boxHeight = resources.getDimension(R.dimen.dimen_32dp).toInt()
                remainingDrawable!!.bounds = Rect(left, top, boxWidth + left, boxHeight + top)
                overlay.add(remainingDrawable!!)
                val shown = remainingDrawable!!
                val onShown = { invalidate() }
                if (!shown.animating) {
                    // The text content shares the box's callback so its own invalidations reach
                    // this view.
                    shown.content.callback = shown.callback
                    shown.offset = -shown.bounds.height().toFloat()
                    val anim = ValueAnimator.ofFloat(-shown.bounds.height().toFloat(), 0.0f)
                    anim.addUpdateListener {
                        shown.offset = it.animatedValue as Float
                        shown.invalidateSelf()
                    }
                    anim.doOnStart { shown.animating = true }
                    anim.doOnEnd {
                        shown.animating = false
                        onShown()
                    }
                    anim.interpolator = AccelerateDecelerateInterpolator()
                    anim.duration = 350L
                    anim.start()
                }
            } else if (remaining.content.title == title) {
                remainingDrawable!!.content.updateTitle(title)
                val content = remainingDrawable!!.content
                content.body = body
                val iconContent = remainingDrawable!!.content
                iconContent.showIcon = showIcon
                if (showIcon) {
                    iconContent.iconPadding = Dimens.dp(4)
                    iconContent.iconSize = Dimens.dp(8)
                } else {
                    iconContent.iconPadding = 0.0f
                    iconContent.iconSize = 0.0f
                }
                val current = remainingDrawable!!
                current.content.callback = current.callback
                val text = current.content
                val callback = text.callback
                val indicator = text.indicator
                indicator.callback = callback
                (indicator as AnimatedVectorDrawable).start()
                remainingDrawable!!.invalidateSelf()
            } else {
                val current = remainingDrawable!!
                val res = current.res
                current.nextContent = RemainingText(res)
                current.nextContent!!.updateTitle(title)
                val next = current.nextContent
                if (next != null) {
                    next.body = body
                }
                if (next != null) {
                    next.showIcon = showIcon
                    if (showIcon) {
                        next.iconPadding = Dimens.dp(4)
                        next.iconSize = Dimens.dp(8)
                    } else {
                        next.iconPadding = 0.0f
                        next.iconSize = 0.0f
                    }
                }
                // The next content starts one box height below the current position, offset
                // included, and both slide up by that height together.
                val rect = Rect(current.bounds)
                rect.offset(0, current.bounds.height() + current.offset.toInt())
                current.nextContent?.bounds = rect
                current.nextOffset = 0.0f
                val anim = ValueAnimator.ofFloat(0.0f, -current.bounds.height().toFloat())
                anim.addUpdateListener {
                    current.nextOffset = it.animatedValue as Float
                    current.invalidateSelf()
                }
                anim.doOnEnd {
                    current.nextContent?.let { current.content = it }
                    current.nextContent = null
                    current.nextOffset = 0.0f
                    current.invalidateSelf()
                }
                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.duration = 250L
                anim.start()
                remainingDrawable!!.invalidateSelf()
            }
        }
    }

    /**
     * The large colour tile of the view model's current palette index, or null if none was cached.
     */
    val colorBmp: Bitmap?
        get() = colorBmpLarge[colorOf(viewModel.currentIndex())]

    val currentScale: Float
        get() {
            matrix.getValues(floats9)
            return floats9[0]
        }

    val currentTranslateX: Float
        get() {
            matrix.getValues(floats9)
            return floats9[2]
        }

    val currentTranslateY: Float
        get() {
            matrix.getValues(floats9)
            return floats9[5]
        }

    /**
     * Screen position of the first mistake cell's centre in row order, or the view centre when
     * there is none.
     */
    val errorScreenPoint: FloatArray
        get() {
            val width = src!!.width
            val errors = errorPixels
            if (errors != null) {
                for ((i, value) in errors.withIndex()) {
                    if (value.toInt() != -1) {
                        val pts = FloatArray(2)
                        val x = (patternSize * (i % width)).toFloat()
                        pts[0] = patternSize / 2.0f + x
                        val y = (patternSize * (i / width)).toFloat()
                        pts[1] = patternSize / 2.0f + y
                        mapPointsToScreen(pts)
                        return pts
                    }
                }
            }
            return floatArrayOf(canvasWidth / 2.0f, canvasHeight / 2.0f)
        }

    val largeSize: Float
        get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_40dp).toFloat()

    /**
     * The scale at which one cell covers 40dp on screen. Example: patternSize 36 and 40dp = 120 px
     * give 3.33. mediumZoomValue works the same way for 30dp.
     */
    val largeZoomValue: Float
        get() = largeSize / patternSize

    val mediumSize: Float
        get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_30dp).toFloat()

    val mediumZoomValue: Float
        get() = mediumSize / patternSize

    val normalZoomValue: Float
        get() {
            if (canvasWidth > 0 && blankWidth > 0) {
                val scaleW = canvasWidth.toFloat() / blankWidth
                val scaleH = canvasHeight.toFloat() / gridBlocks
                return if (testMode != 0) max(scaleW, scaleH) else min(scaleW, scaleH)
            }
            return 0.12f
        }

    val pattern: Bitmap
        get() = (context.getDrawable(R.drawable.pattern) as BitmapDrawable).bitmap

    val selectTextBmp: Bitmap?
        get() = selectedSymbolBmpLarge[viewModel.currentIndex()]

    /**
     * Animates the scale to the fitted zoom while the translation moves straight from its current
     * value to the centred one over 500 ms. resetView then sets the exact fit and refreshes the
     * content size fields.
     */
    fun resetZoom() {
        zoomRatio = 1.0f
        val target = normalZoomValue
        val startX = currentTranslateX
        val startY = currentTranslateY
        val anim = ValueAnimator.ofFloat(currentScale, target)
        anim.addUpdateListener {
            val scale = it.animatedValue as Float
            val fraction = it.animatedFraction
            val endX = (canvasWidth - blankWidth * target) / 2f
            val endY = (canvasHeight - gridBlocks * target) / 2f
            matrix.setScale(scale, scale)
            matrix.postTranslate(startX + (endX - startX) * fraction, startY + (endY - startY) * fraction)
            invalidate()
        }
        anim.doOnEnd { resetView() }
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.duration = 500L
        anim.start()
    }

    /**
     * The swipe hint appears only while a wheel is open for a cell that has no result yet, or may
     * spin again. It is two cells square, just right of the wheel's three-cell half width.
     */
    fun showSwipeHint() {
        if (wheelDrawable == null) {
            return
        }
        val point = viewModel.wheelPoint.value ?: return
        if (viewModel.pointCache[point] != null && !viewModel.respin) {
            return
        }
        val centerX = canvasWidth / 2
        val left = patternSize * 3 + centerX
        val top = canvasHeight / 2 - patternSize
        val rect = Rect(left, top, patternSize * 2 + left, patternSize * 2 + top)
        val hint = swipeDrawable
        hint.bounds = rect
        overlay.add(hint)
    }

    /**
     * Translation moves linearly from its start to canvas/2 - x while the scale goes to the
     * target, so a point whose position at the target scale is x ends up at the view centre. The
     * final zoom state is published before onComplete.
     */
    fun animateTo(scale: Float, x: Float, y: Float, onComplete: () -> Unit) {
        val startScale = currentScale
        val startX = currentTranslateX
        val startY = currentTranslateY
        val dx = canvasWidth / 2 - x - startX
        val dy = canvasHeight / 2 - y - startY
        val anim = ValueAnimator.ofFloat(0.0f, 1.0f)
        anim.addUpdateListener {
            val value = it.animatedValue as Float
            val s = startScale + (scale - startScale) * value
            matrix.setScale(s, s)
            matrix.postTranslate(startX + dx * value, startY + dy * value)
            invalidate()
        }
        anim.doOnEnd {
            viewModel.zoomLive.value = currentScale
            viewModel.zoomed.value = isZoomed()
            onComplete()
        }
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.duration = 350L
        anim.start()
    }

    /**
     * A cell with a result and no respin pays that result again without spinning. Otherwise a
     * weighted slot is drawn and the wheel turns to it, and onResult receives the slot index when
     * the turn ends.
     */
    fun spinWheel(clockwise: Boolean) {
        val wheel = wheelDrawable ?: return
        val point = viewModel.wheelPoint.value ?: return
        val result = viewModel.pointCache[point]
        if (result != null && !viewModel.respin) {
            viewModel.wonBeans.value = rewardBeans[result]
        } else {
            if (result != null) {
                viewModel.respin = false
            }
            val items = wheel.items
            var target = 0
            if (items != null) {
                var total = 0
                for (item in items) {
                    total += item.weight
                }
                // Weighted random pick of the winning slot.
                val pick = Random.nextInt(total)
                val size = items.size
                var sum = 0
                // Takes the first slot whose running weight total exceeds the pick from [0,
                // total). Example: weights 200, 200, 200, 200, 66 give running totals 200, 400,
                // 600, 800, 866, so pick 850 lands on slot 4.
                for (i in 0 until size) {
                    sum += items[i].weight
                    if (sum > pick) {
                        target = i
                        break
                    }
                }
            }
            // A wheel that is already spinning keeps its current spin; a second fling only
            // consumes the respin flag.
            if (!wheel.spinning) {
                wheel.targetIndex = target
                val direction = if (clockwise) 1 else -1
                val from = wheel.rotation % 360
                val turns = 0.0f + wheel.turns * 360 * direction + 270
                // The end angle is 270 plus turns x 360 in the spin direction, less the target's
                // slot angle and half a slot. Example: 5 turns clockwise, 8 slots, target 4 gives
                // 270 + 1800 - 180 - 22.5 = 1867.5, over 5 x 250 + 1500 = 2750 ms.
                val end = turns - 360.0f / wheel.items!!.size * target
                val anim = ValueAnimator.ofFloat(from, end - 360.0f / wheel.items!!.size / 2)
                anim.addUpdateListener {
                    wheel.rotation = it.animatedValue as Float
                    wheel.invalidateSelf()
                }
                anim.doOnStart { wheel.spinning = true }
                anim.doOnEnd {
                    wheel.spinning = false
                    wheel.onResult?.invoke(wheel.targetIndex)
                }
                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.duration = wheel.turns * 250 + 1500L
                anim.start()
            }
        }
    }

    override fun invalidateDrawable(drawable: Drawable) {
        invalidate(drawable.bounds)
    }

    /**
     * Zooms about the screen point (x, y): the grid point under it is found first, and each frame
     * sets the translation so it stays at (x, y). A target exactly equal to the fitted zoom is
     * handed to resetZoom, which centres instead.
     */
    fun zoomTo(scale: Float, x: Float, y: Float, onComplete: () -> Unit) {
        if (scale == normalZoomValue) {
            resetZoom()
            return
        }
        val imgPoint = floatArrayOf(x, y)
        screenToImage(imgPoint)
        val anim = ValueAnimator.ofFloat(currentScale, scale)
        anim.addUpdateListener {
            val s = it.animatedValue as Float
            matrix.setScale(s, s)
            // Example: grid point 400 under screen x 540 at scale 2 gives translation 540 - 800 =
            // -260.
            matrix.postTranslate(x - imgPoint[0] * s, y - imgPoint[1] * s)
            invalidate()
        }
        anim.doOnEnd {
            viewModel.zoomLive.value = currentScale
            viewModel.zoomed.value = isZoomed()
            onComplete()
        }
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.duration = 350L
        anim.start()
    }

    /**
     * Reverses the newest stroke: painted cells are unpainted, and erased cells are painted back
     * with their stored mistake byte. The entry then moves to redoStack, and progress and save
     * follow as for any stroke.
     */
    fun undo() {
        val stack = undoStack
        if (stack.empty()) {
            return
        }
        val list = stack.pop()
        for (record in list) {
            val painted = record.painted
            val y = record.y
            val x = record.x
            if (painted) {
                unpaint(x, y)
                continue
            }
            repaint(x, y, record.colorIdx)
        }
        redoStack.push(list)
        viewModel.canRedo.value = true
        viewModel.canUndo.value = !stack.empty()
        invalidate()
        viewModel.pushProgress()
        viewModel.pushLevel()
        refreshFinishedColors()
        scope?.launch(saveDispatcher!!) { viewModel.saveWork(editPixels!!, errorPixels!!, protectColorIdxs, paintingColorIdxs) }
    }

    /**
     * Marks a cell painted again. With colorIdx 0 or more it also restores that mistake: src
     * pixel, mistake mask and byte. It passes (1, 0) for a restored mistake and (0, -1) for a
     * clean cell to applyProgress.
     */
    fun repaint(x: Int, y: Int, colorIdx: Int) {
        if (readonly) {
            return
        }
        var errors = 0
        gridBitmap!!.setPixel(x, y, 0)
        editPixels!![y * src!!.width + x] = true
        if (colorIdx >= 0) {
            src!!.setPixel(x, y, colorOf(colorIdx))
            errorBitmap!!.setPixel(x, y, 0)
            errorPixels!![y * src!!.width + x] = colorIdx.toByte()
            errors = 1
        }
        viewModel.applyProgress(errors, errors - 1, colorIdxAt(x, y))
    }

    /**
     * Only while zoomed out below medium: zooms to medium on the unpainted cell of the selected
     * colour nearest the grid centre by Chebyshev distance, or zooms in at the centre if none is
     * left. At medium zoom or above, and in eraser mode, onComplete is not called.
     */
    fun locateColor(onComplete: () -> Unit) {
        val colorIdx = selectedColorIdx
        if (colorIdx >= 0) {
            val color = colorOf(colorIdx)
            val width = src!!.width
            val height = src!!.height
            val scale = currentScale
            val mediumZoom = mediumZoomValue
            val cellSize = mediumSize
            if (scale < mediumZoom) {
                val length = editPixels!!.size
                var x = -1.0f
                var y = -1.0f
                var best = 9999999
                for (i in 0 until length) {
                    if (!editPixels!![i]) {
                        if (colorIndexArray!![i] == color) {
                            val col = i % width
                            val row = i / width
                            val px = col * cellSize
                            val py = row * cellSize
                            val dist = max(abs(width / 2 - col), abs(height / 2 - row))
                            if (dist < best) {
                                best = dist
                                x = px
                                y = py
                            }
                        }
                    }
                }
                if (x < 0.0f) {
                    zoomIn(onComplete)
                } else {
                    animateTo(mediumZoom, x, y, onComplete)
                }
            }
        }
    }

    /**
     * Makes a cell unpainted. If it carried a mistake, the true colour goes back into src and the
     * mistake is cleared. applyProgress gets (-1, 0) for a removed mistake and (0, 1) for a clean
     * cell.
     */
    fun unpaint(x: Int, y: Int) {
        if (readonly) {
            return
        }
        gridBitmap!!.setPixel(x, y, -16777216)
        var errors = 0
        editPixels!![y * src!!.width + x] = false
        if (errorPixels!![y * src!!.width + x].toInt() != -1) {
            src!!.setPixel(x, y, colorIndexArray!![y * src!!.width + x])
            clearError(x, y)
            errors = -1
        }
        viewModel.applyProgress(errors, errors + 1, colorIdxAt(x, y))
    }

    /**
     * Shows a count badge at the top right that removes itself, and a Lottie reward square centred
     * in the view, min(width, height) less one cell wide. onComplete runs only after the reward
     * has played and been removed.
     */
    fun showReward(count: Int, beans: Int, onComplete: () -> Unit) {
        val badge = BadgeDrawable(resources, 0)
        badge.body = count.toString()
        val badgeWidth = resources.getDimension(R.dimen.dimen_120dp).toInt()
        val left = canvasWidth - resources.getDimension(R.dimen.dimen_4dp).toInt() - badgeWidth
        val top = resources.getDimension(R.dimen.dimen_2dp).toInt()
        val badgeHeight = resources.getDimension(R.dimen.dimen_32dp).toInt()
        badge.bounds = Rect(left, top, badgeWidth + left, badgeHeight + top)
        overlay.add(badge)
        badge.show { overlay.remove(badge) }
        val reward = RewardDrawable(resources, lottieDrawable, "+$beans")
        val size = min(canvasWidth, canvasHeight) - patternSize
        val rewardLeft = (canvasWidth - size) / 2
        val rewardTop = (canvasHeight - size) / 2
        reward.bounds = Rect(rewardLeft, rewardTop, rewardLeft + size, size + rewardTop)
        overlay.add(reward)
        reward.play {
            overlay.remove(reward)
            onComplete()
        }
    }

    /**
     * Multiplies zoomRatio by the pinch factor and clamps it between 1 and largeZoomValue /
     * normalZoomValue + 0.01, shrinking the applied factor to match. Example: fitted 0.5, large
     * 3.33 gives a 6.67 + 0.01 limit; from 6 a factor 1.2 becomes 6.68 / 6.
     */
    fun scaleBy(factor: Float, focusX: Float, focusY: Float) {
        var scale = factor
        val old = zoomRatio
        zoomRatio = old * scale
        if (zoomRatio > largeZoomValue / normalZoomValue + 0.01f) {
            zoomRatio = largeZoomValue / normalZoomValue + 0.01f
            scale = (largeZoomValue / normalZoomValue + 0.01f) / old
        } else {
            val ratio = zoomRatio
            val minRatio = minZoomRatio
            if (ratio < minRatio) {
                zoomRatio = minRatio
                scale = minRatio / old
            }
        }
        val ratio = zoomRatio
        // Content wider and taller than the view zooms about the fingers. Otherwise it zooms about
        // the view centre, so small content stays centred.
        if (!(scaleX * ratio <= canvasWidth) && !(scaleY * ratio <= canvasHeight)) {
            matrix.postScale(scale, scale, focusX, focusY)
        } else {
            matrix.postScale(scale, scale, canvasWidth / 2.0f, canvasHeight / 2.0f)
        }
    }

    /**
     * ORs the level size entry for the card's type into the collected mask and drops the cell from
     * usedPoints, so isCardCell is false for it afterwards. The work is then saved in order on
     * saveDispatcher.
     */
    fun collectCard(point: Point) {
        val vm = viewModel
        val cards = vm.usedPoints
        val type = cards[point] ?: 0
        val card = vm.getLevelSizes()[type]
        vm.collectCards = vm.collectCards or card
        cards.remove(point)
        val mask = vm.collectCards
        Log.d("Knitting", "collectCard---$point----$card--------$mask------")
        scope?.launch(saveDispatcher!!) { vm.saveWork(editPixels!!, errorPixels!!, protectColorIdxs, paintingColorIdxs) }
    }

    /**
     * Steps from below medium to medium, and otherwise to large, about the view centre.
     */
    fun zoomIn(onComplete: () -> Unit) {
        zoomTo(
            if (currentScale < mediumZoomValue - 0.01) mediumZoomValue else largeZoomValue,
            canvasWidth / 2.0f, canvasHeight / 2.0f, onComplete
        )
    }

    /**
     * Converts a view point to a cell through the inverse matrix. A column or row outside the grid
     * comes back as -1, and callers test for that before reading the cell arrays.
     */
    fun toCell(pos: PointF): Point {
        val pts = floatArrayOf(pos.x, pos.y)
        val inverse = screenToSrcImgMatrix
        matrix.invert(inverse)
        inverse.mapPoints(pts)
        var col = (pts[0] / patternSize).toInt()
        var row = -1
        if (col >= 0) {
            if (col > src!!.width - 1) {
                col = -1
            }
        } else {
            col = -1
        }
        val y = (pts[1] / patternSize).toInt()
        if (y >= 0) {
            if (y <= src!!.height - 1) {
                row = y
            }
        }
        return Point(col, row)
    }

    /**
     * Each attach gets a fresh main-thread scope and a fresh single-thread save executor, which
     * the next detach cancels and closes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope = CoroutineScope(SupervisorJob().plus(Dispatchers.Main))
        saveDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    /**
     * Cancels pending work, closes the save executor and recycles the view's bitmaps. After this
     * src is null, so drawing and touch stay idle. Any exception during cleanup is swallowed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            scope?.cancel(null)
            scope = null
            saveDispatcher?.close()
            val filled = filledBmp
            if (filled != null && !filled.isRecycled) {
                filledBmp?.recycle()
            }
            filledBmp = null
            val preview = previewBitmap
            if (preview != null && !preview.isRecycled) {
                previewBitmap?.recycle()
            }
            previewBitmap = null
            val knit = knitBmp
            if (knit != null && !knit.isRecycled) {
                knitBmp?.recycle()
            }
            knitBmp = null
            val source = src
            if (source != null && !source.isRecycled) {
                src?.recycle()
                src = null
            }
            for (entry in colorBmpLarge.entries) entry.value.recycle()
            for (entry in colorBmpMedium.entries) entry.value.recycle()
            for (entry in colorBmpSmall.entries) entry.value.recycle()
            for (entry in symbolBmpLarge.entries) entry.value.recycle()
            for (entry in symbolBmpMedium.entries) entry.value.recycle()
            for (entry in symbolBmpSmall.entries) entry.value.recycle()
            for (entry in selectedSymbolBmpLarge.entries) entry.value.recycle()
            for (entry in selectedSymbolBmpMedium.entries) entry.value.recycle()
            for (entry in selectedSymbolBmpSmall.entries) entry.value.recycle()
            val grid = gridBitmap
            if (grid != null && !grid.isRecycled) {
                gridBitmap?.recycle()
                gridBitmap = null
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Draws in layers: the faint or opaque original, the stitched layer from drawPixels, then
     * per-cell tiles and symbols when zoomed in, and finally the wheel or card wash and the extra
     * drawables.
     */
    override fun onDraw(canvas: Canvas) {
        val bitmap = src
        if (bitmap != null && ready) {
            if (blankWidth != 0 && gridBlocks != 0 && scaleX != 0f && scaleY != 0f) {
                // The view's top-left and bottom-right corners are mapped into grid pixels and
                // clamped to the content box, giving the range drawPixels copies.
                val pts = tmpFloats
                pts[0] = 0.0f
                pts[1] = 0.0f
                pts[2] = canvas.width.toFloat()
                pts[3] = canvas.height.toFloat()
                pts[4] = 0.0f
                pts[5] = 0.0f
                screenToImage(pts)
                val left = max(pts[0], 0.0f)
                val top = max(pts[1], 0.0f)
                val right = min(pts[2], drawWidth)
                val bottom = min(pts[3], drawHeight)
                // Below 80% of medium zoom, the original picture is shown faintly behind the
                // stitches (alpha 30, or opaque in test mode); the preview shows it opaque at any zoom.
                if (previewShown || !(currentScale > mediumZoomValue * 0.8f)) {
                    // Paint settings are reset on the shared paintCache because drawPixels and
                    // drawOriginal leave filtering and xfermode changed.
                    val paint = paintCache
                    paint.isAntiAlias = true
                    paint.isDither = true
                    paint.isFilterBitmap = true
                    paint.alpha = if (testMode != 0 || previewShown) 255 else 30
                    paint.xfermode = null
                    val dst = dstRect
                    dst.left = 0.0f
                    dst.top = 0.0f
                    dst.right = drawWidth
                    dst.bottom = drawHeight
                    val save = canvas.save()
                    canvas.setMatrix(matrix)
                    canvas.drawBitmap(orgBmp!!, null, dst, paint)
                    canvas.restoreToCount(save)
                }
                val layer = drawPixels(canvas, matrix, left, top, right, bottom)
                val scale = currentScale
                // Tiles appear above 80% of medium zoom. Their alpha climbs to 255 over the first
                // 5% of mediumSize. Example: mediumSize 90 and patternSize 36 give 0 at 72 px per
                // cell and 170 at 75 px.
                if (scale > mediumZoomValue * 0.8f) {
                    // Symbols fade in while zooming from 80% to 100% of the medium zoom.
                    val alpha = min(
                        ((scale * patternSize - mediumSize * 0.8f) / (mediumSize * 0.2f) * 4 * 255).toInt(),
                        255
                    )
                    pts[0] = 0.0f
                    pts[1] = 0.0f
                    pts[2] = canvasWidth.toFloat()
                    pts[3] = 0.0f
                    pts[4] = 0.0f
                    pts[5] = canvasHeight.toFloat()
                    val inverse = m
                    inverse.reset()
                    matrix.invert(inverse)
                    inverse.mapPoints(pts)
                    // The visible cell range uses the top-left, top-right and bottom-left corners,
                    // clamped to the grid, so only on-screen cells get a tile.
                    var col = min(max((pts[0] / patternSize).toInt(), 0), src!!.width - 1)
                    val firstRow = min(max((pts[1] / patternSize).toInt(), 0), src!!.height - 1)
                    val lastCol = min(max((pts[2] / patternSize).toInt(), 0), src!!.width - 1)
                    val lastRow = min(max((pts[5] / patternSize).toInt(), 0), src!!.height - 1)
                    val textSize = min(patternSize * 0.5f, 64.0f)
                    symbolPaint.textSize = textSize
                    symbolPaint.alpha = alpha
                    selectedSymbolPaint.textSize = textSize
                    selectedSymbolPaint.alpha = alpha
                    symbolPaint.fontMetrics.descent
                    coverPaint.shader = null
                    coverPaint.alpha = alpha
                    errorPaint.shader = null
                    errorPaint.alpha = alpha
                    val colorBmps = colorBmpMap
                    if (col <= lastCol) {
                        while (true) {
                            if (firstRow <= lastRow) {
                                var row = firstRow
                                while (true) {
                                    val cell = cellRect
                                    val fx = col.toFloat()
                                    cell.left = patternSize * fx
                                    val fy = row.toFloat()
                                    cell.top = patternSize * fy
                                    cell.right = fx * patternSize + patternSize
                                    cell.bottom = patternSize * fy + patternSize
                                    val index = row * src!!.width + col
                                    // A painted cell with a mistake shows the wrong colour's tile
                                    // under the mistake tile. A clean painted cell shows the wheel
                                    // tile on a lucky point, else the card tile on a card cell,
                                    // else its colour tile.
                                    if (editPixels!![index]) {
                                        run cell@{
                                            if (errorPixels!![index].toInt() != -1) {
                                                val color = colorOf(errorPixels!![index].toInt())
                                                if (colorBmps[color] != null) {
                                                    canvas.drawBitmap(colorBmps[color]!!, null, cell, errorPaint)
                                                    cell.bottom = fy * patternSize + patternSize
                                                }
                                                canvas.drawBitmap(errorBmpSource!!, null, cell, errorPaint)
                                            } else {
                                                if (isPainted(col, row) && !hasError(col, row)) {
                                                    for (p in viewModel.luckyPoints) {
                                                        if (p.x == col && p.y == row) {
                                                            canvas.drawBitmap(wheelBitmap, null, cell, errorPaint)
                                                            return@cell
                                                        }
                                                    }
                                                }
                                                if (isPainted(col, row) && !hasError(col, row)) {
                                                    for (p in viewModel.usedPoints.keys) {
                                                        if (p.x == col && p.y == row) {
                                                            canvas.drawBitmap(cardBitmap, null, cell, errorPaint)
                                                            return@cell
                                                        }
                                                    }
                                                }
                                                val color = colorIndexArray!![index]
                                                if (colorBmps[color] != null) {
                                                    canvas.drawBitmap(colorBmps[color]!!, null, cell, errorPaint)
                                                    cell.bottom = fy * patternSize + patternSize
                                                }
                                            }
                                        }
                                    } else {
                                        // An unpainted cell shows its symbol, shaded when it
                                        // belongs to the selected colour, at the size band for the
                                        // current zoom.
                                        val colorIdx = colorIdxAt(col, row)
                                        val selected = selectedColorIdx
                                        if (selected >= 0 && selected == colorIdx) {
                                            val s = currentScale.toDouble()
                                            val symbol = if (s < mediumZoomValue - 0.01) {
                                                selectedSymbolBmpSmall[colorIdx]
                                            } else if (s < largeZoomValue * 0.9) {
                                                selectedSymbolBmpMedium[colorIdx]
                                            } else {
                                                selectedSymbolBmpLarge[colorIdx]
                                            }
                                            if (symbol != null) {
                                                canvas.drawBitmap(symbol, null, cell, coverPaint)
                                            }
                                        } else {
                                            val s = currentScale.toDouble()
                                            val symbol = if (s < mediumZoomValue - 0.01) {
                                                symbolBmpSmall[colorIdx]
                                            } else if (s < largeZoomValue * 0.9) {
                                                symbolBmpMedium[colorIdx]
                                            } else {
                                                symbolBmpLarge[colorIdx]
                                            }
                                            if (symbol != null) {
                                                canvas.drawBitmap(symbol, null, cell, coverPaint)
                                            }
                                        }
                                    }
                                    if (row == lastRow) break
                                    row++
                                }
                            }
                            if (col == lastCol) break
                            col++
                        }
                    }
                }
                // Restoring the layer composites stitches and tiles over the backdrop before the
                // wash and extra drawables are drawn in screen space.
                canvas.restoreToCount(layer)
                if (wheelDrawable != null || cardDrawable != null) {
                    canvas.drawARGB(dimAlpha, 0, 0, 0)
                }
                val iterator = overlayDrawables.iterator()
                while (iterator.hasNext()) {
                    iterator.next().draw(canvas)
                }
                return
            }
            // The first frame after loading only sizes the content and calls resetView. resetView
            // sets scaleX and scaleY and invalidates, so the next frame takes the full drawing
            // path.
            blankWidth = patternSize * bitmap.width
            gridBlocks = patternSize * src!!.height
            drawWidth = blankWidth.toFloat()
            drawHeight = gridBlocks.toFloat()
            resetView()
        }
    }

    /**
     * Records the measured size and re-fits the content unless the player has zoomed, so a zoom
     * survives later layout passes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        canvasWidth = MeasureSpec.getSize(widthMeasureSpec)
        canvasHeight = MeasureSpec.getSize(heightMeasureSpec)
        if (zoomRatio == 1.0f) {
            resetView()
        }
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Until the pattern is loaded and ready, every touch is consumed and only triggers a
        // redraw.
        if (src != null && ready) {
            // Both detectors see every event before the view's own handling, so pinches and taps
            // are recognised alongside painting.
            scaleDetector.onTouchEvent(event)
            tapDetector.onTouchEvent(event)
            val pos = touchPoint
            pos.x = event.x
            pos.y = event.y
            val centerX = width / 2.0f
            val centerY = height / 2.0f
            val action = event.actionMasked and event.action
            val down = downPoint
            val last = lastPoint
            val pending = pendingPoints
            if (action != MotionEvent.ACTION_DOWN) {
                val processing = processingPoints
                if (action != MotionEvent.ACTION_UP) {
                    if (action != MotionEvent.ACTION_MOVE) {
                        if (action != MotionEvent.ACTION_POINTER_DOWN) {
                            if (action == MotionEvent.ACTION_POINTER_UP) {
                                touchMode = 0
                            }
                        } else {
                            // A second finger cancels the stitches of the current stroke.
                            if (pending.isNotEmpty()) {
                                for ((point, colorIdx) in pending) {
                                    if (canPaint()) {
                                        unpaint(point.x, point.y)
                                    }
                                    if (selectedColorIdx < 0) {
                                        repaint(point.x, point.y, colorIdx)
                                    }
                                }
                                pending.clear()
                            }
                            invalidate()
                        }
                    } else {
                        val wheel = wheelDrawable
                        if (wheel != null) {
                            // While the wheel is still flying in, a move ends the stroke as a lift
                            // would and is not consumed.
                            if (!wheelReady) {
                                if (pending.isNotEmpty()) {
                                    if (canPaint()) {
                                        recordPaint(pending.keys, selectedColorIdx, event.x, event.y)
                                    }
                                    if (selectedColorIdx < 0) {
                                        recordErase(pending)
                                    }
                                    pending.clear()
                                }
                                processing.clear()
                                viewModel.tappedPoint.value = null
                                viewModel.paintedPoint.value = null
                                viewModel.magicPoint.value = null
                                viewModel.zoomed.value = isZoomed()
                                touchMode = 0
                                return false
                            }
                            val angle = Math.toDegrees(
                                atan2(event.x.toDouble() - centerX, centerY.toDouble() - event.y)
                            )
                            val history = angleHistory
                            // The history shifts only when a new value differs, so repeated equal
                            // angles do not push older samples out.
                            if (history[2].compareTo(history[1]) != 0) {
                                history[2] = history[1]
                            }
                            if (history[1].compareTo(history[0]) != 0) {
                                history[1] = history[0]
                            }
                            history[0] = angle
                            if (history[2].compareTo(angle) != 0 && history[1].compareTo(history[0]) != 0 &&
                                history[2].compareTo(history[1]) != 0
                            ) {
                                val newest = history[0]
                                val middle = history[1]
                                // Skip samples where the drag direction just reversed.
                                if ((!(newest > middle) || !(middle < history[2])) &&
                                    (!(newest < middle) || !(middle > history[2]))
                                ) {
                                    // The wheel follows the change in finger angle since
                                    // touch-down. Example: start 30, down angle 10, now 50 gives
                                    // (30 + 40 + 360) % 360 = 70.
                                    val rotation = (rotateStart + (angle - rotateLast).toFloat() + 360.0f) % 360.0f
                                    if (!wheel.spinning) {
                                        wheel.rotation = rotation
                                        wheel.invalidateSelf()
                                    }
                                }
                            }
                            if (event.eventTime - rotateLastTime >= 80L) {
                                rotateLastTime = event.eventTime
                                rotateVelocityAngle = angle
                            }
                            return true
                        }
                        if (touchMode == 1 && (event.pointerCount > 1 || dragState > 0)) {
                            val single = event.pointerCount == 1
                            run move@{
                                // The first move of an undecided stroke picks its role. A wheel or
                                // card cell opens its overlay, a target cell or one with a magic
                                // neighbour switches to painting, and a quick tap still inside the
                                // 24dp slop waits. Anything else starts a pan from here.
                                if (dragState == 1 && single) {
                                    val point = toCell(pos)
                                    if (currentScale > mediumZoomValue - 0.01f && isWheelCell(point)) {
                                        showWheel(point, false)
                                        return@move
                                    }
                                    if (currentScale > mediumZoomValue - 0.01f && isCardCell(point)) {
                                        showCard(point)
                                        return@move
                                    }
                                    if (isTargetCell(point) || hasMagicNeighbor(point)) {
                                        paintAt(pos)
                                        dragState = 0
                                        return@move
                                    }
                                    val slop = (24 * context.resources.displayMetrics.density).toInt()
                                    val dx = pos.x - down.x
                                    val dy = pos.y - down.y
                                    val moved = dy * dy + dx * dx > slop * slop
                                    if (System.currentTimeMillis() - lastTapTime <= 250L && !moved) {
                                        return@move
                                    }
                                    last.set(pos)
                                    dragState = 2
                                }
                                // After the move the translation is pulled back inside the range
                                // clampOffset allows, based on the current content size.
                                val dx = pos.x - last.x
                                val dy = pos.y - last.y
                                matrix.postTranslate(dx, dy)
                                matrix.getValues(floats9)
                                val tx = floats9[2]
                                val ty = floats9[5]
                                val offsetX = clampOffset(tx, canvasWidth.toFloat(), scaleX * zoomRatio)
                                val offsetY = clampOffset(ty, canvasHeight.toFloat(), scaleY * zoomRatio)
                                if (offsetX != 0.0f || offsetY != 0.0f) {
                                    matrix.postTranslate(offsetX, offsetY)
                                }
                                last.set(pos.x, pos.y)
                            }
                            invalidate()
                        } else {
                            // One finger that is not pinching paints each move point. The stroke
                            // keeps collecting cells until the finger lifts.
                            if (touchMode == 1 && event.pointerCount == 1) {
                                if (!scaleDetector.inProgress) {
                                    paintAt(pos)
                                    return true
                                }
                            }
                            invalidate()
                        }
                    }
                } else {
                    if (wheelDrawable != null && wheelReady) {
                        val angle = Math.toDegrees(
                            atan2(event.x.toDouble() - centerX, centerY.toDouble() - event.y)
                        )
                        val elapsed: Long
                        val delta: Double
                        // Fling speed: a lift within 200 ms of touch-down compares with the down
                        // angle over the whole gesture; a longer one compares with the latest 80
                        // ms sample. Example: 45 degrees in 150 ms is 300 degrees per second,
                        // which spins clockwise.
                        if (event.eventTime - rotateTime < 200L) {
                            elapsed = event.eventTime - rotateTime
                            delta = computeDelta(angle, rotateLast)
                        } else {
                            rotateLast = angle
                            elapsed = event.eventTime - rotateLastTime
                            delta = computeDelta(angle, rotateVelocityAngle)
                        }
                        // Angular speed in degrees per second decides whether the fling spins the wheel.
                        val speed = delta * 1000 / elapsed
                        // Speeds between -30 and 30 degrees per second leave the wheel where the
                        // drag put it.
                        if (speed < -30.0) {
                            spinWheel(false)
                        }
                        if (speed > 30.0) {
                            spinWheel(true)
                        }
                        return true
                    }
                    // A stroke that never moved paints its single cell on lift.
                    if (touchMode == 1 && dragState == 0) {
                        paintAt(pos)
                    }
                    // The stroke's cells become one undo entry, and the per-stroke state and
                    // published points are reset.
                    if (pending.isNotEmpty()) {
                        if (canPaint()) {
                            recordPaint(pending.keys, selectedColorIdx, event.x, event.y)
                        }
                        if (selectedColorIdx < 0) {
                            recordErase(pending)
                        }
                        pending.clear()
                    }
                    processing.clear()
                    viewModel.tappedPoint.value = null
                    viewModel.paintedPoint.value = null
                    viewModel.magicPoint.value = null
                    viewModel.zoomed.value = isZoomed()
                    touchMode = 0
                    invalidate()
                }
            } else {
                // On touch-down with the wheel open, the gesture becomes a wheel drag: the swipe
                // hint goes and the start angle and times are recorded. Presses on the remaining
                // box or badge are refused so only the tap detector acts on them.
                lastTapTime = System.currentTimeMillis()
                val wheel = wheelDrawable
                if (wheel != null) {
                    if (!wheelReady) {
                        return false
                    }
                    overlay.remove(swipeDrawable)
                    rotateTime = event.eventTime
                    rotateLastTime = event.eventTime
                    rotateStart = (wheel.rotation + 360.0f) % 360.0f
                    rotateLast = Math.toDegrees(atan2(event.x.toDouble() - centerX, centerY.toDouble() - event.y))
                    rotateVelocityAngle = rotateLast
                    return true
                }
                val remaining = remainingDrawable
                if (remaining != null && remaining.bounds.contains(event.x.toInt(), event.y.toInt())) {
                    return false
                }
                val badge = badgeDrawable
                if (badge != null && badge.bounds.contains(event.x.toInt(), event.y.toInt())) {
                    return false
                }
                last.set(pos)
                down.set(last)
                touchMode = 1
                pending.clear()
                val point = toCell(pos)
                // Below medium zoom the stroke can only pan. A touch on a target cell, or next to
                // a magic one, paints at once, and anything else waits for the first move.
                dragState = if (currentScale < mediumZoomValue - 0.01f) {
                    2
                } else if (!isTargetCell(point) && !hasMagicNeighbor(point)) {
                    1
                } else {
                    0
                }
                // A wheel or card cell opens at touch-down unless the stroke is a pan.
                if (isWheelCell(point) && dragState != 2) {
                    showWheel(point, false)
                }
                if (isCardCell(point) && dragState != 2) {
                    showCard(point)
                }
            }
            return true
        }
        invalidate()
        return true
    }

    /**
     * A colour counts as finished once its painted count reaches its required count, so empty
     * slots count as finished. stateLive is updated only when some slot changed, which avoids
     * redundant observer calls.
     */
    fun refreshFinishedColors() {
        val finished = BooleanArray(128)
        finished.fill(true)
        val totals = viewModel.requiredCounts
        for ((i, total) in totals.withIndex()) {
            finished[i] = viewModel.paintedCounts[i] >= total
        }
        val state = viewModel.stateLive.value!!
        val current = state.completed
        for (i in 0 until 128) {
            if (finished[i] != current[i]) {
                state.completed = finished
                viewModel.stateLive.value = state
                return
            }
        }
    }

    /**
     * Every mistake becomes an unpainted cell with its true colour back in src. applyProgress then
     * gets minus the number cleared, and progress is pushed.
     */
    fun clearErrors() {
        val errors = errorPixels
        var count = 0
        if (errors != null) {
            for ((i, value) in errors.withIndex()) {
                if (value.toInt() != -1) {
                    errorPixels!![i] = -1
                    val x = i % src!!.width
                    val y = i / src!!.width
                    errorBitmap!!.setPixel(x, y, -16777216)
                    src!!.setPixel(x, y, colorIndexArray!![i])
                    gridBitmap!!.setPixel(x, y, -16777216)
                    editPixels!![i] = false
                    count++
                }
            }
        }
        viewModel.applyProgress(-count, 0, -1)
        invalidate()
        viewModel.pushProgress()
        viewModel.pushLevel()
    }

    /**
     * Clears only the mistake byte and mask. Callers restore the src pixel and painted state
     * themselves.
     */
    fun clearError(x: Int, y: Int) {
        errorPixels!![y * src!!.width + x] = -1
        errorBitmap!!.setPixel(x, y, -16777216)
    }

    /**
     * The card lives in the grandparent's overlay, so it is removed there. The card point is
     * cleared and the wash dropped.
     */
    fun dismissCard() {
        val card = cardDrawable
        if (card != null) {
            viewModel.cardPoint.value = null
            (parent.parent as ViewGroup).overlay.remove(card)
            dimAlpha = 0
            invalidate()
            cardDrawable = null
        }
    }

    /**
     * Clears the wheel point, removes the wheel and wash, and always removes the swipe hint, even
     * when no wheel is open.
     */
    fun dismissWheel() {
        val wheel = wheelDrawable
        if (wheel != null) {
            viewModel.wheelPoint.value = null
            overlay.remove(wheel)
            dimAlpha = 0
            invalidate()
            wheelDrawable = null
        }
        overlay.remove(swipeDrawable)
    }

    /**
     * Makes a cell unpainted and returns its old mistake byte as an Int, -1 when it had none. This
     * is the value pendingPoints and recordErase keep for undo.
     */
    fun erase(x: Int, y: Int): Int {
        if (readonly) {
            return 0
        }
        var errors = 0
        gridBitmap!!.setPixel(x, y, -16777216)
        editPixels!![y * src!!.width + x] = false
        val error = errorPixels!![y * src!!.width + x]
        var old: Byte = -1
        if (error.toInt() != -1) {
            old = errorPixels!![y * src!!.width + x]
            src!!.setPixel(x, y, colorIndexArray!![y * src!!.width + x])
            clearError(x, y)
            errors = -1
        }
        viewModel.applyProgress(errors, errors + 1, colorIdxAt(x, y))
        return old.toInt()
    }

    /**
     * Marks a cell painted. It becomes a mistake only when its colour differs from colorIdx and
     * either no colour is selected or the selected colour is unprotected with magic off.
     * applyProgress gets (1, 0) for a mistake and (0, -1) for a correct stitch.
     */
    fun paint(x: Int, y: Int, colorIdx: Int) {
        if (readonly) {
            return
        }
        var errors = 0
        gridBitmap!!.setPixel(x, y, 0)
        editPixels!![y * src!!.width + x] = true
        val selected = selectedColorIdx
        if ((selected < 0 || !protectColorIdxs[selected] && !isMagicActive()) && !isColorAt(x, y, colorIdx)) {
            src!!.setPixel(x, y, colorOf(colorIdx))
            errorBitmap!!.setPixel(x, y, 0)
            errorPixels!![y * src!!.width + x] = colorIdx.toByte()
            errors = 1
        }
        viewModel.applyProgress(errors, errors - 1, colorIdxAt(x, y))
    }

    fun isZoomed(): Boolean {
        // Exact float comparisons against the fitted and centred state, so any pan or zoom change
        // counts as zoomed.
        val scale = currentScale
        val translateX = currentTranslateX
        val translateY = currentTranslateY
        val expectedY = (canvasHeight - scale * gridBlocks) / 2.0f
        val expectedX = (canvasWidth - scale * blankWidth) / 2.0f
        return scale != normalZoomValue || translateX != expectedX || translateY != expectedY
    }

    /**
     * Fits and centres the grid. Example: view 1080 x 1920 with a 3600 x 3600 grid gives zoom 0.3,
     * translation (0, 420) and content size 1080 x 1080 stored in scaleX and scaleY.
     */
    fun resetView() {
        if (blankWidth == 0 || gridBlocks == 0) return
        zoomRatio = 1.0f
        val zoom = normalZoomValue
        matrix.setScale(zoom, zoom)
        val freeH = canvasHeight - gridBlocks * zoom
        val freeW = canvasWidth - zoom * blankWidth
        val ty = freeH / 2f
        val tx = freeW / 2f
        matrix.postTranslate(tx, ty)
        scaleX = canvasWidth - tx * 2
        scaleY = canvasHeight - 2 * ty
        invalidate()
        viewModel.zoomLive.value = currentScale
        viewModel.zoomed.value = false
    }

    /**
     * Searches the map for the colour of a palette index. It gives 0 for negative or unknown
     * indexes.
     */
    fun colorOf(colorIdx: Int): Int {
        if (colorIdx < 0) {
            return 0
        }
        for ((color, idx) in colorMapIdx) {
            if (idx == colorIdx) {
                return color
            }
        }
        return 0
    }

    val DEBUG: Boolean
        get() = false

    // The names the pixelart animation listeners and coroutines use for the view's own state.
    val patternMatrix: Matrix get() = matrix
    /**
     * Grid-pixel content size (patternSize per cell), not the bitmap's pixel size.
     */
    val imageWidth: Int get() = blankWidth
    val imageHeight: Int get() = gridBlocks
    val rewardDrawable: WheelDrawable? get() = wheelDrawable
    var blockDrawable: CardDrawable?
        get() = cardDrawable
        set(value) { cardDrawable = value }
    /**
     * The same value as the wash alpha drawn under an open wheel or card.
     */
    var animState: Int
        get() = dimAlpha
        set(value) { dimAlpha = value }
    // BuildBitmapCache fills these: the colour tiles by size, then the whole stitched picture.
    val bitmapsByColor: HashMap<Int, Bitmap> get() = colorBmpLarge
    val scaledBitmapsByColor: HashMap<Int, Bitmap> get() = colorBmpMedium
    val smallBitmapsByColor: HashMap<Int, Bitmap> get() = colorBmpSmall
    val colorIndexes: IntArray? get() = colorIndexArray
    val colorDrawable: BitmapDrawable? get() = patternDrawable
    var pendingBitmap: Bitmap?
        get() = previewBitmap
        set(value) { previewBitmap = value }
    var cachedBitmap: Bitmap?
        get() = filledBmp
        set(value) { filledBmp = value }

    // The glow/focus fly-in ends (ScrollAnimationListener): the glow spun behind a wheel cell,
    // and whether the focused card cell was reached.
    @JvmField var glowDrawable: app.pixelart.SpinningGlowDrawable? = null
    @JvmField var focusReached = false
    /** Cleared by the game screen on each resume (KnittingActivity's progress message). */
    @JvmField var lockAnimation = false
    /** The original picture is drawn opaque behind the stitches at any zoom. */
    private var previewShown = false

    /** The focused card cell was reached: it is collected, as at the end of showCard's fly-in. */
    fun onFocusReached() {
        // Does nothing when no card point is set.
        viewModel.cardPoint.value?.let { collectCard(it) }
    }

    /**
     * Scrolls the cell under screen point [pos] to the middle; at the end it becomes the wheel
     * point (mode 0) or the reached card point (mode 1), see ScrollAnimationListener.
     */
    fun showPoint(mode: Int, pos: PointF) {
        // A point off the grid does nothing. Otherwise the scroll moves the point to the view
        // centre in fractional steps, as scrollToScreenPoint does, with the cell handed to the end
        // listener.
        val cell = toCell(pos)
        if (cell.x < 0 || cell.y < 0) return
        val anim = ValueAnimator.ofFloat(0.0f, 1.0f)
        val dx = canvasWidth / 2 - pos.x
        val dy = canvasHeight / 2 - pos.y
        var last = 0f
        anim.addUpdateListener {
            val value = it.animatedValue as Float
            matrix.postTranslate(dx * (value - last), dy * (value - last))
            last = value
            invalidate()
        }
        anim.addListener(app.pixelart.ScrollAnimationListener(this, cell, mode))
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.duration = 350L
        anim.start()
    }

    /** After a paid retry the landed wheel may spin once more (spinWheel reads respin). */
    fun retryLuckyWheel() {
        // spinWheel clears the flag on the next spin, so the retry allows one extra spin.
        viewModel.respin = true
        showSwipeHint()
    }

    fun togglePreview() {
        // onDraw reads the flag only on its next pass, so callers follow with invalidatePreview.
        previewShown = !previewShown
    }

    fun invalidatePreview() {
        invalidate()
    }

    /** The player's stitches and mistakes, kept aside while a test mode shows. */
    private var keptStitches: Pair<BooleanArray, ByteArray>? = null

    /**
     * The game screen's page switch shows the view's test modes (1: right half, 2: all but a corner) read-only, with the
     * player's stitches and mistakes kept aside; 0 puts them back with their counts.
     */
    suspend fun switchMode(mode: Int) {
        // The first switch away from mode 0 keeps copies of the player's arrays. Later test modes
        // reuse that first copy, so switching between test modes never overwrites it.
        if (mode != 0 && keptStitches == null) keptStitches = editPixels!!.copyOf() to errorPixels!!.copyOf()
        applyTestMode(mode)
        readonly = mode != 0 || viewModel.isPaused
        val kept = keptStitches
        if (mode == 0 && kept != null) {
            keptStitches = null
            // initPixels reads each cell's own colour; src keeps showing the mistakes' colours
            val shown = src!!
            // initPixels rebuilds counts and masks from the kept arrays. The colour maps are
            // already filled, so every colour keeps its index. src is then set back to the bitmap
            // that still shows the mistakes.
            initPixels(Bitmap.createBitmap(colorIndexArray!!, shown.width, shown.height, Bitmap.Config.ARGB_8888), kept.first, kept.second)
            src = shown
        }
    }

    /** Ends the stroke in progress as a finger lift does: its cells go into the undo history. */
    fun stopPainting() {
        // The view's last touch position is where a completion report appears.
        val pending = pendingPoints
        if (pending.isNotEmpty()) {
            if (canPaint()) {
                recordPaint(pending.keys, selectedColorIdx, lastPoint.x, lastPoint.y)
            }
            if (selectedColorIdx < 0) {
                recordErase(pending)
            }
            pending.clear()
        }
        processingPoints.clear()
        touchMode = 0
        invalidate()
    }

    /** The colour is done on screen: zoomed out it zooms to its nearest cell, else scrolls to the next one. */
    fun showHint(scroll: Boolean) {
        if (!scroll || selectedColorIdx < 0) return
        // The zoom test here has no 0.01 slack, unlike the other medium-zoom checks in this view.
        if (currentScale < mediumZoomValue) {
            locateColor {}
        } else {
            findNextColor(selectedColorIdx, PointF(canvasWidth / 2.0f, canvasHeight / 2.0f))
        }
    }

    /** The card picture flying in, while one is shown. */
    val jFloatingBitmap: Bitmap? get() = cardDrawable?.bitmap
}
