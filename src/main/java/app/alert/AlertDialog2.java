package app.alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The AppCompat alert dialog that {@link AlertDialogBuilder} creates. */
public class AlertDialog2 extends AlertDialog {
    public AlertDialog2(Context context) {
        // Uses the context's default alert dialog theme.
        super(context);
    }
}
