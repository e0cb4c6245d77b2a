/*
 * Handles the two click targets on the invite screen, chosen by the integer passed with the
 * activity. Code 0 makes the user sign in first, then either copies an already known share link or
 * starts a background load for the signed-in user. Any other code logs an invite analytics event
 * and starts a background task that shares invite text. Both tasks run on the IO dispatcher in the
 * activity's lifecycle scope, so they are cancelled when the activity is destroyed.
 */
package app.share;

import android.app.AlertDialog;
import android.view.View;

import com.applovin.impl.mediation.debugger.DialogClickHandler;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.activity.InviteActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InviteClickHandler implements View.OnClickListener {
    public final int action;
    public final InviteActivity activity;

    public InviteClickHandler(InviteActivity inviteActivity, int i) {
        this.action = i;
        this.activity = inviteActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        InviteActivity activity = this.activity;
        switch (i) {
            case 0:
                int flag = InviteActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.sign_in_first_title);
                    builder.setMessage(R.string.sign_in_first_msg);
                    builder.setNegativeButton(R.string.cancel, new DialogActionListener(0));
                    builder.setPositiveButton(R.string.sign_in_first_button, new DialogClickHandler(activity, 5));
                    builder.setOnKeyListener(activity);
                    AlertDialog dialog = builder.show();
                    // getButton(-1) and getButton(-2) are the positive and negative buttons; they
                    // exist only once the dialog has been shown, which is why the colours are set
                    // after show().
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getButton(-1).setTextColor(activity.getResources().getColor(R.color.dialog_posi));
                    dialog.getButton(-2).setTextColor(activity.getResources().getColor(R.color.black));
                } else if (activity.shareUrl != null) {
                    activity.copyLink();
                } else if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                    Intrinsics.checkNotNull(currentUser);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InviteUserLoader(activity, currentUser, null));
                }
                return;
            default:
                FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("invite", null);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InviteTextShare(activity, null));
                    return;
                } else {
                    // Reaching here means the late-initialized analytics field was never set; this
                    // call throws, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
        }
    }
}
