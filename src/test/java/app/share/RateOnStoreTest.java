/*
 * Calls a DialogActionListener built with 6 directly, with a null dialog and which 0. It checks
 * that an ACTION_VIEW intent for this package's market details URI was started. It also checks
 * that rate_on_store is now set.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dradenex.coloring.crossstitch.KnittingApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** "Rate it" opens the app's store page and remembers that the user went there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KnittingApp.class)
public class RateOnStoreTest {
    @Test
    public void rateOpensTheStorePageAndRemembersIt() {
        Application app = RuntimeEnvironment.getApplication();
        new DialogActionListener(6).onClick(null, 0);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), opened.getDataString());
        // Mode 0 is MODE_PRIVATE; the default is false, so true means the click wrote the flag.
        assertTrue(app.getSharedPreferences("cross_stitch", 0).getBoolean("rate_on_store", false));
    }
}
