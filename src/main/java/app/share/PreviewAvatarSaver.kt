/*
 * Persists the chosen avatar path, then loads the avatar image onto the preview player.
 * activity.videoPlayer must be set before save is called, because it is force-unwrapped both
 * before and after the suspending load.
 */
package app.share

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import coil.transform.Transformation
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.activity.PreviewActivity

class PreviewAvatarSaver(
        private val activity: PreviewActivity,
        private val avatarPath: String,
        private val avatarUrl: String) {
    suspend fun save() {
        val prefs = activity.getSharedPreferences("cross_stitch", Context.MODE_PRIVATE)
        // commit writes synchronously, so the path is stored before the image load starts.
        prefs.edit().putString("AVATAR_ON_VIDEO", avatarPath).commit()
        val videoView = activity.videoPlayer!!
        videoView.userName = activity.imagePath
        val app = KnittingApp.instance
        val builder = ImageRequest.Builder(app)
        builder.data(avatarUrl)
        // Requests a 64-by-64 image, which the transformation set below crops to a circle.
        builder.size(64, 64)
        builder.placeholder(R.drawable.avatar)
        builder.error(R.drawable.avatar)
        val list = arrayOf<Transformation>(CircleCropTransformation()).toList()
        builder.transformations(list)
        val request = builder.build()
        val loader = KnittingApp.instance.imageLoader
        val res = loader.execute(request)
        // A failed load leaves the player's avatar bitmap as it was.
        if (res is SuccessResult) {
            val videoView = activity.videoPlayer!!
            val drawable = res.drawable
            val bmpDrawable = drawable as BitmapDrawable
            videoView.avatarBitmap = bmpDrawable.bitmap
        }
    }
}
