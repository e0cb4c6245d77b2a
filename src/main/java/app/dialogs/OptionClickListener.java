/*
 * Handles the two option clicks of a ShareDialog: option 0 passes 0 to its shareAction and any
 * other option passes 1, then the dialog is dismissed through dismissInternal(false, false).
 */
package app.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class OptionClickListener implements View.OnClickListener {
    public final /* synthetic */ int option;
    public final /* synthetic */ ShareDialog dialog;

    /**
     * Only option 0 is distinguished; every other value behaves as option 1.
     */
    public /* synthetic */ OptionClickListener(ShareDialog shareDialog, int i) {
        this.option = i;
        this.dialog = shareDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                int i = ShareDialog.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                // The share action is invoked before dismissal in both branches.
                this.dialog.shareAction.invoke(0);
                this.dialog.dismissInternal(false, false);
                return;
            default:
                int i2 = ShareDialog.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.shareAction.invoke(1);
                this.dialog.dismissInternal(false, false);
                return;
        }
    }
}
