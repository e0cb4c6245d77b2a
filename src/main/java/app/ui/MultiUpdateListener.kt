package app.ui

import android.animation.ValueAnimator
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import network.TaggedWrapper
import com.google.android.material.shape.MaterialShapeDrawable as ElevationDrawable
import knitting.OverlayDrawable as KnittingDrawable
import app.pixelart.PixelHolder
import knitting.WheelDrawable as SpinningDrawable
import com.dradenex.coloring.crossstitch.activity.InviteActivity
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref

// Kind selects which animation this listener drives:
//  0 = invalidate the parent of the holder's view
//  1 = slide and fade in the invite sheet
//  2 = fade a KnittingDrawable in
//  3 = grow the rect of a SpinningDrawable
//  anything else = app bar elevation
class MultiUpdateListener(private val kind: Int, private val target: Any?, private val extra: Any?) : ValueAnimator.AnimatorUpdateListener {
    @Suppress("UNCHECKED_CAST")
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val tagged = target as TaggedWrapper
                val holder = tagged.instance as PixelHolder
                val view = holder.view.parent as View
                view.invalidate()
            }
            1 -> {
                // target = InviteActivity, extra = height the sheet slides in from
                val activity = target as InviteActivity
                val start = extra as Ref.FloatRef
                val f = animation.animatedValue as Float
                val sheet = activity.binding.shareLinear
                // The sheet starts the stored distance down and reaches zero at f = 1; with a
                // start of 400 and f = 0.25 it sits at 300.
                val y = start.element * (1f - f)
                sheet.translationY = y
                sheet.alpha = f
            }
            2 -> {
                // target = KnittingDrawable, extra = callback run after each frame
                val drawable = target as KnittingDrawable
                val onUpdate = extra as () -> Unit
                val f = animation.animatedValue as Float
                // Maps f from 0..1 to alpha 0..255, and toInt truncates, so f = 0.5 gives 127.
                drawable.alpha = (255 * f).toInt()
                Log.d("Knitting", "==============" + drawable.bounds + " ======" + f)
                drawable.invalidateSelf()
                onUpdate()
            }
            3 -> {
                // target = SpinningDrawable, extra = callback run after each frame
                val drawable = target as SpinningDrawable
                val onUpdate = extra as () -> Unit
                val v = animation.animatedValue as Float
                // Half the bounds width is used as the offset on both axes, so the rect grows
                // around a point w right of and w below the top-left corner.
                val w = drawable.bounds.width() / 2f
                val rect = RectF(
                    drawable.bounds.left + w,
                    drawable.bounds.top + w,
                    drawable.bounds.left + w,
                    drawable.bounds.top + w)
                // A negative inset grows the zero-size rect by w * v on each side; with a width of
                // 100 and v = 0.5 it is 50 wide, and at v = 1 it is the full width.
                val d = -w * v
                rect.inset(d, d)
                drawable.rect = rect
                drawable.invalidateSelf()
                onUpdate()
            }
            else -> {
                // target = AppBarLayout, extra = its background drawable
                val layout = target as AppBarLayout
                val background = extra as ElevationDrawable
                val f = animation.animatedValue as Float
                // The passed background and the layout's K drawable, when it is an
                // ElevationDrawable, get the same elevation on each frame, and each lift-on-scroll
                // listener hears of it with the background's colour.
                background.setElevation(f)
                val drawable: Drawable? = layout.statusBarForeground
                if (drawable is ElevationDrawable) {
                    drawable.setElevation(f)
                }
                for (listener in layout.E) {
                    listener.onUpdate(f, background.resolvedTintColor)
                }
            }
        }
    }
}
