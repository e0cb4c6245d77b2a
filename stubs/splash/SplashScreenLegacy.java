// Stand-in for core-splashscreen's internal SplashScreen implementation (pre-31), under the name the app uses;
// it hands on to the real androidx.core.splashscreen.SplashScreen.
package splash;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

public class SplashScreenLegacy {
    private final Activity activity;

    public SplashScreenLegacy(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        SplashScreen.installSplashScreen(activity);
    }
}
