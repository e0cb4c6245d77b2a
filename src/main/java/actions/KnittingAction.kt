package actions

import android.graphics.drawable.Drawable
import com.dradenex.coloring.crossstitch.KnittingActivity

/**
 * Runs at the end of a game-screen animation; [kind] 11 takes the animated [drawable] off the
 * pattern view.
 */
class KnittingAction(
    val kind: Int,
    private val activity: KnittingActivity,
    private val drawable: Drawable,
) : () -> Unit {
    /**
     * Every kind removes the drawable, since kind is never read here.
     */
    override fun invoke() {
        activity.binding.knittingView.removeDrawable(drawable)
    }
}
