/*
 * Splits one touch stream two ways: press and release go straight to the listener, while the
 * gesture detector decides whether the sequence was a single tap.
 */
package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/** Feeds touch events to a [GestureDetector] and reports presses, releases and single taps. */
class TapDetector(context: Context, private val listener: TapListener) {
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = listener.onSingleTapUp(e)
    })

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> listener.onDown(event)
            // A cancelled gesture is reported like a release, so the press still ends.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener.onUp()
        }
        return detector.onTouchEvent(event)
    }
}
