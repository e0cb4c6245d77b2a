/*
 * Dialog that asks for a full-screen window at creation and, on each show, clears the decor
 * padding and dims the background at half strength.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

public final class FullScreenDialog extends Dialog {
    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        // 1024 is FLAG_FULLSCREEN. It is set before super.onCreate so that the window is full
        // screen when content is set up.
        getWindow().setFlags(1024, 1024);
        super.onCreate(bundle);
    }

    @Override // android.app.Dialog
    public final void show() {
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // flags is assigned, not OR-ed, so only FLAG_DIM_BEHIND (2) remains from this step. On the
        // first show, super.show() then runs onCreate, which adds the full-screen flag.
        attributes.flags = 2;
        attributes.dimAmount = 0.5f;
        getWindow().setAttributes(attributes);
        super.show();
    }

    public FullScreenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
