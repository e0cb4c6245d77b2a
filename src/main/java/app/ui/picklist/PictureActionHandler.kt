package app.ui.picklist

import android.graphics.Typeface
import android.view.View
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.model.Picture
import com.dradenex.coloring.crossstitch.ui.home.HomeFragment
import showcaseviewlib.GuideView

/**
 * Called when Home's free-picture strip shows its first picture (kind 2, Home): the first time
 * ever, a guide points the player at the free pictures; the "cross_stitch" settings remember it.
 */
class PictureActionHandler(private val fragment: HomeFragment, private val kind: Int) : (View, Picture) -> Unit {
    override fun invoke(view: View, picture: Picture) {
        val settings = view.context.getSharedPreferences("cross_stitch", 0)
        if (settings.getBoolean("guide_free_pic", false)) return
        settings.edit().putBoolean("guide_free_pic", true).apply()
        GuideView(
            fragment.requireActivity(), view, fragment.getString(R.string.guide_free_pic_title),
            fragment.getString(R.string.guide_free_pic_message), Typeface.DEFAULT_BOLD, 18, 14, null
        ).d()
    }
}
