/*
 * Runs a callback when an animation finishes. With kind 0, only onAnimationEnd runs it and the
 * other callbacks do nothing. With any other kind, every callback null-checks the animator, and
 * the callback also runs on cancel.
 */
package app.pixelart;

import android.animation.Animator;
import kotlin.jvm.internal.Intrinsics;

public final class InvokingAnimatorListener implements Animator.AnimatorListener {
    public final int kind;

    public final kotlin.jvm.functions.Function0 callback;

    public InvokingAnimatorListener(int kind, kotlin.jvm.functions.Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (kind) {
            case 0:
                break;
            default:
                // The check only throws if the animator is null; it has no other effect.
                Intrinsics.checkNotNullParameter(animator, "animation");
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                this.callback.invoke();
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                this.callback.invoke();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Android calls onAnimationEnd after onAnimationCancel, so for non-zero kinds a
                // cancelled animation runs the callback both here and at the end.
                this.callback.invoke();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
        }
    }
}
