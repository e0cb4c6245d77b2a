/*
 * Handles taps on a user picture in UserPicturesFragment, with clickType choosing the behaviour: 0
 * opens or previews the picture, and any other value shows a popup menu for it. For a picture the
 * user may open, the view model counts pictures for its path on the IO dispatcher. Back on the
 * main thread, a positive count shows PreviewDialogFragment, and zero starts KnittingActivity as a
 * new work. Locked pictures for non-VIP users open ImportDialogFragment instead. The fragment's
 * timestamp field is shared state used to drop repeated taps.
 */
package app.gallery

import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.f_2
import androidx.lifecycle.lifecycleScope
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.gallery.UserPicturesFragment
import app.items.GalleryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.Intent
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import app.dialogs.ImportDialogFragment
import app.dialogs.PreviewDialogFragment

class PictureClickHandler(
    private val fragment: UserPicturesFragment,
    private val clickType: Int
) : (View, GalleryItem, Int) -> Unit {

    override operator fun invoke(view: View, picture: GalleryItem, userId: Int) {

        when (clickType) {
            0 -> {
                // Unlocked pictures and VIP users go straight to editing. All other pictures go
                // through the import dialog instead.
                if (picture.unlocked || KnittingApp.isVip) {
                    // ignore repeated clicks within one second
                    if (System.currentTimeMillis() - fragment.timestamp > 1000L) {
                        // The timestamp is set before the launch, so a second tap while the count
                        // is still running is also dropped.
                        fragment.timestamp = System.currentTimeMillis()
                        // The work runs in the fragment's lifecycleScope, so it is cancelled along
                        // with that lifecycle.
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            var picCount = 0
                            picCount = fragment.viewModel.value.countPictures(
                                picture.path
                            )
                            withContext(Dispatchers.Main) {
                                // Both dialogs are shown on the child fragment manager, so they
                                // belong to this fragment rather than to the activity.
                                if (picCount > 0) {
                                    PreviewDialogFragment(
                                        picture.path
                                    ).show(
                                        fragment.childFragmentManager,
                                        "NewWorkDialog"
                                    )
                                } else {
                                    // The view's context starts the activity, passing the picture
                                    // path under imgPath and new set to true.
                                    Intent(
                                        view.context,
                                        KnittingActivity::class.java
                                    ).apply {
                                        putExtra(
                                            "imgPath",
                                            picture.path
                                        )
                                        putExtra(
                                            "new",
                                            true
                                        )
                                        view.context.startActivity(
                                            this
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The import dialog is given the picture's path and id and shown under the tag
                    // ImportDialog.
                    ImportDialogFragment(
                        picture.path,
                        500,
                        picture.id,
                        true
                    ).show(
                        fragment.childFragmentManager,
                        "ImportDialog"
                    )
                }
            }

            else -> {
                // A MenuPopupHelper is built over the popup's own menu so that icons can be forced
                // visible. The helper, not the popup, is what displays the menu.
                val popup = PopupMenu(fragment.requireContext(), view)
                val menuHelper =
                    MenuPopupHelper(
                        fragment.requireContext(),
                        popup.menu as MenuBuilder, view
                    )
                // mypic_menu is inflated into the shared menu before the helper shows it.
                MenuInflater(fragment.context).apply {
                    inflate(R.menu.mypic_menu, popup.menu as MenuBuilder)
                }

                menuHelper.setForceShowIcon(true)

                // The selection listener is set on the popup while display goes through
                // menuHelper. The listener receives mode 16, the fragment and the tapped picture.
                popup.setOnMenuItemClickListener(
                    f_2(
                        16,
                        fragment,
                        picture
                    )
                )
                menuHelper.show()
            }
        }
    }
}
