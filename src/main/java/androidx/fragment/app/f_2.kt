package androidx.fragment.app

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.gallery.cleanupWork
import app.items.GalleryItem
import app.mywork.tasks.DeleteFilesCoroutine
import app.mywork.tasks.WorkDetailFragment
import app.mywork.tasks.WorkListFragment
import app.mywork.tasks.cleanPicFile
import app.share.BaseAdActivity
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.activity.PreviewActivity
import com.dradenex.coloring.crossstitch.activity.ShareActivity
import com.dradenex.coloring.crossstitch.model.Work
import com.dradenex.coloring.crossstitch.ui.gallery.UserPicturesFragment
import com.dradenex.coloring.crossstitch.ui.mywork.MyWorkViewModel
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import templates.FilePaths

/**
 * The app's listeners merged under one name, chosen by kind: 14 keeps a loaded native ad on its
 * screen; 16, 17 and 18 answer the "more" menu of a user picture, a colouring work and a
 * cross-stitch work (delete; for a finished cross-stitch work also share and preview).
 */
class f_2(private val kind: Int, private val a: Any, private val b: Any?) :
    NativeAd.OnNativeAdLoadedListener, PopupMenu.OnMenuItemClickListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        val activity = a as BaseAdActivity
        // The earlier ad is destroyed either way, so at most one native ad is held.
        activity.nativeAd?.destroy()
        // A screen that is closing shows no ad, so the new one is dropped at once.
        if (activity.isFinishing || activity.isDestroyed) {
            ad.destroy()
            return
        }
        activity.nativeAd = ad
        activity.bindViews()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // For menu kinds a is the fragment and b the item the menu was opened for.
        val fragment = a as Fragment
        when (item.itemId) {
            // Deletion runs on IO in the fragment's scope, so it is cancelled with the fragment.
            R.id.action_delete -> fragment.lifecycleScope.launch(Dispatchers.IO) {
                when (kind) {
                    16 -> (fragment as UserPicturesFragment).viewModel.value.cleanupWork(b as GalleryItem)
                    // The body is run directly inside this coroutine rather than launched on its
                    // own.
                    17 -> DeleteFilesCoroutine(b as FilePaths, fragment as WorkListFragment, null).invokeSuspend(Unit)
                    else -> cleanPicFile(fragmentViewModel(fragment as WorkDetailFragment), (b as Work).wid!!)
                }
            }
            R.id.action_share, R.id.action_preview -> {
                // Only a finished work has the picture that sharing and the replay show.
                if (kind != 18 || (b as Work).knittingPath == null) return false
                // Both screens find the work by its wid under "wid".
                val screen = if (item.itemId == R.id.action_share) ShareActivity::class.java else PreviewActivity::class.java
                fragment.startActivity(Intent(fragment.requireContext(), screen).putExtra("wid", (b as Work).wid))
            }
            else -> return false
        }
        // True marks the click handled; the unhandled branches return false.
        return true
    }

    private fun fragmentViewModel(fragment: WorkDetailFragment) = ViewModelProvider(fragment)[MyWorkViewModel::class.java]
}
