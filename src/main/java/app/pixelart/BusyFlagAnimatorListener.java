/*
 * Animator listener for a MistakeCounterDrawable: it sets the owner's animating flag when an
 * animation starts, and when it ends it runs the callback and then clears the flag. Each switch
 * has only a default branch, so every kind behaves the same. Repeat and cancel do nothing, but
 * Android calls onAnimationEnd after onAnimationCancel, so a cancelled run still clears the flag.
 */
package app.pixelart;

import android.animation.Animator;

public final class BusyFlagAnimatorListener implements Animator.AnimatorListener {
    public final int kind;

    public final kotlin.jvm.functions.Function0 callback;

    public final MistakeCounterDrawable owner;

    public BusyFlagAnimatorListener(kotlin.jvm.functions.Function0 callback, MistakeCounterDrawable owner, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (kind) {
            default:
                // The callback runs before the flag is cleared, so it still sees animating as
                // true.
                this.callback.invoke();
                this.owner.animating = false;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            default:
                this.owner.animating = true;
        }
    }
}
