package gesture

import android.content.Context
import android.view.ScaleGestureDetector

/** The platform pinch detector, with [inProgress] as the pattern view reads it. */
class ScaleDetector(context: Context, listener: ScaleGestureDetector.OnScaleGestureListener) :
    ScaleGestureDetector(context, listener) {
    /**
     * Same value as isInProgress; true only while a pinch is under way.
     */
    val inProgress: Boolean
        get() = isInProgress
}
