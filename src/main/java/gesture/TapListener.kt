package gesture

import android.view.MotionEvent

/** Receives the taps a [TapDetector] sees: a press, its release, and a single tap. */
interface TapListener {
    fun onDown(event: MotionEvent)

    fun onUp()

    /**
     * The result becomes the detector's return value for that event.
     */
    fun onSingleTapUp(event: MotionEvent?): Boolean
}
