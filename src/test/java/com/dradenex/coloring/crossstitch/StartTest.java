/*
 * Starts the splash with a launcher intent and advances the main looper 800 ms so the splash can
 * start its next screen. It then builds Home from the very intent the splash started and checks
 * the bottom navigation Home shows.
 */
package com.dradenex.coloring.crossstitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dradenex.coloring.crossstitch.activity.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launched as the launcher would, the app passes the splash and shows the Home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherPassesSplashToHome() {
        HostStartup.workManager();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Looper time advances without real waiting; the splash must have started Home and begun
        // finishing within these 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building Home from the recorded intent carries any extras the splash set.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        // Three navigation items, with Home selected first.
        assertEquals(3, nav.getMenu().size());
        assertEquals(R.id.nav_home, nav.getSelectedItemId());
    }
}
