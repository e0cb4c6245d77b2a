/*
 * Dialog key listener that consumes the back key, so it cannot cancel the dialog; every other key
 * is left to default handling.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Returning true marks the event as handled, for both key down and key up of BACK.
        return i == KeyEvent.KEYCODE_BACK;
    }
}
