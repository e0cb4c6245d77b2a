/*
 * Forwards a click to the DailySignDialog it was created with by calling its claimLogic; the
 * action code only chooses the branch, and both branches end in that same call, with case 0 first
 * checking that the host is non-null.
 */
package app.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ActionClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ DailySignDialog host;

    /**
     * Any action other than 0 takes the default branch.
     */
    public /* synthetic */ ActionClickListener(DailySignDialog dailySignDialog, int i) {
        this.action = i;
        this.host = dailySignDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = DailySignDialog.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this.host, "this$0");
                this.host.claimLogic();
                return;
            default:
                int i2 = DailySignDialog.INITIAL_STATE;
                this.host.claimLogic();
                return;
        }
    }
}
