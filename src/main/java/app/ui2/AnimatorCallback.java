/*
 * Routes one animator's callbacks to an action chosen by kind, casting target to the type that
 * action needs: a PictureListActivity for 1, an UnlockDialogFragment for 2, a ColoringActivity for
 * 3, and a DrawingView for any kind outside 0 to 3. Kind 0 ignores every callback. The Intrinsics
 * calls only reject a null animator. A target of the wrong type throws ClassCastException when its
 * branch runs.
 */
package app.ui2;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import app.ads.AdManager;
import app.binding.UnlockCategoryBinding;
import app.binding.LayoutViews;
import app.callback.CourseViewDialog;
import app.gallery.UnlockDialogFragment;

import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity;
import com.dradenex.coloring.editor.ColoringActivity;
import com.dradenex.coloring.editor.DrawingView;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorCallback implements Animator.AnimatorListener {
    public final int kind;
    public final Object target;

    public AnimatorCallback(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animator");
                // Hides linearContainer (8 is View.GONE, so it gives up its space); a null
                // layoutViews throws Kotlin's uninitialized-property exception instead.
                LayoutViews binding = ((PictureListActivity) target).layoutViews;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) binding.linearContainer).setVisibility(8);
                return;
            case 2:
                // Schedules a runnable built from the dialog and the value 7 to run 500 ms after
                // the animation ends, on the Looper of the thread delivering this callback.
                Intrinsics.checkNotNullParameter(animator, "animator");
                (new Handler()).postDelayed(new com.applovin.impl.sdk.e.c0_2((UnlockDialogFragment) target, 7), 500L);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ColoringActivity activity = (ColoringActivity) target;
                View progressView = activity.progressView;
                if (progressView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressView");
                    throw null;
                } else {
                    // Hides the progress view once the animation finishes (8 is View.GONE).
                    progressView.setVisibility(8);
                    // The course dialog appears only while show_coloring_course is false or absent
                    // in the private cross_stitch preferences; nothing here sets it.
                    if (!AdManager.getContext().getSharedPreferences("cross_stitch", 0).getBoolean("show_coloring_course", false)) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        // Showing a DialogFragment after the fragment manager has saved its state
                        // would throw, so in that case the dialog is skipped, not deferred.
                        if (!fragmentManager.isStateSaved()) {
                            (new CourseViewDialog()).show(activity.getSupportFragmentManager(), "HelpDialog");
                        }
                    }
                }
                return;
            // For kinds outside 0 to 3, the DrawingView's gestures are unlocked when the animation
            // ends. onAnimationCancel does the same, so a cancelled animation also clears the
            // lock.
            default:
                ((DrawingView) target).gesturesLocked = false;
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animator");
                // Swaps the price for blueBotton as the animation begins. 4 is View.INVISIBLE,
                // which keeps the price's space, and 0 is View.VISIBLE. A null binding fails
                // checkNotNull.
                UnlockDialogFragment dialog = (UnlockDialogFragment) this.target;
                UnlockCategoryBinding binding = dialog.getBinding();
                Intrinsics.checkNotNull(binding);
                binding.price.setVisibility(4);
                UnlockCategoryBinding binding1 = dialog.getBinding();
                Intrinsics.checkNotNull(binding1);
                binding1.blueBotton.setVisibility(0);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
            default:
                break;
        }
    }


    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                break;
            case 1:
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            case 3:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
            default:
                ((DrawingView) target).gesturesLocked = false;
        }

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Repeats trigger no action for any kind; only the null checks run.
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                return;
        }
    }
}
