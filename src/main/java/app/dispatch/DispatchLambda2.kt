/*
 * Implements one two-argument callback whose branch is picked by tag, and casts receiver and the
 * arguments to whatever that branch needs. The branches batch applied-state sets, run or skip
 * composable content, build a text-input adapter, configure a guide for the knitting screen,
 * render animation frames, order grid cells, and check flow emission contexts. Tags 4 and 6 both
 * go through drawFrame. There, tag 4 only invalidates the preview. Tag 6 renders frames for video
 * encoding, using the recorder's lock, bitmap pool and finishList so that frames from several
 * threads reach the encoder surface in index order.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.util.Log
import android.view.View
import runtime.ComposeViewBase as AbstractComposeView
import runtime.ComposeOwnerView as AndroidComposeView
import app.callbacks.ActivityCallback
import ai.c_2 as GuideBuilder
import app.pixelart.PixelArtDrawable
import app.recorder.AnimationRecorder
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.activity.PreviewActivity
import com.dradenex.coloring.crossstitch.ui.view.VideoPreview
import com.facebook.c0_2
import com.facebook.internal.y0_2
import flows.GuardedFlowCollector
import jobs.ParentLink
import jobs.TaskJob
import jobs.TaskJobKey
import jobs.TaskJobSupport
import runtime.ComposeErrors
import runtime.UiComposer
import runtime.UiComposerImpl
import scopes.ScopedCoroutine
import textinput.InputMethodController
import textinput.TextInputAdapter
import textinput.TextInputState
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * Shared two-argument callback whose behavior is selected by [tag].
 */
class DispatchLambda2(
    val receiver: Any,
    val tag: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Handles a rendered frame: refreshes the preview (tag 4) or writes the frame to the video encoder.
     */
    fun drawFrame(frameCreator: PixelArtDrawable, frameIndex: Int) {
        // invoke sends both tag 4 and tag 6 here, so the else branch runs only for tag 6, where
        // receiver must be an AnimationRecorder.
        when (tag) {
            4 -> {
                ((receiver as PreviewActivity).binding.videoPreview as VideoPreview).invalidate()
            }
            else -> {
                val frameRecorder = receiver as AnimationRecorder
                // Claims the frame under the recorder lock. With count 3, index 3 bumps count to 4
                // and draws, and a repeat call with index 3 then sees 4 and returns. The count
                // rises by one per claimed frame, not to frameIndex.
                val shouldDraw = synchronized(frameRecorder.lock) {
                    val count = frameRecorder.currentFrameCount
                    if (frameIndex >= count) {
                        frameRecorder.currentFrameCount = count + 1
                        true
                    } else {
                        false
                    }
                }
                if (!shouldDraw) return
                Log.d(
                    "Knitting",
                    Thread.currentThread().name + "==========currentFrameCnt=====" + frameIndex + "=====" +
                        frameRecorder.currentFrameCount
                )
                // The pooled pair holds a Canvas in first and a Bitmap in second. The canvas is
                // filled with -1, opaque white, before the drawable paints so that no earlier
                // frame shows through.
                val frame = frameRecorder.bitmapPool.take()
                val frameCanvas = frame.first as Canvas
                frameCanvas.drawColor(-1)
                frameCreator.draw(frameCanvas)
                // Frames must reach the encoder in order, so wait for the previous one
                while (true) {
                    // Frame n spins in 10 ms sleeps until n-1 is in finishList, so frame 0
                    // proceeds only once -1 is present there.
                    val previous = frameIndex - 1
                    if (frameRecorder.finishList.contains(previous)) break
                    Log.d("Knitting", "======finishList not contain====" + previous)
                    Thread.sleep(10L)
                }
                val videoRecorder = frameRecorder.recorder
                val currentFrame = frame.second as Bitmap
                System.currentTimeMillis()
                // The whole input surface is locked. Unlocking in finally posts the canvas even if
                // drawing throws, so the surface is not left locked.
                val canvas = videoRecorder.inputSurface.lockCanvas(null)
                try {
                    val start = System.currentTimeMillis()
                    canvas.drawColor(-1)
                    // A null source rect with this destination scales the whole frame bitmap to
                    // the encoder's full width and height.
                    canvas.drawBitmap(currentFrame, null, Rect(0, 0, videoRecorder.width, videoRecorder.height), null)
                    Log.d(
                        "Knitting",
                        Thread.currentThread().name + "==========nextFrame draw==========" +
                            (System.currentTimeMillis() - start)
                    )
                } finally {
                    videoRecorder.inputSurface.unlockCanvasAndPost(canvas)
                }
                // The bitmap goes back to the pool before the index is marked finished. Adding the
                // index is what releases the thread waiting on frameIndex+1.
                frameRecorder.bitmapPool.put(frame)
                frameRecorder.finishList.add(frameIndex)
                // Progress is the claimed count over duration times frameRate. For example, 10 and
                // 30 give a total of 300, and 150 frames report 0.5. Once the count reaches the
                // total, no progress is reported.
                val progress = frameRecorder.currentFrameCount.toFloat()
                val total = (frameRecorder.duration * frameRecorder.frameRate).toFloat()
                if (progress < total) {
                    frameRecorder.onProgress.invoke(progress / total)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                val applied = p1 as Set<*>
                val holder = receiver as StateHolder
                // A compare-and-set loop appends the applied set to pendingChanges: null becomes
                // the set, one set becomes a two-item list, and a list gets the set appended. If
                // another thread swapped the value first, it retries with the new value.
                while (true) {
                    val current = holder.pendingChanges.get()
                    val next: Collection<*> = when (current) {
                        null -> applied
                        is Set<*> -> listOf(current, applied)
                        is List<*> -> current + listOf(applied)
                        else -> ComposeErrors.runtimeError("Unexpected notification")
                    }
                    if (holder.pendingChanges.compareAndSet(current, next)) {
                        // The notifier is queued on onChangedExecutor only when drainChanges
                        // reports true.
                        if (holder.drainChanges()) {
                            holder.onChangedExecutor.invoke(Notifier(holder, 0))
                        }
                        return Unit
                    }
                }
            }
            1 -> {
                val composer = p1 as UiComposer
                // p2 holds change flags. When its bits under mask 0xb equal 2 and the composer is
                // skipping, the group is skipped. In every other case the view's content is run
                // with 8.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                (receiver as AbstractComposeView).a(composer, 8)
                return Unit
            }
            2 -> {
                val view = receiver as AndroidComposeView
                // Pairs a fresh input controller for this view with new text-input state and
                // returns the adapter as the callback's result.
                val inputController = InputMethodController(view)
                val viewTreeOwners = TextInputState()
                AtomicReference<Any?>(null)
                return TextInputAdapter(viewTreeOwners, inputController)
            }
            3 -> {
                val view = p1 as View
                val activity = receiver as KnittingActivity
                // Sets the builder's fields from the activity's strings, the clicked view, a bold
                // typeface, numbers and an ActivityCallback, then calls a() and d() on the result.
                val builder = GuideBuilder(activity)
                builder.n = "SelectLetterGuide"
                builder.b = activity.getString(R.string.color_by_letter)
                builder.c = activity.getString(R.string.choose_letter)
                builder.e = 3
                builder.a = view
                builder.f = 1
                builder.h = Typeface.DEFAULT_BOLD
                builder.k = 14
                builder.j = 16
                builder.i = ActivityCallback(activity, 1)
                builder.a().d()
                return Unit
            }
            4 -> {
                drawFrame(p1 as PixelArtDrawable, (p2 as Number).toInt())
                return Unit
            }
            5 -> {
                // Orders cells by their color number, then by row, then by column
                val point1 = p1 as Point
                val point2 = p2 as Point
                val drawable = receiver as PixelArtDrawable
                // A cell is read at row-major index y*gridWidth+x. For example, width 10 and point
                // (3,2) give 23. A color id missing from colorIndexMap counts as 0, and null
                // colorIds throws.
                val digit1 = drawable.colorIndexMap[drawable.colorIds!![point1.y * drawable.gridWidth + point1.x]] ?: 0
                val digit2 = drawable.colorIndexMap[drawable.colorIds!![drawable.gridWidth * point2.y + point2.x]] ?: 0
                // Returns a comparator result: a negative value when point1 sorts first, 0 for the
                // same cell, and a positive value otherwise.
                return if (digit1 == digit2) {
                    if (point1.y == point2.y) compareValues(point1.x, point2.x) else compareValues(point1.y, point2.y)
                } else {
                    compareValues(digit1, digit2)
                }
            }
            6 -> {
                drawFrame(p1 as PixelArtDrawable, (p2 as Number).toInt())
                return Unit
            }
            7 -> {
                // Builds a c0_2 from 6, the nullable Int and the receiver list, and passes it to
                // y0_2.L.
                y0_2.L(c0_2(6, p2 as Int?, receiver as List<*>))
                return Unit
            }
            else -> {
                // Counts context elements shared with the collector's context; a job element must descend from the collecting job
                val count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // Looks up the element stored under the same key in the collector's own context,
                // which may be null.
                val contextElement = (receiver as GuardedFlowCollector).collectContext[key]
                if (key === TaskJobKey) {
                    val parent = contextElement as TaskJob?
                    var cursor: TaskJob? = element as TaskJob
                    var parentElement: TaskJob? = null
                    // Walks up through ScopedCoroutine parents via their parent handles. It stops
                    // at the expected parent or at the first job that is not a ScopedCoroutine,
                    // and ends with null if the chain runs out.
                    while (cursor != null) {
                        if (cursor === parent || cursor !is ScopedCoroutine) {
                            parentElement = cursor
                            break
                        }
                        val parentHandle = TaskJobSupport.parentHandleUpdater.get(cursor as TaskJobSupport) as ParentLink?
                        cursor = parentHandle?.parent
                    }
                    // Any other stopping point means the emission came from a different job, so it
                    // throws.
                    if (parentElement !== parent) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                "$parentElement, expected child of $parent.\n\t\tFlowCollector is not thread-safe and " +
                                "concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' " +
                                "builder instead of 'flow'"
                        )
                    }
                    // The job key counts as a match only when the collector's context has a job.
                    return if (parent != null) count + 1 else count
                }
                // Int.MIN_VALUE marks a mismatched element, so later +1 steps keep the fold far
                // below any real count.
                return if (element !== contextElement) Int.MIN_VALUE else count + 1
            }
        }
    }
}
