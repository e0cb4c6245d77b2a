/*
 * Adds the activity's current coloring uid and wid as a favorite by passing both to addFavorite.
 */
package app.callbacks

import com.dradenex.coloring.crossstitch.KnittingActivity

class ResolveWorkPathsTask(
    private val activity: KnittingActivity
) {
    suspend operator fun invoke() {
        val uid = activity.coloringUid
        val wid = activity.coloringWid
        activity.addFavorite(uid, wid)
    }
}
