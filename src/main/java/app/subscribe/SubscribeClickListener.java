/*
 * Click handler for the subscribe screen whose action is fixed by the type given at construction.
 * Type 0 opens the store's subscription management page for this app's package. Types 1 and 3
 * start purchases of "monthly" and "yearly" through the activity's view-model repository. Type 2
 * and any other value show a long toast chosen by KnittingApp.isVip.
 */
package app.subscribe;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.purchase.SubscribeActivity;

public final class SubscribeClickListener implements View.OnClickListener {
    public final int type;
    public final SubscribeActivity activity;

    public SubscribeClickListener(SubscribeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type1 = this.type;
        SubscribeActivity activity1 = this.activity;

        switch (type1) {
            case 0:
                int initialStatus = SubscribeActivity.defaultStatus;

                // If no activity can handle the view intent, or starting it throws any other
                // exception, the click is ignored silently.
                try {
                    activity1.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/account/subscriptions?package=" + activity1.getPackageName())));
                } catch (Exception e) {
                    return;
                }
                break;
            case 1:
                int status = SubscribeActivity.defaultStatus;
                activity1.getViewModel().repository.purchase(activity1, "monthly");
                break;
            case 2:
                // VIP users see the already-owned message; all others see the store-not-installed
                // message.
                if (KnittingApp.isVip) {
                    Toast.makeText(activity1, R.string.already_owned, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity1, R.string.play_store_not_installed, Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                status = SubscribeActivity.defaultStatus;
                activity1.getViewModel().repository.purchase(activity1, "yearly");
                break;
            default:
                // Same toast choice as case 2, so for example type 4 behaves exactly like type 2.
                if (KnittingApp.isVip) {
                    Toast.makeText(activity1, R.string.already_owned, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity1, R.string.play_store_not_installed, Toast.LENGTH_LONG).show();
                }
        }

    }
}
