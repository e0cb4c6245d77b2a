package coloring

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.callback.HistoryListener
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.editor.ColoringActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The palette pager's actions: from the editor's palette menu (owner ColoringActivity, arg the
 * palette's position) new/edit/delete go to its HistoryListener; in the palette dialog (arg 12)
 * it names the two tabs, free and premium.
 */
class PaletteActions(private val owner: Any, private val arg: Int) :
    PopupMenu.OnMenuItemClickListener, TabLayoutMediator.TabConfigurationStrategy {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        HistoryListener(owner as ColoringActivity).onMenuItemSelected(arg, item)
        return true
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(if (position == 0) R.string.free_ else R.string.premium)
    }
}
