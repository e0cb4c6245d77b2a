/*
 * Fades the activity's loading progress view out once the canvas is ready. GlRendererCallback
 * launches it on the main dispatcher the first time the pattern and both color textures exist. It
 * runs in a single step, starting the animation and returning without waiting for it to end.
 */
package app.callback;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dradenex.coloring.editor.ColoringActivity;
import com.dradenex.coloring.ui.LoadDataProgressView;

import app.ui2.AnimatorCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressFadeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColoringActivity activity;

    public ProgressFadeTask(ColoringActivity coloringActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = coloringActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressFadeTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressFadeTask) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LoadDataProgressView loadDataProgressView = this.activity.progressView;
        if (loadDataProgressView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressView");
            throw null;
        }
        // The alpha runs from 1 to 0 over 300 ms with easing at both ends; what happens when it
        // ends is left to the AnimatorCallback listener.
        ObjectAnimator animator = ObjectAnimator.ofFloat(loadDataProgressView, "alpha", 1.0f, 0.0f);
        animator.setDuration(300L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorCallback(this.activity, 3));
        // ObjectAnimator must be started on a thread with a Looper, which the main dispatcher
        // provides.
        animator.start();
        return Unit.INSTANCE;
    }
}
