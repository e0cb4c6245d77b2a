package config;

import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.dradenex.coloring.crossstitch.KnittingApp;

/**
 * App-wide values and helpers the release build merged into one class: whether the lists promote the
 * companion cross-stitch game and colouring book (set once their install state is known).
 */
public final class AppGlobals {
    /** The companion cross-stitch game is not installed, so the lists promote it. */
    public static boolean promoteCrossStitch;
    /** The companion colouring book is not installed, so the lists promote it. */
    public static boolean houseAdsEnabled;

    private AppGlobals() {
    }

    public static boolean isAppInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package it can't find, which gives the
        // false case.
        try {
            KnittingApp.instance.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int dpToPx(int dp) {
        // Uses the system density, not a context's, and rounds to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5, which rounds to 5.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
