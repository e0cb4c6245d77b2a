/*
 * Listens to a ValueAnimator and, on each frame, pushes the animator's current value or fraction
 * into one target object. The branch is picked by the integer kind given at construction, and the
 * target is cast to the type that branch expects. If the two don't match, the cast throws
 * ClassCastException on the first update. The branches set alpha, rotation, text, drawable
 * progress or a drawer scrim color. Kind 0 instead advances a JSON animation, and kind 2 switches
 * a help dialog's page as its animation's progress crosses fixed thresholds.
 */
package app.anim

import android.animation.ValueAnimator
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.backdrop.BackdropController
import app.color.ColorBlender
import app.dialogs.HelpDialog as ProgressStepDialog
import app.dialogs.HelpPage
import app.drawer.DrawerScrim
import app.interpolation.ColorInterpolator
import app.pixelart.LottieLabelDrawable as FadeDrawable
import app.pixelart.HighlightDrawable
import app.pixelart.SpinningGlowDrawable as ProgressDrawable
import app.transition.FadeEffect
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity
import com.dradenex.coloring.crossstitch.ui.view.CountAnimationTextView
import com.dradenex.coloring.export.ExportActivity
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * kind never changes, so one instance drives one kind of target for its whole life. Kinds above 10
 * and negative kinds all fall to the FadeEffect branch.
 */
class AnimatorUpdateDispatcher(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val jsonAnimation = target as JsonAnimation
                // A null updateMode counts as AUTOMATIC. Only ENABLED just invalidates. Every
                // other mode copies progressAnimator's current value into the root layer, and does
                // nothing while rootLayer is null.
                when (jsonAnimation.updateMode ?: UpdateMode.AUTOMATIC) {
                    UpdateMode.ENABLED -> {
                        jsonAnimation.invalidateSelf()
                    }
                    else -> {
                        val animationProxy = jsonAnimation.rootLayer
                        if (animationProxy != null) {
                            animationProxy.setProgress(jsonAnimation.progressAnimator.currentValue())
                        }
                    }
                }
                Unit
            }
            // Kind 1 passes the target and the animator to a static method on the target's own
            // class.
            1 -> com.applovin.exoplayer2.ui.d_2.b(target as com.applovin.exoplayer2.ui.d_2, animator)
            2 -> {
                val dialog = target as ProgressStepDialog
                // The !! throws NullPointerException if an update arrives while the dialog has no
                // binding.
                val binding = dialog.binding!!
                val progress = binding.animation.getProgress()
                // Maps the animation progress to one of four steps
                val index = when {
                    // The thresholds are half-open. For example, 0.2 gives 1, 0.5 gives 2, and
                    // 0.75 or more gives 3. Anything below 0.2, negatives included, gives 0.
                    progress < 0.2 -> 0
                    progress < 0.5 -> 1
                    progress < 0.75 -> 2
                    else -> 3
                }
                // The texts are only reset when the step changes, so frames within one step don't
                // call setText. helpPages needs at least four entries.
                if (dialog.pageIndex != index) {
                    dialog.pageIndex = index
                    val dialogData = dialog.helpPages[index] as HelpPage
                    binding.title.setText(dialogData.titleRes)
                    binding.message.setText(dialogData.messageRes)
                }
                Unit
            }
            3 -> {
                val pictureListActivity = target as PictureListActivity
                try {
                    // A non-Float value, or any other exception, is swallowed, and the views keep
                    // what the last successful update set.
                    val fraction = animator.getAnimatedValue() as Float
                    (pictureListActivity.binding.toolbarView as Toolbar).setAlpha(fraction)
                    // The expanded title's alpha byte follows the same fraction over white. A
                    // fraction of 0.5 gives (127 shl 24) or 0xFFFFFF = 0x7FFFFFFF, which is
                    // half-transparent white.
                    pictureListActivity.binding.appBar.setAlpha(fraction)
                    (pictureListActivity.binding.collapsingView as CollapsingToolbarLayout)
                        .setExpandedTitleColor(((fraction * 255.0f).toInt() shl 24) or 0xFFFFFF)
                } catch (ignored: Exception) {
                }
                Unit
            }
            4 -> {
                val fadeDrawable = target as FadeDrawable
                try {
                    val fraction = animator.getAnimatedValue() as Float
                    // Progress grows with the bounds' height while alpha falls. For example, a
                    // height of 200 at fraction 0.5 gives progress 40 and alpha 255 − 127 = 128.
                    fadeDrawable.progress = fadeDrawable.getBounds().height() * 0.4f * fraction
                    fadeDrawable.alpha = 255 - (255 * fraction).toInt()
                    fadeDrawable.invalidateSelf()
                } catch (ignored: Exception) {
                }
                Unit
            }
            5 -> {
                val progressDrawable = target as ProgressDrawable
                // The animated value is used directly as the rotation, so the animator must
                // produce Floats.
                progressDrawable.rotation = animator.getAnimatedValue() as Float
                progressDrawable.invalidateSelf()
                Unit
            }
            6 -> {
                val view = target as CountAnimationTextView
                // The value goes through toString, so an Int animator shows as digits and a Float
                // one shows with its decimal part.
                view.setText(animator.getAnimatedValue().toString())
                Unit
            }
            7 -> {
                val highlightDrawable = target as HighlightDrawable
                highlightDrawable.fraction = animator.getAnimatedValue() as Float
                highlightDrawable.invalidateSelf()
                Unit
            }
            8 -> {
                val exportActivity = target as ExportActivity
                // The same animated value fades all three views together.
                exportActivity.saveView.setAlpha(animator.getAnimatedValue() as Float)
                exportActivity.csView.setAlpha(animator.getAnimatedValue() as Float)
                exportActivity.uploadView.setAlpha(animator.getAnimatedValue() as Float)
                Unit
            }
            9 -> {
                val backdropController = target as BackdropController
                val fraction = animator.getAnimatedValue() as Float
                // The drawable gets alpha as 0–255 (0.5 gives 127), while backgroundAlpha keeps
                // the raw fraction.
                backdropController.backgroundDrawable.setAlpha((fraction * 255).toInt())
                backdropController.backgroundAlpha = fraction
                Unit
            }
            10 -> {
                val drawerLayout = target as DrawerLayout
                // This uses the animated fraction, not the animated value. The color is
                // interpolated from DrawerScrim.baseColor toward 0 and then composited with a
                // fixed constant color.
                drawerLayout.setScrimColor(
                    ColorBlender.composite(
                        -1728053248,
                        ColorInterpolator.interpolate(animator.getAnimatedFraction(), DrawerScrim.baseColor, 0)
                    )
                )
                Unit
            }
            else -> {
                // Every kind not listed above lands here and expects a FadeEffect target.
                val fadeEffect = target as FadeEffect
                fadeEffect.targetView.setAlpha(animator.getAnimatedValue() as Float)
                Unit
            }
        }
    }

}
