/*
 * Renders a paint-by-number pixel grid as an Android Drawable and drives a timed, scripted
 * sequence of zooms, pans and fills over it. The data flows in one direction. sourceBitmap's
 * pixels become colorIds, letter labels, the filled flags, an ALPHA_8 mask and per-colour tiles in
 * buildPixelMap. buildMosaic then renders those colour ids into outputBitmap. draw stacks orgBmp,
 * the masked mosaic, cell letters, the palette panel and the intro/outro decorations through the
 * shared imageMatrix. The suspend animate functions mutate imageMatrix and the flags, and on each
 * frame they call onFrameTick, which hands the drawable to the listener, and then waitFrame.
 * sourceBitmap and pattern must be set before buildPixelMap, buildMosaic must follow it, and
 * orgBmp must be set before ready is made true.
 */
package app.pixelart

import android.animation.FloatEvaluator
import android.animation.IntEvaluator
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import com.applovin.impl.mediation.v_2
import com.dradenex.coloring.crossstitch.R
import app.dispatch.DispatchLambda2 as Dispatcher
import app.pixelart.SwitchingComparator as SelectorComparator
import kotlinx.coroutines.delay
import tiles.TileFactory
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import kotlin.math.max
import kotlin.math.min

/**
 * viewWidth and viewHeight are the canvas size in pixels, and gridWidth by gridHeight is the cell
 * count. totalTicks scales the frame count of every animation, so a value of 20 gives a pan of 20
 * * 400 / 1000 + 1 = 9 frames.
 */
class PixelArtDrawable(
    val res: Resources, val offsetX: Int, var viewWidth: Int,
    var viewHeight: Int, val gridWidth: Int, val gridHeight: Int,
    val totalTicks: Int,
    onFrameAvailable: Dispatcher,
) : Drawable() {
    /**
     * Binds the dispatcher once, so onFrameTick only has to pass this drawable and the running
     * frame number.
     */
    private val frameListener: (PixelArtDrawable, Int) -> Unit = { drawable, frame -> onFrameAvailable.invoke(drawable, frame) }
    /**
     * Density is measured against a 720 px short side. A 1080x1920 view gives 1.5, which makes
     * cellSize 90 px on the next line.
     */
    var density = minOf(viewWidth, viewHeight) / 720f
    var cellSize = (60 * density).toInt()
    /**
     * This is separate from the Drawable base alpha. draw uses it as the alpha of an offscreen
     * layer, and animateIntro fades it from 255 to 60.
     */
    private var alpha = 255
    var running = true
    var animating = false
    var showLogo = false
    var showRemainingPanel = false
    var zoomed = false
    var hideLabels = false
    var showOriginal = false
    var hideOverlay = false
    /**
     * Defaults to true, so the extra unmasked outputBitmap pass in draw stays off until a caller
     * clears it.
     */
    var skipAnimation = true
    var finished = false
    var ready = false
    /**
     * init sets this to true, and copyForSize sets it to false on copies. Because of this, only
     * the instance that built the shared bitmaps recycles them.
     */
    var canRecycle = false
    /**
     * When labels first become visible in draw, this clears every filled flag once and then resets
     * itself.
     */
    var needsMaskReset = false

    /**
     * Alpha of the centred logo. It rises from 0 to 255 during animateIntro.
     */
    var overlayAlpha = 0

    var tickCount = 0
    var frameCount = 0
    /**
     * Integer two thirds of totalTicks. For example, 30 gives 20 and 25 gives 16.
     */
    val totalSteps = totalTicks * 2 / 3

    /**
     * Drives the avatar slide-in during animateScaleTo, while outroProgress lifts the gift image
     * at the end of animateIntro.
     */
    var introProgress = 0.0f
    var outroProgress = 0.0f

    /**
     * Content size in pixels at scale 1. A 40-cell-wide grid with cellSize 90 is 3600 px; resize
     * recomputes this value.
     */
    var mosaicWidth = gridWidth * cellSize
    var mosaicHeight = gridHeight * cellSize
    /**
     * draw uses these as the destination rectangle for every full-grid bitmap, so outputBitmap and
     * maskBitmap are stretched to the mosaic size whatever their own resolution.
     */
    var scaledWidth = mosaicWidth.toFloat()
    var scaledHeight = mosaicHeight.toFloat()

    /**
     * Draws the blank-cell bitmap. draw sets its alpha per frame to the label fade value, so blank
     * cells fade in together with the letters.
     */
    val gridPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        isFilterBitmap = true
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /**
     * Draws filled-cell tiles at full opacity, independent of the label fade.
     */
    val strokePaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        isFilterBitmap = true
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    val labelPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        color = 0xFF6C5E33.toInt()
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        isAntiAlias = true
    }

    /**
     * Despite its name, this paint draws the letter of the currently selected colour, on top of
     * highlightPaint's darkening.
     */
    val labelShadowPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        color = 0xFF000000.toInt()
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        isAntiAlias = true
    }

    val highlightPaint = Paint().apply {
        style = Paint.Style.FILL
        color = 0xFF000000.toInt()
        alpha = 35
    }

    /**
     * The colour has no alpha byte, so the alpha is set afterwards. draw then animates it from 136
     * to 48 while the circle behind the finger grows.
     */
    val shadowPaint = Paint().apply {
        color = 0xFFFFFF
        alpha = 136
    }

    /**
     * nameBadge shows the selected letter. progressBadge is shared between the filled/total
     * counter and the user name in the intro header, so draw resets its colour and alignment
     * before each use.
     */
    val nameBadge = TextLabelDrawable(res, "A", true)
    val progressBadge = TextLabelDrawable(res, "0/0", false)
    /**
     * Each resource is cast to BitmapDrawable. A resource that decodes to another Drawable type
     * would throw ClassCastException during construction.
     */
    var avatarBitmap: Bitmap = (res.getDrawable(
        R.drawable.avatar,
        null
    ) as BitmapDrawable).bitmap
    private val screenDst = Rect()
    private val avatarDst = Rect()
    val fillPaint = Paint()

    val blankBitmap: Bitmap = (res.getDrawable(
        R.drawable.ic_blank_outline,
        null
    ) as BitmapDrawable).bitmap
    val blankCellBitmap: Bitmap = (res.getDrawable(
        R.drawable.ic_blank,
        null
    ) as BitmapDrawable).bitmap
    val bgBitmap: Bitmap = (res.getDrawable(
        R.drawable.bg,
        null
    ) as BitmapDrawable).bitmap

    val remainingBitmap: Bitmap = (res.getDrawable(
        R.drawable.ic_remaining,
        null
    ) as BitmapDrawable).bitmap
    val leftToolsBitmap: Bitmap = (res.getDrawable(
        R.drawable.tools,
        null
    ) as BitmapDrawable).bitmap
    val rightToolsBitmap: Bitmap = (res.getDrawable(
        R.drawable.tools2,
        null
    ) as BitmapDrawable).bitmap
    val fingerBitmap: Bitmap = (res.getDrawable(
        R.drawable.finger_tap,
        null
    ) as BitmapDrawable).bitmap

    val giftBitmap: Bitmap = (res.getDrawable(
        R.drawable.gp,
        null
    ) as BitmapDrawable).bitmap

    val originalBitmap: Bitmap = (res.getDrawable(
        R.drawable.video_logo,
        null
    ) as BitmapDrawable).bitmap

    /**
     * lateinit. draw reads it whenever the base layer is shown, so it must be assigned before
     * ready becomes true.
     */
    lateinit var orgBmp: Bitmap
    /**
     * Expected to hold one pixel per grid cell, since buildPixelMap reads getPixel(x, y) for every
     * x < gridWidth and y < gridHeight.
     */
    var sourceBitmap: Bitmap? = null
    var outputBitmap: Bitmap? = null
    /**
     * Texture handed to TileFactory for every colour tile. It must be set before buildPixelMap or
     * buildMosaic runs.
     */
    lateinit var pattern: Bitmap
    /**
     * One ALPHA_8 pixel per cell: opaque for unfilled cells and clear for filled ones. draw uses
     * it with DST_OUT to cut unfilled cells out of the mosaic overlay.
     */
    var maskBitmap: Bitmap? = null
    /**
     * filled and colorIds are both row-major, with index y * gridWidth + x. colorIds stores the
     * raw ARGB colour of each cell.
     */
    var filled: BooleanArray? = null
    var colorIds: IntArray? = null
    var userName: String? = null
    var selectedIndex = 0

    /**
     * Maps a colour key to a tile bitmap at pattern size. draw stretches it over a filled cell,
     * and recycleBitmaps frees the tiles.
     */
    var tileShaders: HashMap<Int, Bitmap> = hashMapOf()
    val gridRect = RectF()
    val cellRect = RectF()
    val touchPoints = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f)
    /**
     * colorLabels maps colour to letter and colorIndexMap maps colour to label index. colorList
     * keeps first-appearance order, so colorList[i] has index i.
     */
    var colorLabels: HashMap<Int, String> = hashMapOf()
    var colorIndexMap: HashMap<Int, Int> = hashMapOf()
    var colorList: ArrayList<Int> = arrayListOf()

    /**
     * Counts are indexed by label index and sized for 32 distinct colours. paintedRows2 uses the
     * same indexing, so a 33rd colour would index past the end of both.
     */
    var colorCounts = IntArray(32).also { Arrays.fill(it, 0, 32, 0) }
    private var paintedRows = IntArray(32).also { Arrays.fill(it, 0, 32, 0) }

    var paletteView: ColorSwatchDrawable
    var panelSize: Float
    var sidePanelWidth: Float

    /**
     * Maps mosaic pixels to view pixels. matrixValues is a scratch buffer for reading it.
     * inverseMatrix is shared by draw and visibleRect, while tempInverseMatrix serves only
     * animateZoomAt.
     */
    val imageMatrix = Matrix()
    val matrixValues = FloatArray(9)
    val inverseMatrix = Matrix()
    /**
     * Indexed by label index. A slot is true when no unfilled cell of that colour remains, and the
     * palette uses it to mark finished colours.
     */
    val paintedRows2 = BooleanArray(32)
    val tempInverseMatrix = Matrix()

    /**
     * Steps tickCount from 0 to totalSteps - 1, one paced frame each, so draw can move the finger
     * overlay. Clearing running afterwards stops draw from painting the finger.
     */
    suspend fun animateTicks() {
        for (currentTicks in 0 until totalSteps) {
            val frameStart = System.currentTimeMillis()
            tickCount = currentTicks
            onFrameTick()
            waitFrame(frameStart)
        }
        running = false
    }

    /**
     * Fills the visible cells, pans one screen to the right, fills again, pans one screen down,
     * fills a third time, and finally marks the whole grid filled.
     */
    suspend fun animateFingerPath() {
        animateWaveFill()

        var topRect = visibleRect()
        // Builds a block just right of the visible one, equally wide and clamped to the last
        // column. With visible columns 0..9 it becomes 9..18 and centerX is 13, so the pan aims at
        // pixel 13 * cellSize.
        val highTarget = Rect(
            topRect.right,
            topRect.top,
            min(topRect.right + (topRect.right - topRect.left), gridWidth - 1),
            topRect.bottom
        )
        var pos = floatArrayOf(
            cellSize * highTarget.centerX().toFloat(),
            cellSize * highTarget.centerY().toFloat()
        )
        // Converts the target from mosaic pixels to screen pixels, which is the space animatePan
        // measures its distance to the view centre in.
        imageMatrix.mapPoints(pos)
        animatePan(pos)

        animateWaveFill()

        val belowRect = visibleRect()
        val lowTarget = Rect(
            belowRect.left,
            belowRect.bottom,
            belowRect.right,
            min(belowRect.bottom + (belowRect.bottom - belowRect.top), gridHeight - 1)
        )
        pos = floatArrayOf(
            cellSize * lowTarget.centerX().toFloat(),
            cellSize * lowTarget.centerY().toFloat()
        )
        imageMatrix.mapPoints(pos)
        animatePan(pos)

        animateWaveFill()

        // Completes every cell, recomputes palette completion so every colour shows as finished,
        // and delivers one final frame.
        filled!!.fill(true)
        resetPaintedRows2()
        onFrameTick()
    }

    /**
     * Zooms to maxScale around the centre of the area not covered by the palette: the side panel
     * in landscape, the bottom panel in portrait.
     */
    suspend fun animateFitCenter() {
        if (viewWidth > viewHeight) {
            animateZoomAt(
                maxScale(),
                (viewWidth - sidePanelWidth) / 2f,
                viewHeight / 2f
            )
        } else {
            animateZoomAt(
                maxScale(),
                viewWidth / 2f,
                (viewHeight - panelSize) / 2f
            )
        }
    }

    /**
     * Animates to the largest scale at which the whole mosaic fits beside or above the palette
     * panel.
     */
    suspend fun animateScaleToFit() {
        if (viewWidth > viewHeight) {
            animateScaleTo(viewWidth - sidePanelWidth, viewHeight.toFloat())
        } else {
            animateScaleTo(viewWidth.toFloat(), viewHeight - panelSize)
        }
    }

    /**
     * Runs introTicks + 7 frames. The first introTicks + 1 frames zoom and fade, the logo appears
     * from frame 6, and the last six frames raise the gift image through outroProgress.
     */
    suspend fun animateIntro() {
        animating = true
        showRemainingPanel = false

        val initialScale = currentScale()
        imageMatrix.getValues(matrixValues)
        val initialTransX = matrixValues[Matrix.MTRANS_X]
        imageMatrix.getValues(matrixValues)
        val initialTransY = matrixValues[Matrix.MTRANS_Y]

        val introTicks = totalTicks
        for (currentTicks in 0..introTicks + 6) {
            val frameStart = System.currentTimeMillis()

            if (currentTicks >= 6) {
                showLogo = true
            }

            if (currentTicks <= introTicks) {
                val fraction = min(
                    AccelerateDecelerateInterpolator().getInterpolation(currentTicks / introTicks.toFloat()),
                    1.0f
                )
                // The grid layer fades from 255 to 60 while the logo alpha rises from 0 to 255,
                // following the same eased fraction.
                alpha = IntEvaluator().evaluate(fraction, 255, 60)
                overlayAlpha = IntEvaluator().evaluate(fraction, 0, 255)

                val fitX = viewWidth / mosaicWidth.toFloat()
                val fitY = viewHeight / mosaicHeight.toFloat()
                // Uses the larger ratio, so the mosaic ends up covering the whole view, and any
                // overflow is centred with a negative offset.
                val targetScale = max(fitX, fitY)
                val evaluatedScale = FloatEvaluator().evaluate(fraction, initialScale, targetScale)
                imageMatrix.setScale(evaluatedScale, evaluatedScale)
                // Blends from the starting translation to a centred one. At fraction 1 the offset
                // is (view - mosaic * targetScale) / 2, and the initial term drops out.
                val targetY = (fraction) * (viewHeight - targetScale * mosaicHeight)
                val targetX = (fraction) * (viewWidth - targetScale * mosaicWidth)
                imageMatrix.postTranslate(
                    targetX / 2f + initialTransX * (1 - fraction),
                    targetY / 2f + initialTransY * (1 - fraction)
                )
            }

            // Goes from 0 at introTicks to 1 at introTicks + 6, so the gift rises during the
            // frames after the zoom has finished.
            if (currentTicks >= introTicks) {
                outroProgress = AccelerateDecelerateInterpolator().getInterpolation(
                    (currentTicks - introTicks) / 6f
                )
            }

            onFrameTick()
            waitFrame(frameStart)
        }
    }

    /**
     * targetScale is the contain ratio. With targetWidth 1080 and mosaicWidth 3600 it is 0.3,
     * unless the height ratio is smaller.
     */
    suspend fun animateScaleTo(targetWidth: Float, targetHeight: Float) {
        val widthRatio = targetWidth / mosaicWidth
        val heightRatio = targetHeight / mosaicHeight
        val targetScale = min(widthRatio, heightRatio)

        imageMatrix.getValues(matrixValues)
        val initialTransX = matrixValues[Matrix.MTRANS_X]
        imageMatrix.getValues(matrixValues)
        val initialTransY = matrixValues[Matrix.MTRANS_Y]
        val initialScale = currentScale()

        animating = true
        // Integer half of totalTicks, so 25 gives 12, which means 13 frames including both
        // endpoints.
        val introTicks = totalTicks * 500 / 1000
        for (currentTicks in 0..introTicks) {
            val frameStart = System.currentTimeMillis()

            val fraction = AccelerateDecelerateInterpolator().getInterpolation((currentTicks) / introTicks.toFloat())
            // Published so that draw slides the avatar header in as the scale animation advances.
            introProgress = fraction

            val evaluatedScale = FloatEvaluator().evaluate(fraction, initialScale, targetScale)
            imageMatrix.setScale(evaluatedScale, evaluatedScale)
            val targetY = fraction * (targetHeight - mosaicHeight * targetScale)
            val targetX = fraction * (targetWidth - mosaicWidth * targetScale)
            imageMatrix.postTranslate(
                targetX / 2f + initialTransX * (1 - fraction),
                targetY / 2f + initialTransY * (1 - fraction)
            )

            onFrameTick()
            waitFrame(frameStart)
        }
    }

    /**
     * Pins the mosaic point that lies under (focusX, focusY) when the animation starts. Each frame
     * scales about the focus and then translates, so that point stays under the focus.
     */
    suspend fun animateZoomAt(targetScale: Float, focusX: Float, focusY: Float) {
        val scaledFocusPoint = floatArrayOf(focusX, focusY)
        val inverseTmp = tempInverseMatrix
        inverseTmp.reset()
        imageMatrix.invert(inverseTmp)
        inverseTmp.mapPoints(scaledFocusPoint)

        val zoomTicks = totalTicks * 400 / 1000
        for (currentTicks in 0..zoomTicks) {
            val frameStart = System.currentTimeMillis()
            val fraction = AccelerateDecelerateInterpolator().getInterpolation(currentTicks / zoomTicks.toFloat())
            // The start value is re-read every frame, so each frame covers the eased fraction of
            // the remaining gap. At fraction 1 the result is exactly targetScale.
            val newScale = FloatEvaluator().evaluate(fraction, currentScale(), targetScale)
            imageMatrix.postScale(newScale / currentScale(), newScale / currentScale(), focusX, focusY)

            val mappedPoint = floatArrayOf(scaledFocusPoint[0], scaledFocusPoint[1])
            imageMatrix.mapPoints(mappedPoint)
            // Scaling about the focus already keeps the focus fixed. This translation absorbs any
            // drift, so the pinned content point lands exactly on the focus.
            imageMatrix.postTranslate(focusX - mappedPoint[0], focusY - mappedPoint[1])

            onFrameTick()
            waitFrame(frameStart)
        }
    }

    /**
     * The distance to the view centre is measured once. Each frame applies only the increase in
     * eased progress, so the per-frame translations add up to the full distance; for example,
     * progress moving from 0.2 to 0.5 with deltaX 300 moves 90 px.
     */
    suspend fun animatePan(finalPositions: FloatArray) {
        val deltaX = viewWidth / 2 - finalPositions[0]
        val deltaY = viewHeight / 2 - finalPositions[1]

        val panTicks = totalTicks * 400 / 1000
        var lastProgress = 0.0f
        for (currentTicks in 0..panTicks) {
            val frameStart = System.currentTimeMillis()
            val progress = AccelerateDecelerateInterpolator().getInterpolation(currentTicks / panTicks.toFloat())
            val fraction = progress - lastProgress
            imageMatrix.postTranslate(fraction * deltaX, fraction * deltaY)
            imageMatrix.getValues(matrixValues)
            val transX = matrixValues[Matrix.MTRANS_X]
            val transY = matrixValues[Matrix.MTRANS_Y]
            val scale = currentScale()
            // The on-screen size of the mosaic at the current scale, which clampOffset compares
            // with the view.
            val scaledWidth = scaledWidth * scale
            val scaledHeight = scaledHeight * scale
            val translateX = clampOffset(transX, viewWidth.toFloat(), scaledWidth)
            val translateY = clampOffset(transY, viewHeight.toFloat(), scaledHeight)
            if (translateX != 0.0f || translateY != 0.0f) {
                imageMatrix.postTranslate(translateX, translateY)
            }
            onFrameTick()
            waitFrame(frameStart)
            lastProgress = progress
        }
    }

    // Returns the extra translation that keeps the content edge inside the container.
    private fun clampOffset(offset: Float, containerSize: Float, contentSize: Float): Float {
        val maxOffset: Float
        val minOffset: Float
        // Example: a container of 1000 and content of 1500 give an allowed offset range of
        // -500..0. An offset of -600 returns 100, an offset of 50 returns -50, and smaller content
        // is held within 0..(container - content).
        if (contentSize <= containerSize) {
            maxOffset = containerSize - contentSize
            minOffset = 0.0f
        } else {
            minOffset = containerSize - contentSize
            maxOffset = 0.0f
        }
        return if (offset < minOffset) {
            -offset + minOffset
        } else if (offset > maxOffset) {
            -offset + maxOffset
        } else {
            0.0f
        }
    }

    /**
     * Collects every visible cell, with inclusive bounds from visibleRect. It orders them with
     * SelectorComparator and then fills a growing eased prefix of that order, one paced frame at a
     * time.
     */
    suspend fun animateWaveFill() {
        val currentRect = visibleRect()
        val cells = ArrayList<Point>()
        for (x in currentRect.left..currentRect.right) {
            for (y in currentRect.top..currentRect.bottom) {
                cells.add(Point(x, y))
            }
        }

        cells.sortWith(SelectorComparator(Dispatcher(this, 5), 0))

        // Three times totalTicks frames, so 20 gives 61 frames including both endpoints.
        val cellAnimTicks = totalTicks * 3000 / 1000
        for (outerStep in 0..cellAnimTicks) {
            val tickStart = System.currentTimeMillis()

            val fraction = AccelerateDecelerateInterpolator().getInterpolation(outerStep / cellAnimTicks.toFloat())
            // The eased share of the list to mark filled. With 100 cells and fraction 0.5 that is
            // 50, and min keeps the count within the list.
            val filledCount = (cells.size * fraction).toInt()
            val endIndex = min(filledCount, cells.size)

            if (endIndex > 0) {
                for (cellIndex in 0 until endIndex) {
                    val cell = cells[cellIndex]
                    val index = cell.y * gridWidth + cell.x
                    if (!filled!![index]) {
                        filled!![index] = true
                    }
                }

                // The selected palette entry follows the colour of the most recently filled cell,
                // so the highlight tracks the wave. An unknown colour selects index 0.
                val lastCell = cells[endIndex - 1]
                val colorKey = colorIds!![gridWidth * lastCell.y + lastCell.x]
                val colorIndex = colorIndexMap[colorKey]
                selectedIndex = colorIndex ?: 0
            }

            // Palette completion is recomputed every frame, so a colour shows as finished in the
            // same frame its last cell fills.
            resetPaintedRows2()
            onFrameTick()
            waitFrame(tickStart)
        }
    }

    /**
     * Does nothing on copies, which have canRecycle false. Otherwise it recycles the colour tiles,
     * mask, source and mosaic and clears the three nullable references. Exceptions thrown while
     * doing so are caught and ignored.
     */
    fun recycleBitmaps() {
        if (!canRecycle) return
        try {
            tileShaders.forEach { if (!it.value.isRecycled) it.value.recycle() }

            maskBitmap?.let {
                if (!it.isRecycled) {
                    maskBitmap?.recycle()
                    maskBitmap = null
                }
            }

            sourceBitmap?.let {
                if (!it.isRecycled) {
                    sourceBitmap?.recycle()
                    sourceBitmap = null
                }
            }

            outputBitmap?.let {
                if (!it.isRecycled) {
                    outputBitmap?.recycle()
                    outputBitmap = null
                }
            }

        } catch (e: Exception) {

        }
    }

    /**
     * The new instance shares every bitmap and map by reference but gets its own copies of the
     * counts, colour ids and filled flags. Because canRecycle is false on the copy, only the
     * original recycles the shared bitmaps.
     */
    fun copyForSize(
        newWidth: Int,
        newHeight: Int,
        onFrameAvailable: Dispatcher,
    ): PixelArtDrawable {
        val copy = PixelArtDrawable(
            res, offsetX, newWidth, newHeight,
            gridWidth, gridHeight, totalTicks, onFrameAvailable
        )
        copy.orgBmp = orgBmp
        copy.sourceBitmap = sourceBitmap
        copy.outputBitmap = outputBitmap
        copy.pattern = pattern
        copy.colorList = colorList
        copy.tileShaders = tileShaders
        copy.colorLabels = colorLabels
        copy.colorIndexMap = colorIndexMap
        copy.colorCounts = colorCounts.copyOf()
        copy.colorIds = colorIds?.copyOf()
        copy.filled = filled?.copyOf()
        copy.maskBitmap = maskBitmap
        copy.canRecycle = false
        copy.avatarBitmap = avatarBitmap
        copy.userName = userName
        copy.ready = ready
        return copy
    }

    /**
     * Layers are painted in a fixed order: base image, masked mosaic, optional plain mosaic, cell
     * letters, remaining panel, finger, palette panel, avatar header, gift and logo. Nothing is
     * drawn until ready is true.
     */
    override fun draw(canvas: Canvas) {
        if (!ready) return

        val drawAlpha = alpha
        val p = fillPaint

        if (drawAlpha != 0) {
            // Below full alpha, everything up to the matching restore is rendered into an
            // offscreen layer at that alpha. A value of -1 means no layer was pushed.
            val countScale = if (drawAlpha != 255) {
                canvas.saveLayerAlpha(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), drawAlpha)
            } else {
                -1
            }
            val scaleDraw = currentScale()

            val src = gridRect
            val m = imageMatrix

            // The base image is skipped once the scale exceeds 80% of maxScale, and also while
            // showOriginal is true.
            if (!showOriginal && !(scaleDraw > maxScale() * 0.8f)) {
                p.isAntiAlias = true
                p.isDither = true
                p.isFilterBitmap = true
                p.alpha = 255
                p.xfermode = null
                src.left = 0f
                src.top = 0f
                src.right = scaledWidth
                src.bottom = scaledHeight

                val base = canvas.save()
                canvas.setMatrix(m)
                canvas.drawBitmap(orgBmp, null, src, p)
                canvas.restoreToCount(base)
            }

            if (!hideOverlay) {
                // The layer confines DST_OUT to the mosaic just drawn. The opaque mask pixels of
                // unfilled cells erase the mosaic there, and the base image underneath shows
                // through.
                val save = canvas.saveLayer(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), null)
                canvas.setMatrix(m)
                p.isAntiAlias = true
                p.isDither = true
                p.isFilterBitmap = true
                p.alpha = 255
                p.xfermode = null
                src.left = 0f
                src.top = 0f
                src.right = scaledWidth
                src.bottom = scaledHeight
                canvas.drawBitmap(outputBitmap!!, null, src, p)

                // Filtering is turned off so each mask pixel stretches to a hard-edged block
                // covering exactly one cell.
                p.isAntiAlias = false
                p.isDither = false
                p.isFilterBitmap = false
                p.alpha = 255
                p.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

                canvas.drawBitmap(maskBitmap!!, null, src, p)
                canvas.restoreToCount(save)
            }

            if (!skipAnimation) {
                val stackCount2 = canvas.save()
                canvas.setMatrix(m)

                val bmp = outputBitmap
                p.isAntiAlias = true
                p.isDither = true
                p.isFilterBitmap = true
                p.alpha = 255
                p.xfermode = null
                src.left = 0f
                src.top = 0f
                src.right = scaledWidth
                src.bottom = scaledHeight

                if (bmp != null) canvas.drawBitmap(bmp, null, src, p)
                canvas.restore()
            }

            val letters = PixelLabels.LETTERS
            if (!hideLabels) {
                val scale = currentScale()
                // Labels appear at twice the contain scale, capped at maxScale. With a contain
                // scale of 0.3 and a maxScale of 1 the threshold is 0.6, and at scale 0.8 the
                // alpha is (0.2 / 0.4) * 255 = 127.
                val threshold = min(minScaleFor(viewWidth.toFloat(), viewHeight.toFloat()) * 2f, maxScale())
                if (scale >= threshold) {
                    if (needsMaskReset) {
                        filled!!.fill(false)
                        needsMaskReset = false
                    }

                    val alpha = min(((scale - threshold) / (maxScale() - threshold) * 255).toInt(), 255)
                    val stackCount = canvas.save()
                    canvas.setMatrix(m)

                    // Takes three corners of the content area (top-left, top-right and
                    // bottom-left), maps them into mosaic pixels and divides by cellSize. This
                    // limits the loop to on-screen cells.
                    val bounds = touchPoints
                    bounds[0] = 0f
                    bounds[1] = 0f
                    bounds[2] = viewWidth - if (viewWidth > viewHeight) sidePanelWidth else 0f
                    bounds[3] = 0f
                    bounds[4] = 0f
                    bounds[5] = viewHeight - if (viewWidth <= viewHeight) panelSize else 0f

                    val invRect = inverseMatrix
                    invRect.reset()
                    m.invert(invRect)
                    invRect.mapPoints(bounds)

                    val minX = max((bounds[0] / cellSize).toInt(), 0)
                        .coerceAtMost(gridWidth - 1)
                    val minY = max((bounds[1] / cellSize).toInt(), 0)
                        .coerceAtMost(gridHeight - 1)
                    val maxX = max((bounds[2] / cellSize).toInt(), 0)
                        .coerceAtMost(gridWidth - 1)
                    val maxY = max((bounds[5] / cellSize).toInt(), 0)
                        .coerceAtMost(gridHeight - 1)

                    // Text is half a cell high, but never more than 64 px.
                    labelPaint.textSize = min(cellSize * 0.5f, 64f)
                    labelPaint.alpha = alpha
                    labelShadowPaint.textSize = labelPaint.textSize
                    labelShadowPaint.alpha = alpha

                    val metrics = labelPaint.fontMetrics
                    // Moves the baseline so the glyph box is vertically centred on the cell
                    // centre.
                    val yOffset = (metrics.descent - metrics.ascent) * 0.5f - metrics.descent

                    gridPaint.setShader(null)
                    gridPaint.alpha = alpha
                    val tileMap = tileShaders

                    for (xIndex in minX..maxX) {
                        for (yIndex in minY..maxY) {
                            cellRect.left = xIndex.toFloat() * cellSize
                            cellRect.top = yIndex.toFloat() * cellSize
                            cellRect.right = cellRect.left + cellSize
                            cellRect.bottom = cellRect.top + cellSize

                            val filledIndex = gridWidth * yIndex + xIndex
                            // A filled cell shows its colour tile; cells whose colour has no tile
                            // are left undrawn.
                            if (filled!![filledIndex]) {
                                val colorKey = colorIds!![filledIndex]
                                if (tileMap[colorKey] != null) {
                                    val shader = tileMap[colorKey]!!
                                    canvas.drawBitmap(shader, null, cellRect, strokePaint)
                                    cellRect.bottom = yIndex.toFloat() * cellSize + cellSize
                                }
                            } else {
                                // An unfilled cell gets the blank bitmap and its colour's letter.
                                // A colour missing from colorLabels shows "A".
                                val label = colorLabels[colorIds!![v_2.g(sourceBitmap, yIndex, xIndex)]] ?: "A"
                                canvas.drawBitmap(blankCellBitmap, null, cellRect, gridPaint)
                                // Cells of the selected colour are darkened and lettered with the
                                // black paint.
                                if (selectedIndex >= 0 && letters[selectedIndex] == label) {
                                    canvas.drawRect(cellRect, highlightPaint)
                                    canvas.drawText(
                                        label, (xIndex + 0.5f) * cellSize, (yIndex + 0.5f) * cellSize + yOffset,
                                        labelShadowPaint
                                    )
                                } else {
                                    canvas.drawText(
                                        label, (xIndex + 0.5f) * cellSize, (yIndex + 0.5f) * cellSize + yOffset,
                                        labelPaint
                                    )
                                }
                            }
                        }
                    }
                    canvas.restore()
                }
            }

            if (showRemainingPanel) {
                val scale = currentScale()
                val panelStart = density * 16f
                // The panel slides from -64dp to 16dp as the scale moves from fitScale to
                // maxScale, so at a ratio of 0.5 its top is at -24 * density.
                val panelRatio = (scale - fitScale()) / (maxScale() - fitScale())
                val minY = FloatEvaluator().evaluate(panelRatio, 0f - 64f * density, density * 16f)
                val stackSave = canvas.save()
                canvas.drawBitmap(
                    remainingBitmap, null,
                    RectF(panelStart, minY, panelStart + 236f * density, minY + 64f * density), null
                )

                // Looks up LETTERS with selectedIndex directly, so the index must be non-negative
                // while this panel is shown.
                val textValue = letters[selectedIndex].toString()
                nameBadge.text = textValue
                nameBadge.updateTextSize(density * 32f)

                nameBadge.setBounds(
                    panelStart.toInt(), minY.toInt(),
                    (90f * density).toInt(), (64f * density + minY).toInt()
                )
                nameBadge.draw(canvas)

                progressBadge.paint.color = 0xFFFFFFFF.toInt()
                progressBadge.paint.textAlign = Paint.Align.CENTER
                // colorIndexFor returns the colour key whose label is the selected letter. The
                // loop counts filled cells of that colour against its total in colorCounts,
                // scanning every cell each frame.
                val selectedColorIndex = colorIndexFor(selectedIndex)
                var progressCount = 0
                for (index in colorIds!!.indices) {
                    if (colorIds!![index] == selectedColorIndex && filled!![index]) {
                        progressCount++
                    }
                }
                progressBadge.text = "${progressCount}/${colorCounts[selectedIndex]}"

                progressBadge.updateTextSize(density * 28f)
                progressBadge.setBounds(
                    (90f * density).toInt(),
                    minY.toInt(),
                    (panelStart + 236 * density).toInt(),
                    (minY + 64 * density).toInt()
                )
                progressBadge.draw(canvas)

                canvas.restoreToCount(stackSave)
            }

            if (countScale >= 0) canvas.restoreToCount(countScale)
        }

        if (running && tickCount >= 1) {
            val interpolator = AccelerateDecelerateInterpolator()
            // Doubling tickCount makes the finger reach the centre at half of totalSteps. With
            // totalSteps 20 and tickCount 5 the input is 0.5, which puts the finger 0.2 *
            // viewWidth right of centre.
            val introFrac = interpolator.getInterpolation((tickCount * 2f) / totalSteps.toFloat())
            val introFrac2 = min(introFrac, 1.0f)
            val progressX = FloatEvaluator().evaluate(introFrac2, viewWidth * 0.4f, 0f)
            val progressY = FloatEvaluator().evaluate(introFrac2, viewHeight * 0.3f, 0f)
            val matrix = Matrix()
            // Scales the finger bitmap to half density. Its top-left corner, not its centre,
            // travels toward the view centre.
            val HUGE_SCALE = density * 0.5f
            matrix.postScale(HUGE_SCALE, HUGE_SCALE)
            val gestureTranslateX = viewWidth * 0.5f + progressX
            val gestureTranslateY = viewHeight * 0.5f + progressY
            matrix.postTranslate(gestureTranslateX, gestureTranslateY)

            if (tickCount >= totalSteps / 2) {
                // Goes from 0 at totalSteps / 2 to 1 at totalSteps, so the circle grows to 200dp
                // and fades while the finger rests at the centre.
                val shadowFrac =
                    min(interpolator.getInterpolation(((tickCount * 2f) - totalSteps) / totalSteps.toFloat()), 1.0f)
                val shadowFrac2 = max(shadowFrac, 0.0f)
                val radius = FloatEvaluator().evaluate(shadowFrac2, 0f, density * 200f)
                shadowPaint.alpha = IntEvaluator().evaluate(shadowFrac2, 136, 48)
                canvas.drawCircle(viewWidth * 0.5f, viewHeight * 0.5f, radius, shadowPaint)
            }

            val stackSave = canvas.save()
            canvas.setMatrix(matrix)
            canvas.drawBitmap(fingerBitmap, 0f, 0f, null)
            canvas.restore()
        }

        if (viewWidth > viewHeight) {
            val scale = currentScale()
            // In landscape the palette occupies a right-hand column. While zoomed it slides off to
            // the right, reaching the edge when the scale equals the full-view cover scale.
            var panelVisibleStart = viewWidth - sidePanelWidth
            if (zoomed) {
                val progress = (scale - minScale()) / (scaleFor(viewWidth.toFloat(), viewHeight.toFloat()) - minScale())
                panelVisibleStart = FloatEvaluator().evaluate(progress, viewWidth - sidePanelWidth, viewWidth)
            }

            val c = canvas.save()
            val bg1 = viewWidth.toFloat()
            val bg2 = viewHeight.toFloat()
            val r = bg1
            val b = bg2
            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = Color.rgb(0x21, 0x21, 0x21)
            canvas.drawRect(panelVisibleStart, 0f, r, b, paint)
            // Buttons are 80dp squares in four columns, and the first row starts two cells from
            // the top. With density 1.5 and height 1080 that gives 120 px cells and 1080 / 120 - 2
            // = 7 rows.
            val COLOR_BUTN_CELL_WH_DP = (80 * density).toInt()
            val playHotbarHeight =
                rightToolsBitmap.width.toFloat() * density * 2.0f / 3.0f
            val playHotbarHeight2 =
                rightToolsBitmap.height.toFloat() * density * 2.0f / 3.0f
            val left = ((sidePanelWidth - playHotbarHeight) / 2.0f + panelVisibleStart).toInt()
            val top = (density * 10f).toInt()
            canvas.drawBitmap(
                rightToolsBitmap, null,
                Rect(left, top, (left + playHotbarHeight).toInt(), (10f + playHotbarHeight2).toInt()),
                null
            )
            canvas.restoreToCount(c)

            val COLOR_BUTN_ROWS = viewHeight / COLOR_BUTN_CELL_WH_DP - 2
            val COLOR_BUTN_COLS = 4
            val padding = (sidePanelWidth.toInt() - COLOR_BUTN_CELL_WH_DP * COLOR_BUTN_COLS) / 2
            val baseX = panelVisibleStart.toInt() + padding
            for (cellY in 0 until COLOR_BUTN_ROWS) {
                for (cellX in 0 until COLOR_BUTN_COLS) {
                    val buttonIndex = cellY * COLOR_BUTN_COLS + cellX
                    if (buttonIndex < colorList.size) {
                        val selectedColorIndex = colorIndexFor(buttonIndex)

                        val stackSaveCount5 = buttonIndex == selectedIndex
                        // Binds the colour key, the button index, whether it is selected and
                        // whether the colour is complete, then reuses the single swatch drawable
                        // for every button.
                        paletteView.bind(selectedColorIndex, buttonIndex, stackSaveCount5, paintedRows2[buttonIndex])
                        val saveRight = baseX + cellX * COLOR_BUTN_CELL_WH_DP
                        val left = COLOR_BUTN_CELL_WH_DP * cellY + COLOR_BUTN_CELL_WH_DP * 2
                        paletteView.setBounds(
                            saveRight, left, saveRight + COLOR_BUTN_CELL_WH_DP,
                            left + COLOR_BUTN_CELL_WH_DP
                        )
                        paletteView.draw(canvas)
                    }
                }
            }
        } else {
            val scale = currentScale()
            // In portrait the palette is a bottom strip that slides down out of view while zoomed,
            // following the same scale progress as the landscape column.
            var panelVisibleStart = viewHeight - panelSize
            if (zoomed) {
                val progress = (scale - minScale()) / (scaleFor(viewWidth.toFloat(), viewHeight.toFloat()) - minScale())
                panelVisibleStart = FloatEvaluator().evaluate(progress, viewHeight - panelSize, viewHeight)
            }
            val stackSave = canvas.save()
            val bg1 = viewWidth.toFloat()
            val bg2 = viewHeight.toFloat()
            val r = bg1
            val b = bg2
            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = Color.rgb(0x21, 0x21, 0x21)
            canvas.drawRect(0f, panelVisibleStart, r, b, paint)
            val kBtnRatio = leftToolsBitmap.width.toFloat() * density * 2.0f / 3.0f
            val playHotbarHeight = leftToolsBitmap.height.toFloat() * density * 2.0f / 3.0f
            val left = (viewWidth - kBtnRatio) / 2f
            val top = 2f + panelVisibleStart
            canvas.drawBitmap(
                leftToolsBitmap, null,
                Rect(left.toInt(), top.toInt(), (left + kBtnRatio).toInt(), (top + playHotbarHeight).toInt()),
                null
            )
            canvas.restoreToCount(stackSave)

            val COLOR_BUTN_CELL_WH_DP = (80 * density).toInt()
            // Portrait uses as many 80dp columns as fit the width, across three rows starting one
            // cell below the strip top. A 1080 px width at density 1.5 gives 9 columns and 27
            // buttons.
            val radius = (viewWidth / COLOR_BUTN_CELL_WH_DP)
            val COLOR_BUTN_COLS = radius
            val COLOR_BUTN_ROWS = 3
            val padding = (viewWidth - COLOR_BUTN_CELL_WH_DP * COLOR_BUTN_COLS) / 2
            for (cellY in 0 until COLOR_BUTN_ROWS) {
                for (cellX in 0 until COLOR_BUTN_COLS) {
                    val buttonIndex = cellY * COLOR_BUTN_COLS + cellX
                    if (buttonIndex < colorList.size) {
                        val selectedColorIndex = colorIndexFor(buttonIndex)
                        val stackSaveCount7 = buttonIndex == selectedIndex
                        paletteView.bind(selectedColorIndex, buttonIndex, stackSaveCount7, paintedRows2[buttonIndex])
                        val saveRight = cellX * COLOR_BUTN_CELL_WH_DP + padding
                        val baseY = panelVisibleStart.toInt()
                        val left = COLOR_BUTN_CELL_WH_DP * cellY
                        paletteView.setBounds(
                            saveRight, baseY + COLOR_BUTN_CELL_WH_DP + left, saveRight + COLOR_BUTN_CELL_WH_DP,
                            baseY + COLOR_BUTN_CELL_WH_DP * 2 + left
                        )
                        paletteView.draw(canvas)
                    }
                }
            }
        }

        // The header slides down from -80dp to 16dp as introProgress rises. It shows the avatar
        // with a white ring and the user name, or "Anonymous" when none is set.
        if (animating) {
            val s = density
            val padding1 = 16f * s
            val packageWidth = 80f * s
            val packageHeight = 40f * s
            val packageTitleSlotLeft = padding1 + packageWidth + padding1
            val packageTitleWidth = 360f * s
            val progress = FloatEvaluator().evaluate(introProgress, -packageWidth, padding1)
            val stackSave = canvas.save()

            canvas.drawBitmap(
                avatarBitmap, null,
                RectF(padding1, progress, padding1 + packageWidth, progress + packageWidth), null
            )

            val cpx = padding1 + packageHeight
            val cpy = progress + packageHeight
            val cProgStroke = Paint()
            cProgStroke.style = Paint.Style.STROKE
            cProgStroke.strokeWidth = s * 4f
            cProgStroke.color = 0xFFFFFFFF.toInt()
            canvas.drawCircle(cpx, cpy, packageHeight, cProgStroke)

            progressBadge.text = userName ?: "Anonymous"
            progressBadge.updateTextSize(packageHeight)
            progressBadge.paint.color = 0xFF444444.toInt()
            progressBadge.paint.textAlign = Paint.Align.LEFT
            progressBadge.setBounds(
                (packageTitleSlotLeft - packageTitleWidth).toInt(),
                progress.toInt(), (packageTitleSlotLeft + packageTitleWidth).toInt(),
                (progress + packageWidth).toInt()
            )
            progressBadge.draw(canvas)

            canvas.restoreToCount(stackSave)
        }

        if (outroProgress > 0.0f) {
            // The gift's top edge rises from the bottom of the view to four fifths of its height
            // as outroProgress goes from 0 to 1.
            val startY = FloatEvaluator().evaluate(outroProgress, viewHeight, viewHeight * 4 / 5)

            val c = canvas.save()
            val giftLeft = (viewWidth.toFloat() - giftBitmap.width * density) / 2f
            val giftRight = giftBitmap.width * density +
                v_2.z(giftBitmap.width, density, viewWidth.toFloat(), 2f)
            val giftBottom = giftBitmap.height * density + startY
            canvas.drawBitmap(
                giftBitmap, null, RectF(giftLeft, startY, giftRight, giftBottom),
                null
            )
            canvas.restoreToCount(c)
        }

        // The logo is drawn at density scale with overlayAlpha, so it fades in as the grid fades
        // out during animateIntro.
        if (showLogo) {
            val logoSave = canvas.save()
            val left = v_2.z(originalBitmap.width, density, viewWidth.toFloat(), 2f)
            val top = v_2.z(originalBitmap.height, density, viewHeight.toFloat(), 2f)
            p.isAntiAlias = true
            p.isDither = true
            p.isFilterBitmap = true
            p.alpha = overlayAlpha
            p.xfermode = null
            val right = originalBitmap.width * density + left
            val bottom = originalBitmap.height * density + top
            canvas.drawBitmap(
                originalBitmap, null, RectF(left, top, right, bottom),
                p
            )
            canvas.restoreToCount(logoSave)
        }

    }

    /**
     * Once finished is set no more frames are delivered, and frameCount stops advancing.
     */
    private fun onFrameTick() {
        if (finished) return
        frameListener.invoke(this, frameCount)
        frameCount++
    }

    /**
     * Scans sourceBitmap row by row. Each new colour gets the next letter and label index in order
     * of first appearance, every cell's colour is counted, and the mask is written from the
     * resulting filled flags.
     */
    fun buildPixelMap() {
        val requiredWidth = gridWidth
        val requiredHeight = gridHeight
        val requiredLen = requiredWidth * requiredHeight
        colorIds = IntArray(requiredLen)
        filled = BooleanArray(requiredLen)
        maskBitmap = Bitmap.createBitmap(requiredWidth, requiredHeight, Bitmap.Config.ALPHA_8)
        var labelIndex = 0

        for (y in 0 until requiredHeight) {
            for (x in 0 until requiredWidth) {
                val colorKey = sourceBitmap!!.getPixel(x, y)
                colorIds!![x + y * requiredWidth] = colorKey

                if (colorLabels[colorKey] == null) {
                    // The number of distinct colours is limited by the length of LETTERS as well
                    // as the 32-slot arrays.
                    colorLabels[colorKey] = PixelLabels.LETTERS[labelIndex]
                    colorIndexMap[colorKey] = labelIndex
                    colorList.add(colorKey)
                    labelIndex++
                }

                // The right half of the grid starts out already filled.
                if (x >= requiredWidth / 2) filled!![x + y * requiredWidth] = true

                colorCounts[colorIndexMap[colorKey]!!] = colorCounts[colorIndexMap[colorKey]!!] + 1

                // Filled cells get a clear mask pixel and unfilled cells an opaque one. With
                // gridWidth 7, for example, columns 3..6 start clear.
                val maskValue = if (filled!![x + y * requiredWidth]) 0x00000000 else 0xFF000000.toInt()
                maskBitmap!!.setPixel(x, y, maskValue.toInt())
            }
        }

        // Creates one pattern-sized tile per colour for the filled-cell drawing in draw.
        for (colorKey in colorList) {
            tileShaders[colorKey] = TileFactory.createTile(
                blankBitmap, pattern, colorKey,
                pattern.width, pattern.height
            )
        }
    }

    /**
     * Renders every cell into outputBitmap using small pattern tiles. Any exception is caught and
     * discarded.
     */
    fun buildMosaic() {
        try {
            val requiredWidth = gridWidth
            val requiredHeight = gridHeight
            // The tile size shrinks as the grid grows: 200 or more cells on the long side gives 5
            // px, 160..199 gives 8 px, and smaller grids get 10 px. A 180x120 grid therefore
            // produces a 1440x960 bitmap.
            val mosaicCellSize = if (maxOf(requiredWidth, requiredHeight) >= 200) {
                5
            } else if (maxOf(requiredWidth, requiredHeight) >= 160) {
                8
            } else {
                10
            }
            outputBitmap = Bitmap.createBitmap(
                requiredWidth * mosaicCellSize, requiredHeight * mosaicCellSize,
                Bitmap.Config.ARGB_8888
            )

            val paintMap = HashMap<Int, Paint>()
            val tiles = ArrayList<Bitmap>()

            for (colorKey in colorList) {
                val shader = TileFactory.createTile(blankBitmap, pattern, colorKey, mosaicCellSize, mosaicCellSize)
                tiles.add(shader)
                val paint = Paint()
                paint.isAntiAlias = true
                paint.isDither = true
                paint.isFilterBitmap = true
                // The repeat shader is anchored at the canvas origin. Every cell rectangle starts
                // on a multiple of the tile size, so each cell shows exactly one whole tile.
                paint.shader = BitmapShader(shader, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                paintMap[colorKey] = paint
            }

            val canvas = Canvas(outputBitmap!!)
            val tileRect = RectF()
            for (x in 0 until requiredWidth) {
                for (y in 0 until requiredHeight) {
                    // Uses sourceBitmap's width as the row length, which matches gridWidth when
                    // the source has one pixel per cell.
                    val colorKey = colorIds!![x + y * sourceBitmap!!.width]
                    tileRect.left = x * mosaicCellSize.toFloat()
                    tileRect.top = y * mosaicCellSize.toFloat()
                    tileRect.right = tileRect.left + mosaicCellSize.toFloat()
                    tileRect.bottom = tileRect.top + mosaicCellSize.toFloat()
                    canvas.drawRect(tileRect, paintMap[colorKey]!!)
                }
            }

            // Once the output holds the pixels, the paints drop their shaders and the temporary
            // tiles are recycled.
            for (entry in paintMap.entries) {
                entry.value.reset()
            }

            for (tile in tiles) {
                tile.recycle()
            }

        } catch (e: Exception) {

        }
    }

    /**
     * A linear search for the colour whose letter equals LETTERS[index]. A negative index or no
     * match returns 0.
     */
    private fun colorIndexFor(index: Int): Int {
        if (index < 0) return 0
        for ((key, value) in colorLabels.entries) {
            if (value == PixelLabels.LETTERS[index]) return key
        }
        return 0
    }

    /**
     * Starts with every slot marked complete, and each unfilled cell clears the slot of its
     * colour. Slots beyond the palette size stay true.
     */
    fun resetPaintedRows2() {
        paintedRows2.fill(true)
        for (i in filled!!.indices) {
            if (!filled!![i]) {
                val colorIndex = colorIndexMap[colorIds!![i]] ?: 0
                paintedRows2[colorIndex] = false
            }
        }
    }

    /**
     * Treats ticks as milliseconds, with totalTicks as frames per second. For example, 1500 with
     * totalTicks 20 fires 30 frames immediately, without pacing.
     */
    fun advanceTicks(ticks: Long) {
        val total = ticks * totalTicks / 1000
        for (tick in 0L until total) onFrameTick()
    }

    override fun getIntrinsicWidth() = viewWidth

    override fun getIntrinsicHeight() = viewHeight

    override fun getAlpha() = alpha

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * Pads each frame to at least 50 ms, so 12 ms of work is followed by a 38 ms delay. Slower
     * frames are not made up, and nothing waits once finished is set.
     */
    suspend fun waitFrame(frameStartTime: Long) {
        if (finished) return
        val elapsed = System.currentTimeMillis() - frameStartTime
        if (elapsed < 50L) {
            delay(50L - elapsed)
        }
    }

    /**
     * Runs after every property initializer above, so density and the mosaic sizes are ready. It
     * must assign paletteView, panelSize and sidePanelWidth because they have no initializer.
     */
    init {
        paletteView = ColorSwatchDrawable(res, density)
        panelSize = if (viewHeight > viewWidth) {
            density * 320f
        } else {
            density * 160f
        }
        sidePanelWidth = density * 340f
        canRecycle = true

        if (viewWidth > viewHeight) {
            // First fits the mosaic inside the free area, then scales up about that area's centre
            // to the cover scale. For a 1080x1600 area and a 3600x3600 mosaic, 0.3 grows by about
            // 1.48 to about 0.444, and the horizontal overflow is cropped evenly.
            fitMatrixToView(viewWidth - sidePanelWidth, viewHeight.toFloat())
            val scaleRatio = fitScale() / minScale()
            imageMatrix.postScale(
                scaleRatio, scaleRatio,
                (viewWidth - sidePanelWidth) / 2f, viewHeight / 2f
            )
        } else {
            fitMatrixToView(viewWidth.toFloat(), viewHeight - panelSize)
            val scaleRatio = fitScale() / minScale()
            imageMatrix.postScale(scaleRatio, scaleRatio, viewWidth / 2f, (viewHeight - panelSize) / 2f)
        }
    }

    /**
     * Restores the flags, counters, matrix and half-filled layout of a fresh instance. Colours,
     * bitmaps and the mask are left as they are.
     */
    fun reset() {
        alpha = 255
        showLogo = false
        showRemainingPanel = false
        zoomed = false
        running = true
        hideLabels = false
        showOriginal = false
        hideOverlay = false
        skipAnimation = true
        animating = false
        tickCount = 0
        introProgress = 0.0f
        outroProgress = 0.0f
        frameCount = 0

        imageMatrix.reset()

        filled?.let { flagsArray ->
            for (y in 0 until gridHeight) {
                for (x in 0 until gridWidth) {
                    flagsArray[x + y * gridWidth] = x >= gridWidth / 2
                }
            }
        }

        if (viewWidth > viewHeight) {
            fitMatrixToView(viewWidth - sidePanelWidth, viewHeight.toFloat())
            val scaleRatio = fitScale() / minScale()
            imageMatrix.postScale(
                scaleRatio, scaleRatio,
                (viewWidth - sidePanelWidth) / 2f,
                viewHeight / 2f
            )
        } else {
            fitMatrixToView(viewWidth.toFloat(), viewHeight - panelSize)
            val scaleRatio = fitScale() / minScale()
            imageMatrix.postScale(
                scaleRatio, scaleRatio,
                viewWidth / 2f,
                (viewHeight - panelSize) / 2f
            )
        }
    }

    /**
     * Recomputes every density-based size and the palette view, then calls reset. Existing bitmaps
     * are not rebuilt, so outputBitmap is simply stretched to the new mosaic size.
     */
    fun resize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height

        density = min(width, height) / 720f
        cellSize = (60 * density).toInt()
        mosaicWidth = gridWidth * cellSize
        mosaicHeight = gridHeight * cellSize
        scaledWidth = mosaicWidth.toFloat()
        scaledHeight = mosaicHeight.toFloat()

        paletteView = ColorSwatchDrawable(res, density)

        panelSize = if (viewHeight > viewWidth) {
            density * 320f
        } else {
            density * 160f
        }
        sidePanelWidth = density * 340f

        reset()
    }

    /**
     * Contain-fit, centred. For example, a 1080x1600 area and a 3600x3600 mosaic give scale 0.3,
     * with 260 px of margin above and below. An empty mosaic leaves the matrix untouched.
     */
    private fun fitMatrixToView(availableWidth: Float, availableHeight: Float) {
        if (mosaicWidth == 0 || mosaicHeight == 0) {
            return
        }
        val fitX = availableWidth / mosaicWidth.toFloat()
        val fitY = availableHeight / mosaicHeight.toFloat()
        val commonScale = min(fitX, fitY)
        imageMatrix.setScale(commonScale, commonScale)
        val marginY = availableHeight - commonScale * mosaicHeight
        val marginX = availableWidth - commonScale * mosaicWidth
        imageMatrix.postTranslate(marginX / 2.0f, marginY / 2.0f)
    }

    /**
     * Despite its name, this returns the cover scale (the larger ratio) of the area beside or
     * above the palette.
     */
    private fun fitScale(): Float {
        return if (viewWidth > viewHeight) {
            scaleFor(viewWidth - sidePanelWidth, viewHeight.toFloat())
        } else {
            scaleFor(viewWidth.toFloat(), viewHeight - panelSize)
        }
    }

    /**
     * Returns the contain scale, the smaller ratio, of the same area that fitScale measures.
     */
    private fun minScale(): Float {
        return if (viewWidth > viewHeight) {
            minScaleFor(viewWidth - sidePanelWidth, viewHeight.toFloat())
        } else {
            minScaleFor(viewWidth.toFloat(), viewHeight - panelSize)
        }
    }

    private fun minScaleFor(width: Float, height: Float): Float {
        // Falls back to 0.12 when the area has no width or the mosaic has no width.
        if (width <= 0.0f || mosaicWidth <= 0) {
            return 0.12f
        }
        val ratioW = width / mosaicWidth.toFloat()
        val ratioH = height / mosaicHeight.toFloat()
        return min(ratioW, ratioH)
    }

    private fun scaleFor(width: Float, height: Float): Float {
        if (width <= 0.0f || mosaicWidth <= 0) {
            return 0.12f
        }
        val ratioW = width / mosaicWidth.toFloat()
        val ratioH = height / mosaicHeight.toFloat()
        return max(ratioW, ratioH)
    }

    private fun maxScale(): Float {
        // The scale at which a cell draws 60 * density px wide. It is 1 when cellSize is exact,
        // and slightly above 1 when truncation dropped a fraction.
        return (density * 60f) / cellSize
    }

    private fun currentScale(): Float {
        // Reads only the x scale. Every matrix update above uses equal x and y scale and no
        // rotation, so this value is the uniform zoom.
        imageMatrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    /**
     * Returns the on-screen cells as inclusive column and row bounds, clamped to the grid. With an
     * identity matrix, width 1080 and cellSize 90, maxX is 12, and the animations iterate right
     * and bottom inclusively.
     */
    private fun visibleRect(): Rect {
        val bounds = touchPoints
        bounds[0] = 0f
        bounds[1] = 0f
        bounds[2] = viewWidth - if (viewWidth > viewHeight) sidePanelWidth else 0f
        bounds[3] = 0f
        bounds[4] = 0f
        bounds[5] = viewHeight - if (viewWidth <= viewHeight) panelSize else 0f

        val inv = inverseMatrix
        inv.reset()
        imageMatrix.invert(inv)
        inv.mapPoints(bounds)

        val minX = max((bounds[0] / cellSize).toInt(), 0).coerceAtMost(gridWidth - 1)
        val minY = max((bounds[1] / cellSize).toInt(), 0).coerceAtMost(gridHeight - 1)
        val maxX = max((bounds[2] / cellSize).toInt(), 0).coerceAtMost(gridWidth - 1)
        val maxY = max((bounds[5] / cellSize).toInt(), 0).coerceAtMost(gridHeight - 1)

        return Rect(minX, minY, maxX, maxY)
    }
}
