/*
 * Finds the apps that can receive a shared image and hands them to InviteItemsBinder on the main
 * thread. The query runs in whatever context this coroutine was started with. Only the view
 * binding is launched on Dispatchers.Main, because Android views must be touched from the main
 * thread.
 */
package app.share;

import android.content.Intent;
import android.net.Uri;

import app.util.ShareUtils;

import com.dradenex.coloring.crossstitch.activity.InviteActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

public final class InviteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the CoroutineScope passed to create; invokeSuspend launches the UI coroutine in it, so
     * that coroutine becomes a child of this one.
     */
    public Object p$;
    public final InviteActivity activity;

    public InviteCoroutine(InviteActivity inviteActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = inviteActivity;
    }

    /**
     * Makes a new instance bound to the given continuation; the coroutine machinery calls this
     * when the lambda is started.
     */
    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        InviteCoroutine inviteCoroutine = new InviteCoroutine(this.activity, continuation);
        inviteCoroutine.p$ = obj;
        return inviteCoroutine;
    }

    /**
     * Builds a fresh instance for each call and runs its body once without suspending, always
     * returning Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        InviteCoroutine inviteCoroutine = (InviteCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        inviteCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.p$;
        Intent intent = new Intent(Intent.ACTION_SEND, (Uri) null);
        intent.setType("image/*");
        BuildersKt.launch(coroutineScope, kotlinx.coroutines.Dispatchers.getMain(), CoroutineStart.DEFAULT, new InviteItemsBinder(ShareUtils.queryShareTargets(this.activity, intent), this.activity, null));
        return Unit.INSTANCE;
    }
}
