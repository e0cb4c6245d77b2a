package androidx.fragment.app

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.gallery.cleanupWork
import app.items.GalleryItem
import com.dradenex.coloring.crossstitch.ui.gallery.UserPicturesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's popup-menu listeners, merged into one class by the release build; [kind] picks the
 * owner: 16 deletes an imported picture (and its work) of UserPicturesFragment.
 */
class f_2(private val kind: Int, private val target: Any, private val item: Any) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (kind) {
            16 -> {
                val viewModel = (target as UserPicturesFragment).viewModel.value
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.cleanupWork(item as GalleryItem) }
            }
        }
        return true
    }
}
