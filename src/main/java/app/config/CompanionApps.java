package app.config;

import android.content.pm.PackageManager;

import com.dradenex.coloring.crossstitch.KnittingApp;

/** Which of the maker's companion apps are missing on this device (checked once at start-up). */
public final class CompanionApps {
    public static boolean noCrossStitchApp;
    public static boolean noColoringBookApp;

    private CompanionApps() {
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package not installed, which is turned
     * into false.
     */
    public static boolean hasPackage(String packageName) {
        try {
            KnittingApp.instance.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
