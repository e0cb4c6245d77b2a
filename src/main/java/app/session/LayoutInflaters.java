package app.session;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBindings;

/** The dialogs' view helpers the release build merged into one class: child lookup and window attributes. */
public final class LayoutInflaters {
    private LayoutInflaters() {
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The dialog window's attributes, to be changed and set back. */
    public static WindowManager.LayoutParams windowAttributes(Dialog dialog) {
        return dialog.getWindow().getAttributes();
    }

    public static WindowManager.LayoutParams getWindowAttributes(Dialog dialog) {
        return windowAttributes(dialog);
    }

    public static WindowManager.LayoutParams getWindowParams(Dialog dialog) {
        return windowAttributes(dialog);
    }

    public static WindowManager.LayoutParams layoutParamsOf(Dialog dialog) {
        return windowAttributes(dialog);
    }
}
