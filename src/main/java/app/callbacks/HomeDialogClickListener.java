/*
 * A dialog button listener for the home screen, where the action value chosen at construction
 * decides the response. Action 0 starts sign-in. Any other action passes the activity and its
 * package name to qe.b_2.L, then records rate_on_store as true in the cross_stitch preferences.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.dradenex.coloring.crossstitch.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final HomeActivity activity;

    public HomeDialogClickListener(HomeActivity homeActivity, int i) {
        this.action = i;
        this.activity = homeActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        HomeActivity activity = this.activity;
        // Only 0 is tested, so every other action value, negative ones included, takes the rating
        // path.
        switch (action) {
            case 0:
                int i2 = HomeActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "");
                activity.signIn();
                break;
            default:
                int i3 = HomeActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "");
                String packageName = activity.getPackageName();
                qe.b_2.L(activity, packageName);
                // Mode 0 opens the private preferences file. commit() writes synchronously on the
                // calling thread, so the flag is on disk before onClick returns.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("cross_stitch", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("rate_on_store", true);
                editor.commit();
                break;
        }
    }
}
