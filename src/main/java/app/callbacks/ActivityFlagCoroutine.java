/*
 * Coroutine body that copies the enabled flag onto the activity and then, chosen by restart,
 * either hides the activity's control view or refreshes its label from the view model's current
 * index. create builds a fresh instance that carries the same three captured values for a new
 * continuation. invoke runs that instance's invokeSuspend once with Unit. The body never returns
 * the suspended marker, so each run completes in a single call.
 */
package app.callbacks;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import databinding.ActivityKnittingBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ActivityFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final boolean restart;
    public final KnittingActivity activity;

    public ActivityFlagCoroutine(KnittingActivity activity, boolean enabled, boolean restart, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.enabled = enabled;
        this.restart = restart;
    }

    @Override
    public Continuation create(Object obj, Continuation<?> continuation) {
        return new ActivityFlagCoroutine(this.activity, this.enabled, this.restart, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ActivityFlagCoroutine) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // active is written before either branch, so both paths see the new value.
        activity.active = enabled;
        if (restart) {
            // hide_blue_btn: the row of extra tools is hidden; busy is set first.
            activity.busy = true;
            ActivityKnittingBinding binding = activity.binding;
            // If binding is still null, the call throws an uninitialized-property exception naming
            // binding, so busy stays true but the view is not hidden.
            if (binding != null) {
                binding.controlView.setVisibility(android.view.View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            activity.updateLabel(activity.getViewModel().currentIndex());
        }
        return Unit.INSTANCE;
    }
}
