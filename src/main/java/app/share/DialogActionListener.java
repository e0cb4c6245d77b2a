/*
 * Handles a dialog button press whose effect is chosen by the integer given at construction, so
 * one class serves buttons across many dialogs. Most codes dismiss the dialog. Code 6 instead
 * opens the store page for this app and records that in shared preferences, and codes 1, 4 and 11
 * do nothing further.
 */
package app.share;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.activity.InviteActivity;
import com.dradenex.coloring.crossstitch.ui.dialog.RateDialog;
import com.dradenex.coloring.export.ExportActivity;
import com.dradenex.coloring.export.FilterActivity;

import app.ads.AdManager;
import app.callback.CourseViewDialog;
import app.callback.RecentWorkDialog;
import app.common.Checks;
import app.dialogs.AutoMoveDialog;
import app.dialogs.DailySignDialog;
import app.dialogs.HelpDialog;
import app.dialogs.SettingDialog;
import app.dialogs.ShareDialog;
import app.dialogs.StitchGuideDialog;
import app.dialogs.TipDialog;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Fixed per listener; code 0 is the one InviteClickHandler uses for the cancel button of its
     * sign-in prompt.
     */
    public final int action;

    public DialogActionListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only the constructor code decides the behaviour; the index i of the pressed button is
        // never consulted.
        switch (action) {
            case 0: {
                int ignored = InviteActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int ignored = DailySignDialog.DEFAULT_STATE;
                return;
            }
            case 2: {
                int ignored = SettingDialog.DEFAULT_ID;
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                int ignored = HelpDialog.INITIAL_STATE;
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                return;
            }
            case 5: {
                int ignored = AutoMoveDialog.DEFAULT_ZERO;
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                int ignored = RateDialog.$stable;
                KnittingApp knittingApp = KnittingApp.instance;
                // The application context from AdManager is used both to open the store page and
                // to reach the preferences, so the result does not depend on which dialog was
                // showing; the package name passed is this app's own.
                Checks.openStorePage(AdManager.appContext(), AdManager.appContext().getPackageName());
                // Mode 0 is Context.MODE_PRIVATE; the rate_on_store flag lives in the cross_stitch
                // preferences file.
                SharedPreferences.Editor edit = AdManager.appContext().getSharedPreferences("cross_stitch", 0).edit();
                edit.putBoolean("rate_on_store", true);
                // commit writes synchronously on the calling thread, so the flag is saved before
                // onClick returns, blocking the UI thread for the write.
                edit.commit();
                return;
            }
            case 7: {
                int ignored = ShareDialog.DEFAULT_ID;
                dialogInterface.dismiss();
                return;
            }
            case 8: {
                int ignored = StitchGuideDialog.INITIAL_STATE;
                dialogInterface.dismiss();
                return;
            }
            case 9: {
                int ignored = TipDialog.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 10: {
                int ignored = CourseViewDialog.INITIAL_STATE;
                dialogInterface.dismiss();
                return;
            }
            case 11: {
                int ignored = RecentWorkDialog.DEFAULT_CODE;
                return;
            }
            case 12: {
                int ignored = ExportActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            }
            case 13: {
                int ignored = ExportActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            }
            default: {
                int ignored = FilterActivity.initialFlags;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
