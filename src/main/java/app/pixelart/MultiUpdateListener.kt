/*
 * Drives one of two per-frame animations, chosen by the constructor that built the listener and
 * stored in kind. Kind 0 moves a square drawable of the given size from the view centre by the
 * stored offsets and rescales it. Kind 1 computes a margin from the animated fraction, the hidden
 * margin and zero, applies it to one side of the sheet, then asks for layout. The untyped fields
 * only hold constructor arguments, and their meaning depends on kind.
 */
package app.pixelart

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.dradenex.coloring.crossstitch.ui.view.KnittingView
import com.google.android.material.sidesheet.SideSheetBehavior
import kotlin.jvm.internal.Ref

// kind 0 moves the block drawable, kind 1 animates the side sheet margin.
internal class MultiUpdateListener : ValueAnimator.AnimatorUpdateListener {
    val kind: Int
    val first: Any
    val second: Any
    val third: Any
    val fourth: Int

    constructor(
        view: KnittingView,
        offsetXQuar: Ref.FloatRef,
        offsetYQuar: Ref.FloatRef,
        size: Int
    ) {
        kind = 0
        first = view
        second = offsetXQuar
        third = offsetYQuar
        fourth = size
    }

    constructor(
        behavior: SideSheetBehavior<*>,
        layoutParams: ViewGroup.MarginLayoutParams,
        newHiddenMargin: Int,
        sheet: View
    ) {
        kind = 1
        first = behavior
        second = layoutParams
        fourth = newHiddenMargin
        third = sheet
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = first as KnittingView
                val offsetXQuar = second as Ref.FloatRef
                val offsetYQuar = third as Ref.FloatRef
                val size = fourth
                val animatorValue: Float = animation.animatedValue as Float
                // At value 0 the drawable sits at the view centre, and at value 1 it is shifted by
                // the full offsets.
                val x = view.viewWidth / 2 + offsetXQuar.element * animatorValue
                val y = view.viewHeight / 2 + offsetYQuar.element * animatorValue
                // Scale goes from 1 at value 0 to patternSize/size at value 1; for example,
                // patternSize 40, size 80 and value 0.5 give 1 - 0.5 * 0.5 = 0.75.
                val scale = 1f - (1 - view.patternSize.toFloat() / size) * animatorValue
                // Bounds stay a size-by-size square that is truncated to whole pixels, and only
                // the scale field changes its drawn size.
                view.blockDrawable?.setBounds(
                    Rect(
                        (x - size / 2).toInt(),
                        (y - size / 2).toInt(),
                        (x + size / 2).toInt(),
                        (y + size / 2).toInt()
                    )
                )
                view.blockDrawable?.scale = scale
                view.blockDrawable?.invalidateSelf()
            }

            else -> {
                val behavior = first as SideSheetBehavior<*>
                val layoutParams = second as ViewGroup.MarginLayoutParams
                val newHiddenMargin = fourth
                val sheet = third as View
                val delegate = behavior.a
                val delta = db.a_2.c(animation.animatedFraction, newHiddenMargin, 0)
                // A value of 0 here selects the left margin and any other value selects the right
                // margin.
                if (delegate.e == 0)
                    layoutParams.leftMargin = delta
                else {
                    layoutParams.rightMargin = delta
                }
                sheet.requestLayout()
            }
        }
    }
}
