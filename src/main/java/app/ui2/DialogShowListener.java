/*
 * A dialog show callback whose only work is reading PaletteDialogFragment.TAB_DEFAULT into a
 * local.
 */
package app.ui2;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = PaletteDialogFragment.TAB_DEFAULT;
    }
}
