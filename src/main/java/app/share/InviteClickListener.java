/*
 * Click handler for the invite share buttons. Each click logs an "invite" analytics event, then
 * launches a share coroutine in the activity's lifecycle scope on the IO dispatcher, so the work
 * is cancelled if the activity is destroyed. kind picks which of three coroutine classes runs;
 * each one receives the activity and the clicked ShareItem.
 */
package app.share;

import android.view.View;

import app.model.ShareItem;
import scopes.ActivityScopes;
import com.dradenex.coloring.crossstitch.activity.InviteActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class InviteClickListener implements View.OnClickListener {
    public final int kind;
    public final InviteActivity activity;
    public final ShareItem shareItem;

    public InviteClickListener(InviteActivity inviteActivity, ShareItem shareItem, int kind) {
        this.kind = kind;
        this.activity = inviteActivity;
        this.shareItem = shareItem;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 runs InviteSharePrimary and 1 runs InviteShareSecondary. Any other value, such as
        // 2 or -1, falls through to InviteShareTertiary. The logged event is the same in every
        // branch.
        switch (this.kind) {
            case 0:
                FirebaseAnalytics firebaseAnalytics = this.activity.firebaseAnalytics;
                firebaseAnalytics.logEvent("invite", null);
                // The null continuation is only a template value: launch calls create, which
                // supplies the real continuation.
                BuildersKt.launch(ActivityScopes.lifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InviteSharePrimary(this.activity, this.shareItem, null));
                break;
            case 1:
                FirebaseAnalytics firebaseAnalytics2 = this.activity.firebaseAnalytics;
                firebaseAnalytics2.logEvent("invite", null);
                BuildersKt.launch(ActivityScopes.lifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InviteShareSecondary(this.activity, this.shareItem, null));
                break;
            default:
                FirebaseAnalytics firebaseAnalytics3 = this.activity.firebaseAnalytics;
                firebaseAnalytics3.logEvent("invite", null);
                BuildersKt.launch(ActivityScopes.lifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InviteShareTertiary(this.activity, this.shareItem, null));
                break;
        }
    }
}
