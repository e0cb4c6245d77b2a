package app.ui.picklist

import android.content.Intent
import android.view.View
import app.callback.RecentWorkDialog
import app.dialogs.PreviewDialogFragment
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.model.Picture
import com.dradenex.coloring.crossstitch.ui.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A tap on a picture on Home: a colouring picture offers its recent works; otherwise the picture's
 * saved works are counted (off the main thread) and a new work starts when it has none, else the
 * preview of its works opens.
 */
class CheckPictureCoroutine(
    private val fragment: HomeFragment,
    private val picture: Picture,
    private val view: View,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (picture.isColoringPic()) {
            withContext(Dispatchers.Main) {
                RecentWorkDialog(picture.getName()).show(fragment.childFragmentManager, "NewColoringWorkDialog")
            }
            return
        }
        val path = picture.getAbsoluteSrcPath()
        val count = fragment.viewModel.value.countItems(path)
        withContext(Dispatchers.Main) {
            if (count > 0) {
                PreviewDialogFragment(path).show(fragment.childFragmentManager, "NewWorkDialog")
            } else {
                view.context.startActivity(Intent(view.context, KnittingActivity::class.java).putExtra("imgPath", path).putExtra("new", true))
            }
        }
    }
}
