/*
 * Collects a dialog's title, message, custom view, buttons and cancelable flag into params through
 * chained setters, then create turns them into an AlertDialog2. Each setter overwrites what an
 * earlier call set. create can be called more than once to get separate dialogs from the same
 * params.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Builds an {@link AlertDialog2} as AppCompat's AlertDialog.Builder does, with the setters the app calls. */
public class AlertDialogBuilder {
    public final Context context;
    public final AlertParams params = new AlertParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setTitle(int titleId) {
        // The resource variants resolve text right away through context.getText, so the text
        // follows the context's configuration at call time.
        params.title = context.getText(titleId);
        return this;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(int messageId) {
        params.message = context.getText(messageId);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveText = context.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeText = context.getText(textId);
        params.negativeListener = listener;
        return this;
    }

    /** The dialogs' single (positive) button. */
    public AlertDialogBuilder setButton(int textId, DialogInterface.OnClickListener listener) {
        // A later setPositiveButton replaces this button, and the other way round.
        return setPositiveButton(textId, listener);
    }

    public AlertDialog2 create() {
        AlertDialog2 dialog = new AlertDialog2(context);
        AlertParams p = params;
        // A custom title view in params takes precedence over a text title.
        if (p.customTitleView != null) {
            dialog.setCustomTitle(p.customTitleView);
        } else if (p.title != null) {
            dialog.setTitle(p.title);
        }
        if (p.message != null) {
            dialog.setMessage(p.message);
        }
        if (p.view != null) {
            dialog.setView(p.view);
        }
        // A button is added only when its text was set; a listener alone shows no button.
        if (p.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeText, p.negativeListener);
        }
        // Applied on every create, so the dialog's cancelable state always comes from params.
        dialog.setCancelable(p.cancelable);
        return dialog;
    }
}
