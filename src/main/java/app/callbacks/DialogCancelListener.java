/*
 * Handles a dialog's cancellation for one of two targets chosen by variant. With 0, the target is
 * a KnittingActivity and its view model's cancelled value is set to TRUE. With any other value,
 * the target is cast to com.facebook.internal.e1_2 and its cancel method is called.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int variant;

    /**
     * The target's runtime type must match the variant, otherwise onCancel fails with a
     * ClassCastException.
     */
    public DialogCancelListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                int i2 = KnittingActivity.DEFAULT_STATE;
                ((KnittingActivity) obj).getViewModel().cancelled.setValue(Boolean.TRUE);
                return;
            default:
                com.facebook.internal.e1_2 dialog = (com.facebook.internal.e1_2) obj;
                int i3 = com.facebook.internal.e1_2.t;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                return;
        }
    }
}
