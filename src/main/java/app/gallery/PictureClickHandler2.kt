/*
 * Handles a tap on a picture by checking three cases in order: a coloring picture opens
 * RecentWorkDialog; in flat mode a count from the view model for the picture's path decides
 * between starting KnittingActivity and showing a preview; otherwise the unlock dialog for the
 * handler's groupId is shown.
 */
package app.gallery

import android.content.Intent
import android.view.View
import app.callback.RecentWorkDialog
import app.dialogs.PreviewDialogFragment
import app.scope.scopeOf
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.model.Picture
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PictureClickHandler2(
    private val activity: PictureListActivity,
    private val groupId: Int
) :
(View, Picture, Int) -> Unit {

    override fun invoke(view: View, picture: Picture, position: Int) {

        when {
            picture.isColoringPic() -> {
                val newColoringWorkDialog: RecentWorkDialog = RecentWorkDialog(picture.getName())
                newColoringWorkDialog.show(activity.supportFragmentManager, "NewColoringWorkDialog")
            }
            activity.isFlat -> {
                // Taps within 1000 ms of the last accepted one are ignored, e.g. last 10,000 and
                // now 10,800 gives 800, so nothing happens; lastClickTime moves only on accepted
                // taps.
                if (System.currentTimeMillis() - activity.lastClickTime > 1000L) {
                    activity.lastClickTime = System.currentTimeMillis()
                    // The count runs on the IO dispatcher, and the result returns to Main before
                    // an activity is started or a dialog is shown.
                    activity.scopeOf().launch(Dispatchers.IO) {
                        val count = activity.viewModel.countPictures(picture.getAbsoluteSrcPath())
                        withContext(Dispatchers.Main) {
                            when {
                                // A count of zero or less starts KnittingActivity with the source
                                // path and new=true; any positive count shows
                                // PreviewDialogFragment instead.
                                count <= 0 -> {
                                    val intent = Intent(view.context, KnittingActivity::class.java)
                                    intent.putExtra("imgPath", picture.getAbsoluteSrcPath())
                                    intent.putExtra("new", true)
                                    view.context.startActivity(intent)
                                }
                                else -> {
                                    val newDialogFragment: PreviewDialogFragment = PreviewDialogFragment(
                                            picture.getAbsoluteSrcPath()
                                    )
                                    newDialogFragment.show(activity.supportFragmentManager, "NewWorkDialog")
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // The group comes from the constructor's groupId, not from the picture; an unknown
                // id shows nothing.
                activity.viewModel.findGroup(groupId)?.let { group ->
                    UnlockDialogFragment(
                            group.id,
                            group.size,
                            group.price,
                            group.coverPath(),
                            group.displayName(activity)
                    ).show(activity.supportFragmentManager, "UnlockGroupDialog")
                }
            }
        }
    }

}
