// Stands in for an AppCompat compat helper that calls ObjectAnimator.setAutoCancel.
package animation;

import android.animation.ObjectAnimator;

/** Animator settings. */
public final class ObjectAnimatorHelper {
    private ObjectAnimatorHelper() {
    }

    public static void setAutoCancel(ObjectAnimator animator, boolean cancel) {
        animator.setAutoCancel(cancel);
    }
}
