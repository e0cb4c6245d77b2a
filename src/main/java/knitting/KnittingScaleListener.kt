package knitting

import android.view.ScaleGestureDetector
import com.dradenex.coloring.crossstitch.ui.view.KnittingView

/** Pinch zoom of the pattern: scales the view's matrix around the fingers. */
class KnittingScaleListener(private val view: KnittingView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        view.scaleBy(detector.scaleFactor, detector.focusX, detector.focusY)
        view.invalidate()
        // Returning true resets the detector's baseline, so the next factor is relative to this
        // one.
        return true
    }
}
