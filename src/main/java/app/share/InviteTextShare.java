/*
 * Coroutine body that opens the system share chooser with the invite link as plain text. The link
 * is read from InviteActivity.shareUrl when the body runs, not when it is created, so a value set
 * after launch is still used.
 */
package app.share;

import android.content.Intent;

import com.dradenex.coloring.crossstitch.activity.InviteActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InviteTextShare extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InviteActivity activity;

    public InviteTextShare(InviteActivity inviteActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = inviteActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InviteTextShare(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InviteTextShare) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        InviteActivity inviteActivity = this.activity;
        String shareUrl = inviteActivity.shareUrl;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // With a null shareUrl the chooser still opens, but no text is attached to the intent.
        if (shareUrl != null) {
            intent.putExtra("android.intent.extra.TEXT", shareUrl);
        }
        // createChooser makes the picker appear every time, even if the user has set a default app
        // for ACTION_SEND.
        inviteActivity.startActivity(Intent.createChooser(intent, "Share to :"));
        return Unit.INSTANCE;
    }
}
