package app.mywork.tasks

import android.util.Log
import app.recorder.AnimationRecorder
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.mywork.MyWorkPagerFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Dispatches on type; processor is cast to the class that branch expects, so a mismatched pair
 * throws ClassCastException.
 */
class ScreenAction(
    val type: Int,
    val processor: Any,
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val fragment = processor as MyWorkPagerFragment
                // Null when the fragment has no activity or the toolbar lacks this tab view; the
                // branch then does nothing.
                val mTabLayout = fragment.activity?.findViewById<TabLayout>(R.id.toolbar_tab)
                Log.d("Knitting", "==================${mTabLayout}")
                if (mTabLayout != null) {
                    val viewPager = fragment.viewPager
                    if (viewPager != null) {
                        TabLayoutMediator(
                            mTabLayout,
                            viewPager,
                            TabTitleConfigurator(fragment, 1)
                        ).attach()
                    }
                }
                Unit
            }

            1 -> {
                val renderer = processor as AnimationRecorder
                // Progress is reported as complete before queued frames are dropped.
                renderer.onProgress.invoke(1f)
                // Drains every pending frame and recycles its bitmap before the output is closed,
                // so no queued bitmap outlives the renderer.
                while (true) {
                    val frame = renderer.bitmapPool.poll() ?: break
                    frame.second.recycle()
                }
                renderer.dispatcher.close()
                Unit
            }

            3 -> {
                // Returned unchanged.
                return processor
            }

            4 -> return processor as List<*>
            else -> Unit
        }
    }
}
