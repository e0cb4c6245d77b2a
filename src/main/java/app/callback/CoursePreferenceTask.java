/*
 * Records in the "cross_stitch" shared preferences that the coloring course should be shown, by
 * setting show_coloring_course to true. It runs as a coroutine lambda whose create always builds a
 * new instance with arity 2, and its body completes in one step.
 */
package app.callback;

import com.dradenex.coloring.crossstitch.KnittingApp;

import android.content.SharedPreferences;

import app.ads.AdManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CoursePreferenceTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoursePreferenceTask(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CoursePreferenceTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoursePreferenceTask) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        KnittingApp knittingApp = KnittingApp.instance;
        SharedPreferences.Editor editor = AdManager.getContext().getSharedPreferences("cross_stitch", 0).edit();
        editor.putBoolean("show_coloring_course", true);
        // commit writes the change to storage synchronously before the coroutine returns, rather
        // than in the background as apply would.
        editor.commit();
        return Unit.INSTANCE;
    }
}
