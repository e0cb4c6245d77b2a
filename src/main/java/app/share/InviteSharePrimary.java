/*
 * Coroutine body that shares the invite link to the app named by a ShareItem; InviteClickListener
 * launches it on the IO dispatcher. launch calls create to bind a fresh continuation, then
 * invokeSuspend runs once, since the body never suspends.
 */
package app.share;

import app.model.ShareItem;
import app.util.ShareUtils;
import com.dradenex.coloring.crossstitch.activity.InviteActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InviteSharePrimary extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InviteActivity activity;
    public final ShareItem shareItem;

    public InviteSharePrimary(InviteActivity inviteActivity, ShareItem shareItem, Continuation continuation) {
        super(2, continuation);
        this.activity = inviteActivity;
        this.shareItem = shareItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InviteSharePrimary(this.activity, this.shareItem, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new copy bound to the given continuation and runs it with Unit as the first
        // result.
        return ((InviteSharePrimary) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result before any sharing starts.
        ResultKt.throwOnFailure(result);
        ShareUtils.shareToTarget(this.activity, this.activity.shareUrl, this.shareItem.target, this.shareItem.className);
        return Unit.INSTANCE;
    }
}
