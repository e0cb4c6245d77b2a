/*
 * Assembles the share destinations for the share screen: apps that accept an image send intent,
 * with a save-to-album entry before them and a more entry after them. It then passes the list to
 * the presenter on the main thread.
 */
package app.share

import android.content.Intent
import app.model.ShareItem as ShareItemInfo
import app.util.ShareUtils
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.activity.ShareActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BuildShareOptionsTask(
    private val activity: ShareActivity,
    private val itemsRef: ShareOptionsPresenter,
) {
    suspend fun execute() {
        val intent = Intent(Intent.ACTION_SEND, null).apply {
            type = "image/*"
        }
        val items: MutableList<ShareItemInfo> = ShareUtils.queryShareTargets(activity, intent)
        val resInfo = ShareItemInfo()
        resInfo.icon = activity.getDrawable(R.drawable.ic_baseline_image_24)
        resInfo.target = "album"
        resInfo.label = activity.getString(R.string.save_to_album)
        resInfo.backgroundRes = R.drawable.ripple_free_bg
        // Album goes first and more is appended last, so three found apps give five entries, with
        // album at index 0 and more at index 4.
        items.add(0, resInfo)
        val moreInfo = ShareItemInfo()
        moreInfo.icon = activity.getDrawable(R.drawable.ic_baseline_more_vert_24)
        moreInfo.target = "more"
        moreInfo.backgroundRes = R.drawable.ripple_purple_bg
        moreInfo.label = activity.getString(R.string.more)
        items.add(moreInfo)
        withContext(Dispatchers.Main) {
            SubmitShareItemsTask(itemsRef, items).execute()
        }
    }
}
