package app.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J21: one missed day can be made up; two missed days reset the streak. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DailySignDialogTest {
    private static DailySignDialog dialog(int start, int claimed, int today) {
        DailySignDialog d = new DailySignDialog();
        d.setStreakStart(start);
        d.setClaimedDay(claimed);
        d.setCurrentDay(today);
        return d;
    }

    @Test
    public void oneMissedDayIsMadeUpTwoReset() {
        assertTrue(dialog(10, 12, 14).isMakeUpAvailable());
        assertFalse(dialog(10, 12, 14).isResetAvailable());
        assertFalse(dialog(10, 12, 15).isMakeUpAvailable());
        assertTrue(dialog(10, 12, 15).isResetAvailable());
        // a claim at cycle position 8 closes the cycle: nothing to reset
        assertFalse(dialog(10, 18, 25).isResetAvailable());
    }
}
