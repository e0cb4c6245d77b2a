// Stand-in for core-splashscreen's internal SplashScreen implementation (API 31+), under the name the app uses.
package splash;

import android.app.Activity;

public class SplashScreenApi31 extends SplashScreenLegacy {
    public SplashScreenApi31(Activity activity) {
        super(activity);
    }
}
