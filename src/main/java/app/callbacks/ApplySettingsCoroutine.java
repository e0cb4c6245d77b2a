/*
 * Coroutine body that copies three boolean settings into a KnittingActivity. It finishes in a
 * single step and never suspends. create rebuilds the lambda with the same captured values for a
 * new continuation. invoke creates that copy, runs invokeSuspend on it at once and returns Unit.
 * The mapping is positional: showGrid goes to animateCut, showNumbers to active and hasBonus to
 * busy.
 */
package app.callbacks;

import com.dradenex.coloring.crossstitch.KnittingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplySettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KnittingActivity activity;
    public final boolean showGrid;
    public final boolean showNumbers;
    public final boolean hasBonus;

    public ApplySettingsCoroutine(KnittingActivity knittingActivity, boolean showGrid, boolean showNumbers, boolean hasBonus, Continuation continuation) {
        super(2, continuation);
        this.activity = knittingActivity;
        this.showGrid = showGrid;
        this.showNumbers = showNumbers;
        this.hasBonus = hasBonus;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplySettingsCoroutine(this.activity, this.showGrid, this.showNumbers, this.hasBonus, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The return value of invokeSuspend is ignored. This only works because the body never
        // returns COROUTINE_SUSPENDED.
        ApplySettingsCoroutine applySettingsCoroutine = (ApplySettingsCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        applySettingsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any field of the activity is written. In
        // that case the activity keeps its previous flags.
        ResultKt.throwOnFailure(result);
        KnittingActivity knittingActivity = this.activity;
        // The activity field names differ from the parameter names. Keep the positional order when
        // changing either side.
        knittingActivity.animateCut = this.showGrid;
        knittingActivity.active = this.showNumbers;
        knittingActivity.busy = this.hasBonus;
        return Unit.INSTANCE;
    }
}
