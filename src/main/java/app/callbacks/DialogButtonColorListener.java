/*
 * Styles the buttons of an AlertDialog2 once it is shown: the positive button gets the dialog_posi
 * color and bold text, and the negative button gets bold black text. The variant passed to the
 * constructor picks between two identical styling paths. Variant 0 lets any exception propagate;
 * every other value catches and ignores it.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.graphics.Typeface;

import com.dradenex.coloring.crossstitch.HomeActivity;
import com.dradenex.coloring.crossstitch.R;
import app.alert.AlertDialog2;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog2 dialog;
    /**
     * 0 selects the unguarded path; any other value selects the path wrapped in try/catch.
     */
    public final int variant;
    public final HomeActivity activity;

    public DialogButtonColorListener(AlertDialog2 alertDialog2, HomeActivity homeActivity, int i) {
        this.variant = i;
        this.dialog = alertDialog2;
        this.activity = homeActivity;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.variant;
        HomeActivity homeActivity = this.activity;
        AlertDialog2 alertDialog2 = this.dialog;
        switch (i) {
            case 0:
                int i2 = HomeActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(alertDialog2, "$dialog");
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
                alertDialog2.getButton(-1).setTextColor(ContextCompat.getColor(homeActivity, R.color.dialog_posi));
                alertDialog2.getButton(-1).setTypeface(Typeface.DEFAULT_BOLD);
                alertDialog2.getButton(-2).setTypeface(Typeface.DEFAULT_BOLD);
                // -16777216 is 0xFF000000, fully opaque black.
                alertDialog2.getButton(-2).setTextColor(-16777216);
                break;
            default:
                int i3 = HomeActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(alertDialog2, "$dialog");
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Same styling as variant 0, but an exception stops styling midway, leaving only
                // the steps before it applied.
                try {
                    alertDialog2.getButton(-1).setTextColor(ContextCompat.getColor(homeActivity, R.color.dialog_posi));
                    alertDialog2.getButton(-1).setTypeface(Typeface.DEFAULT_BOLD);
                    alertDialog2.getButton(-2).setTypeface(Typeface.DEFAULT_BOLD);
                    alertDialog2.getButton(-2).setTextColor(-16777216);
                } catch (Exception unused) {
                }
                break;
        }
    }
}
