package com.applovin.impl.sdk

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.export.FilterItem
import app.pixelart.MistakeCounterDrawable
import com.dradenex.coloring.editor.ColoringActivity
import com.dradenex.coloring.export.FilterActivity

/**
 * Posted or queued follow-ups: 26 hides the mistake counter after a hint, 27 turns the palette
 * pager to the view model's palette, 28 hands a filter row's look to the export view on its GL thread.
 */
class a0_2(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    /**
     * The casts in each branch must match the kind, or run throws ClassCastException.
     */
    override fun run() {
        // Any kind other than 26 or 27 runs the kind 28 branch.
        when (kind) {
            // The view is invalidated inside the animateOut callback, so the redraw waits for that
            // callback.
            26 -> (first as MistakeCounterDrawable).animateOut { (second as View).invalidate() }
            // Passing false jumps straight to the page without a smooth scroll.
            27 -> (second as ViewPager2).setCurrentItem((first as ColoringActivity).viewModel.selectedIndex, false)
            else -> (first as FilterActivity).let { it.exportView.setLook(it.lookFor(second as FilterItem)) }
        }
    }
}
