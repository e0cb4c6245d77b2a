package app.alert;

import android.content.DialogInterface;
import android.view.View;

/** What an {@link AlertDialogBuilder} has been given, applied to the dialog on create(). */
public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public View customTitleView;
    public View view;
    /**
     * Defaults to true, so the dialog can be cancelled unless a builder turns this off.
     */
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
