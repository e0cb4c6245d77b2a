package app.callbacks

import android.view.View
import com.dradenex.coloring.crossstitch.KnittingActivity
import showcaseviewlib.GuideListener

/**
 * Told when one of the game screen's guides is dismissed: after the letter guide ([kind] 1) the
 * stitch guide follows; the needle guide ([kind] 0) ends the tour.
 */
class ActivityCallback(private val activity: KnittingActivity, private val kind: Int) : GuideListener {
    override fun onDismiss(view: View) {
        // Only kind 1 goes on, through action 4; any other kind ends here.
        if (kind == 1) ActivityActionLambda(activity, 4).invoke()
    }
}
