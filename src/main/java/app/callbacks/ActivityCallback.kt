package app.callbacks

import android.app.Activity
import android.view.View
import showcaseviewlib.GuideListener

/**
 * Told when one of the game screen's guides closes (kind 0: the needle guide, 1: the
 * colour-by-letter guide). The guide shows once and nothing follows it, so the dismissal only
 * ends the guide.
 */
class ActivityCallback(val activity: Activity, val kind: Int) : GuideListener {
    override fun onDismiss(view: View) {}
}
