/*
 * Coroutine body, used by InviteClickListener for any kind other than 0 or 1, that passes the
 * activity's shareUrl and the ShareItem's target and className to ShareUtils.shareToTarget. It
 * runs start to finish in one invokeSuspend call.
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

public final class InviteShareTertiary extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InviteActivity activity;
    public final ShareItem shareItem;

    public InviteShareTertiary(InviteActivity inviteActivity, ShareItem shareItem, Continuation continuation) {
        super(2, continuation);
        this.activity = inviteActivity;
        this.shareItem = shareItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InviteShareTertiary(this.activity, this.shareItem, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create copies the captured activity and item onto the new continuation before the body
        // runs with Unit.
        return ((InviteShareTertiary) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before touching the activity.
        ResultKt.throwOnFailure(result);
        ShareUtils.shareToTarget(this.activity, this.activity.shareUrl, this.shareItem.target, this.shareItem.className);
        return Unit.INSTANCE;
    }
}
