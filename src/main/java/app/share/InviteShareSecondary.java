/*
 * Coroutine body, chosen for kind 1 by InviteClickListener, that shares the activity's invite link
 * to the target and class named in a ShareItem. create binds a new continuation and invokeSuspend
 * finishes in a single step, because there is no suspension point.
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

public final class InviteShareSecondary extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InviteActivity activity;
    public final ShareItem shareItem;

    public InviteShareSecondary(InviteActivity inviteActivity, ShareItem shareItem, Continuation continuation) {
        super(2, continuation);
        this.activity = inviteActivity;
        this.shareItem = shareItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InviteShareSecondary(this.activity, this.shareItem, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Makes a copy for this continuation and starts it with Unit as the initial result.
        return ((InviteShareSecondary) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A resumption carrying a failure rethrows here, so shareToTarget is never reached.
        ResultKt.throwOnFailure(result);
        ShareUtils.shareToTarget(this.activity, this.activity.shareUrl, this.shareItem.target, this.shareItem.className);
        return Unit.INSTANCE;
    }
}
