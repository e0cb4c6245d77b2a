package app.share

import android.content.Intent
import app.model.ShareItem
import app.util.ShareUtils as ActivityScopes
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.activity.ShareVideoActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareOptionsLoader(private val activity: ShareVideoActivity,
                         private val listHolder: ShareOptionsPresenter) {
    suspend fun load() {
        val shareIntent = Intent(Intent.ACTION_SEND, null)
        shareIntent.setType("video/*")
        val list = ActivityScopes.queryShareTargets(activity, shareIntent)
        val albumItem = ShareItem()
        albumItem.icon = activity.getDrawable(R.drawable.ic_baseline_image_24)
        albumItem.target = "album"
        albumItem.label = activity.getString(R.string.save_to_album)
        albumItem.backgroundRes = R.drawable.ripple_free_bg
        // Index 0 puts the album entry ahead of every queried app.
        list.add(0, albumItem)
        val moreItem = ShareItem()
        moreItem.icon = activity.getDrawable(R.drawable.ic_baseline_more_vert_24)
        moreItem.target = "more"
        moreItem.backgroundRes = R.drawable.ripple_purple_bg
        moreItem.label = activity.getString(R.string.more)
        list.add(moreItem)
        // Only the submission switches to the main thread; the query above runs on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            listHolder.submitList(list)
        }
    }
}
