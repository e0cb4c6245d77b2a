/*
 * Routes a callback value for ShareVideoActivity by mode: a work's sharedVideo flag sets
 * beanRewarded, and a share item starts ShareVideoAction on the IO dispatcher in the activity's
 * lifecycle scope.
 */
package app.share

import app.model.ShareItem
import androidx.lifecycle.lifecycleScope
import com.dradenex.coloring.crossstitch.activity.ShareVideoActivity
import com.dradenex.coloring.crossstitch.model.Work
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Mode 0 takes the loaded work, any other mode a picked share item.
class ShareVideoCallback(private val activity: ShareVideoActivity,
                         private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (mode) {
            0 -> {
                // A value of the wrong type throws ClassCastException here.
                p0 as Work
                activity.beanRewarded = p0.sharedVideo
            }
            else -> {
                p0 as ShareItem
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    ShareVideoAction(activity, p0, null).invokeSuspend(Unit)
                }
            }
        }
    }
}
