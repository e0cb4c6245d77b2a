package app.share;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradenex.coloring.crossstitch.KnittingApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad refresh interval of the native-ad screens is clamped to 45-120 s. */
@RunWith(RobolectricTestRunner.class)
public class BannerIntervalTest {
    /** The smallest native-ad screen. */
    public static final class AdScreen extends BaseAdActivity {
        @Override
        public void initLayout() {
        }

        @Override
        public void bindViews() {
        }
    }

    @After
    public void tearDown() {
        // These fields are static, so values set by one test would otherwise carry into the next.
        KnittingApp.rewardAdIntervalSeconds = 45L;
        KnittingApp.adsBlockedLiveData.setValue(Boolean.FALSE);
    }

    /**
     * Reports whether a native ad load started, given the interval and how long ago an ad was last
     * shown.
     */
    private static boolean loadsAfter(long interval, long secondsSinceShown) throws InterruptedException {
        KnittingApp.rewardAdIntervalSeconds = interval;
        // native ads load only once the ad SDK has started
        KnittingApp.adsBlockedLiveData.setValue(Boolean.TRUE);
        AdScreen screen = Robolectric.buildActivity(AdScreen.class).setup().get();
        // Backdates the last show instead of waiting in real time.
        screen.lastShownTime = System.currentTimeMillis() - secondsSinceShown * 1000;
        screen.loadAd(screen, "native");
        // the load runs on the IO dispatcher
        for (int i = 0; i < 100 && screen.adLoader == null; i++) Thread.sleep(20);
        return screen.adLoader != null;
    }

    @Test
    public void intervalIsClampedTo45To120Seconds() throws Exception {
        // 30 s is raised to 45, so 44 s is too soon and 46 s loads. 300 s is cut to 120, so 119 s
        // is too soon and 121 s loads.
        assertFalse(loadsAfter(30, 44));
        assertTrue(loadsAfter(30, 46));
        assertFalse(loadsAfter(300, 119));
        assertTrue(loadsAfter(300, 121));
    }
}
