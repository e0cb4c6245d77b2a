package app.dialogutil;

import android.app.Dialog;
import android.view.WindowManager;

/** Window helpers for the app's dialogs. */
public final class DialogWindows {
    private DialogWindows() {
    }

    /** A copy of the dialog window's layout attributes, to be edited and set back on the window. */
    public static WindowManager.LayoutParams layoutParams(Dialog dialog) {
        // A copy, so edits reach the window only when set back with setAttributes.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        return params;
    }
}
