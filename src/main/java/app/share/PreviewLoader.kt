/*
 * Builds the cross-stitch preview for PreviewActivity. load fetches the work on the IO dispatcher
 * and loads its image through Coil, from a plain path or from Firebase Storage. Inside a new
 * PixelArtDrawable it reduces the image to a dithered palette at grid size. It then sets the
 * splash animation, starts the avatar load and reveals the preview on the main thread.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.dispatch.DispatchLambda2
import app.palette.PaletteBuilder
import app.pixelart.PixelArtDrawable
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.airbnb.lottie.LottieCompositionFactory
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.activity.PreviewActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewLoader(private val activity: PreviewActivity) {
    suspend fun load(scope: CoroutineScope) {
        val loader1 = LoadPreviewWorkTask(activity.viewModel, activity.workId)
        // A null work ends load before any image is fetched or any player is created.
        val work = withContext(Dispatchers.IO) { loader1.execute() } ?: return
        val picPath = work.picPath
        val bitmap: Bitmap
        if ((!work.useFirebaseSrcPath() || KnittingApp.userId == null) && !picPath.startsWith("gs://", ignoreCase = true)) {
            val imgRequest = ImageRequest.Builder(activity)
            imgRequest.data(picPath)
            imgRequest.bitmapConfig(Bitmap.Config.ARGB_8888)
            // Software bitmaps are requested because the pixels are read later for scaling and
            // palette reduction.
            imgRequest.allowHardware(false)
            val loader2 = activity.imageLoader
            val res = loader2.execute(imgRequest.build())
            // Any result that isn't a BitmapDrawable, including a failed load, stops loading here.
            val drawable = res.drawable as? BitmapDrawable ?: return
            bitmap = drawable.bitmap
        } else {
            val storageRef = Firebase.storage.reference.child(work.firebaseSrcPath())
            val loader3 = activity.imageLoader
            val fbRequest = ImageRequest.Builder(activity)
            fbRequest.data(storageRef)
            fbRequest.bitmapConfig(Bitmap.Config.ARGB_8888)
            fbRequest.memoryCachePolicy(CachePolicy.ENABLED)
            fbRequest.diskCachePolicy(CachePolicy.ENABLED)
            fbRequest.networkCachePolicy(CachePolicy.ENABLED)
            fbRequest.allowHardware(false)
            val request = fbRequest.build()
            val res2 = loader3.execute(request)
            val drawable2 = res2.drawable as? BitmapDrawable ?: return
            bitmap = drawable2.bitmap
        }
        val res = activity.resources
        val pattern = work.pattern
        val width = work.width
        val height = work.height
        val gridUpdate = DispatchLambda2(activity, 4)
        val color = PixelArtDrawable(res, pattern, 720, 720, width, height, 20, gridUpdate)
        // The player is published before setup, so it stays set even if a step below throws and
        // ready is never set.
        activity.videoPlayer = color
        try {
            color.orgBmp = bitmap
            val widthPixel = color.gridWidth
            val heightPixel = color.gridHeight
            val preview = Bitmap.createScaledBitmap(bitmap, widthPixel, heightPixel, true)
            val builder = PaletteBuilder()
            builder.maxColors = 256
            // This overrides the 256 just set: max(32, 8) is 32 and min(32, 256) is 32, so the
            // palette holds at most 32 colours.
            builder.maxColors = Math.min(Math.max(32, 8), 256)
            builder.dither = true
            val palette = builder.quantize(preview)
            val bitmapOut = Bitmap.createBitmap(palette, preview.width, preview.height, Bitmap.Config.ARGB_8888)
            color.sourceBitmap = bitmapOut.copy(preview.config, true)
            // createScaledBitmap can return its input when the sizes already match, so preview is
            // recycled only when it is not the original.
            if (preview != color.orgBmp) preview.recycle()
            // bitmapOut is recycled only when sourceBitmap holds a different object and bitmapOut
            // is not the original.
            if (color.sourceBitmap != bitmapOut) {
                if (bitmapOut != color.orgBmp) bitmapOut.recycle()
            }
            val patternDrawable = color.res.getDrawable(R.drawable.pattern, null)
            val patternBitmap = patternDrawable as BitmapDrawable
            color.pattern = patternBitmap.bitmap
            color.buildPixelMap()
            color.buildMosaic()
            color.resetPaintedRows2()
            color.ready = true
        } catch (e: Exception) {
            // ignore
        }
        val app = KnittingApp.instance
        val composition = LottieCompositionFactory.fromAssetSync(app, "splash.json").value
        activity.pendingCallbacks.setComposition(composition)
        scope.launch(Dispatchers.IO) { PreviewAvatarLoader(activity).load() }
        withContext(Dispatchers.Main) { PreviewVideoReveal(activity).reveal() }
    }
}
