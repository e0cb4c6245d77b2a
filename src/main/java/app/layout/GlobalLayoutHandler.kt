package app.layout

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import coloring.gallery.GallerySpanSizeLookup
import com.dradenex.coloring.explore.UserArtworkListFragment
import kotlin.math.max

/**
 * Once the community list has its width (kind 4; flag[0] marks it done), lays it out as a grid
 * of about 180dp columns, at least two.
 */
class GlobalLayoutHandler(private val kind: Int, private val flag: IntArray, private val owner: Any) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val fragment = owner as UserArtworkListFragment
        val width = fragment.recyclerView.width
        if (flag[0] != 0 || width == 0) return
        flag[0] = 1
        val columns = max(2, (width / (180 * fragment.resources.displayMetrics.density)).toInt())
        val layoutManager = GridLayoutManager(fragment.requireContext(), columns)
        layoutManager.spanSizeLookup = GallerySpanSizeLookup(fragment, layoutManager)
        fragment.recyclerView.layoutManager = layoutManager
    }
}
