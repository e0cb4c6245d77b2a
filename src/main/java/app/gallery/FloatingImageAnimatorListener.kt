/*
 * Sets PictureListActivity's views around a floating-image animation that either enters or exits.
 * At start it sets the visibility of the floating container, app bar and linear container, and on
 * entering it pushes the visible grid items down. At end it either reveals the app bar and clears
 * isTransitioning, or hides the container and finishes the exit after a delay. The floating-image
 * flag is read through a Ref, so its value at the moment each callback runs is the one used.
 */
package app.gallery

import android.animation.Animator
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.scope.scopeOf
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FloatingImageAnimatorListener(
    private val activity: PictureListActivity,
    private val animTopImg: Ref.BooleanRef,
    private val isEntering: Boolean
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        try {
            activity.binding.containerView.visibility =
                if (animTopImg.element) View.VISIBLE else View.GONE

            // Entering without a floating image shows the app bar at once, with its expanded-title
            // bottom margin and the caption's top padding both set to the toolbar height.
            if (!animTopImg.element && isEntering) {
                activity.binding.appBar.visibility = View.VISIBLE
                (activity.binding.collapsingView as com.google.android.material.appbar.CollapsingToolbarLayout)
                        .expandedTitleMarginBottom = activity.binding.toolbarView.height
                activity.binding.captionView.setPadding(0, activity.binding.toolbarView.height, 0, 0)
            }
            if (activity.isFlat || activity.groupCount == 0) {
                activity.binding.linearContainer.visibility = View.GONE
            } else {
                activity.binding.linearContainer.visibility = View.VISIBLE
            }
            if (isEntering) {
                val staggeredGridLayoutManager = (activity.binding.actionView as androidx.recyclerview.widget.RecyclerView)
                        .layoutManager as StaggeredGridLayoutManager

                // Spans 0 and 1 are read, so a grid with one span throws here and the catch leaves
                // the app bar invisible.
                val positions =
                    staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null)
                val firstCompletelyVisibleItemPosition = max(
                        (positions!![0]),
                    positions[1]
                )

                // Every adapter position is tried, but findViewByPosition gives null for items not
                // laid out, so only attached views move; each is offset by the list's height, e.g.
                // 1200 px down for a 1200 px tall list.
                for (i in 0..(activity.binding.actionView as androidx.recyclerview.widget.RecyclerView)
                    .adapter!!.itemCount - 1) {
                    val staggeredGridLayoutManager2 =
                        (activity.binding.actionView as androidx.recyclerview.widget.RecyclerView).layoutManager as StaggeredGridLayoutManager

                    val findViewByPosition = staggeredGridLayoutManager2.findViewByPosition(i)
                    findViewByPosition?.translationY =
                            activity.binding.actionView.height.toFloat()
                }
                // Returning here keeps the app bar from being hidden on the enter path.
                return
            }
        } catch (e: Exception) {
            // Falls through to hide the app bar.
        }
        // Reached when exiting or when preparing the views failed.
        activity.binding.appBar.visibility = View.INVISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {
        if (isEntering) {
            activity.binding.containerView.visibility = View.GONE
            activity.binding.appBar.visibility = View.VISIBLE
            (activity.binding.collapsingView as com.google.android.material.appbar.CollapsingToolbarLayout)
                    .expandedTitleMarginBottom = activity.binding.toolbarView.height
            activity.binding.captionView.setPadding(0, activity.binding.toolbarView.height, 0, 0)
            activity.isTransitioning = false
            return
        }
        activity.binding.containerView.visibility = View.INVISIBLE
        // After 50 ms, onExitDone runs and the fade-exit animation replaces the default
        // transition.
        activity.scopeOf().launch {
            delay(50)
            activity.onExitDone()
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(0, R.anim.activity_fade_exit)
        }
    }

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit

}
