package app.ads;

import android.content.Context;

import com.dradenex.coloring.crossstitch.KnittingApp;

/** The app's ad entry point: starts the ad SDK and reaches the application that keeps the ad state. */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static KnittingApp getApp() {
        return KnittingApp.instance;
    }

    public static Context appContext() {
        return KnittingApp.instance;
    }

    public static Context getContext() {
        return KnittingApp.instance;
    }

    public static Context getAppContext() {
        return KnittingApp.instance;
    }

    /** Starts the ad SDK (unless the user is VIP); it loads the first ads once it is ready. */
    public void initialize() {
        KnittingApp.instance.scheduleAdInit();
    }

    /** Called once the consent form is gone: the same start as {@link #initialize()}. */
    public void loadAds() {
        initialize();
    }
}
