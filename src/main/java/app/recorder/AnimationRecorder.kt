/*
 * Drives a scripted drawable animation for video capture at a reduced size. The constructor scales
 * width and height to four fifths and builds a VideoRecorder at that size and 20 frames per
 * second. It also fills a two-slot pool of canvas-backed bitmaps and starts a two-thread
 * dispatcher. runSplashAnimation steps one drawable through fixed phases, changing its display
 * flags between suspending calls.
 */
package app.recorder

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import app.dispatch.DispatchLambda2 as FinishTask
import app.pixelart.PixelArtDrawable
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.dradenex.coloring.crossstitch.KnittingApp
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.io.File
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

class AnimationRecorder(
    resources: Resources,
    internal val splashView: PixelArtDrawable,
    width: Int,
    height: Int,
    hasAudio: Boolean,
    outputFile: File,
    val onProgress: (Float) -> Unit,
) {

    val frameRate = 20
    val duration = 15f

    val lock = Any()

    /**
     * Bounded to two entries; init puts exactly two pairs, so the queue starts full and each
     * bitmap keeps its own Canvas.
     */
    val bitmapPool = LinkedBlockingQueue<Pair<Canvas, Bitmap>>(2)
    /**
     * Starts with one -1 entry added in init; each single call is synchronized.
     */
    val finishList = Collections.synchronizedList(mutableListOf<Int>())

    /**
     * Truncated after scaling, e.g. width 1080 gives 864 and width 1001 gives 800.
     */
    val frameWidth = (width * (4f / 5f)).toInt()
    val frameHeight = (height * (4f / 5f)).toInt()
    var currentFrameCount = 0
    internal val finishAction = FinishTask(this, 6)

    /**
     * Each phase suspends until the drawable's call returns, so flags set between calls affect
     * only later phases.
     */
    suspend fun runSplashAnimation(splashView: PixelArtDrawable) {

        splashView.animateTicks()
        Log.d("Knitting", "end=============tapAnim=================")


        splashView.needsMaskReset = true
        splashView.showRemainingPanel = true

        splashView.animateFitCenter()

        splashView.hideOverlay = true
        splashView.skipAnimation = false
        Log.d("Knitting", "end=============postZoomin=================")

        splashView.showOriginal = true
        splashView.advanceTicks(300)
        Log.d("Knitting", "end=============postShowCurrentScreen=================")

        splashView.animateFingerPath()

        Log.d("Knitting", "end=============postClearCurrentScreen=================")
        splashView.advanceTicks(400)
        Log.d("Knitting", "end=============postShowCurrentScreen=================")

        splashView.animateScaleToFit()

        Log.d("Knitting", "end=============animFitToScreenWithKeyboard=================")
        splashView.zoomed = true
        splashView.hideLabels = false
        splashView.advanceTicks(500)
        Log.d("Knitting", "end=============postShowCurrentScreen=================")

        KnittingApp.instance
        // Loads the asset synchronously on the calling thread.
        val lottieResult = LottieCompositionFactory.fromAssetSync(KnittingApp.instance, "splash.json")
        LottieDrawable().setComposition(lottieResult.value)
        splashView.animateIntro()


    }

    /**
     * Initializers run in declaration order, so frameWidth and frameHeight are already set here.
     */
    internal val recorder =
        VideoRecorder(frameRate, frameWidth, frameHeight, hasAudio, outputFile, null)

    internal val dispatcher: ExecutorCoroutineDispatcher

    init {


        repeat(2) {
            val bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            bitmapPool.put(Pair(canvas, bitmap))
        }

        finishList.add(-1)

        // Two threads let two animations on this dispatcher run at once.
        dispatcher = Executors.newFixedThreadPool(2).asCoroutineDispatcher()
    }


}
