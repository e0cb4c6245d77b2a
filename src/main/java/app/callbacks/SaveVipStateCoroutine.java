/*
 * Coroutine body that writes KnittingApp.isVip as boolean "VIP" into the "cross_stitch"
 * preferences file, using the HomeActivity as Context. It never suspends. invoke builds a copy
 * through create and runs it at once. The flag is read when the body runs, not when the coroutine
 * is built, so it stores the value current at that moment.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dradenex.coloring.crossstitch.HomeActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

// Persists the current VIP flag into the shared preferences
public final class SaveVipStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public SaveVipStateCoroutine(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveVipStateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveVipStateCoroutine saveVipStateCoroutine = (SaveVipStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveVipStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is written.
        ResultKt.throwOnFailure(result);
        KnittingApp knittingApp = KnittingApp.instance;
        Log.d("Knitting", "save vip--------" + KnittingApp.isVip);
        boolean isVip = KnittingApp.isVip;
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("cross_stitch", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("VIP", isVip);
        // commit writes to disk synchronously and blocks the calling thread. Its boolean result is
        // ignored, so a failed write goes unnoticed.
        edit.commit();
        return Unit.INSTANCE;
    }
}
