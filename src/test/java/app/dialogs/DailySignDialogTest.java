/*
 * Checks the sign-in rules in two ways. First it checks the availability flags of dialogs built
 * from day numbers alone. Then it runs a flow on HomeActivity that moves KnittingApp.timeFlow day
 * by day, presses the dialog's single positive button, and follows the bean balance. The flow
 * checks normal claims, a restart after two missed days and a make-up after one missed day.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dradenex.coloring.crossstitch.HostStartup.settle;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dradenex.coloring.crossstitch.HomeActivity;
import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import app.sync3.GameStateRepository;

/** The daily sign-in pays the cycle's amounts once a day; one missed day can be made up, two reset the streak. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DailySignDialogTest {
    /**
     * Day numbers only: the streak's first day, the last claimed day and today.
     */
    private static DailySignDialog dialog(int start, int claimed, int today) {
        DailySignDialog d = new DailySignDialog();
        d.setStreakStart(start);
        d.setClaimedDay(claimed);
        d.setCurrentDay(today);
        return d;
    }

    @After
    public void close() {
        HostStartup.closeDatabase();
    }

    @Test
    public void oneMissedDayIsMadeUpTwoReset() {
        // Start 10, last claim 12, today 14: only day 13 was missed, so a make-up is offered and
        // no reset.
        assertTrue(dialog(10, 12, 14).isMakeUpAvailable());
        assertFalse(dialog(10, 12, 14).isResetAvailable());
        // Today 15: days 13 and 14 were missed, so the make-up is gone and a reset is offered.
        assertFalse(dialog(10, 12, 15).isMakeUpAvailable());
        assertTrue(dialog(10, 12, 15).isResetAvailable());
        // a claim at cycle position 8 closes the cycle: nothing to reset
        assertFalse(dialog(10, 18, 25).isResetAvailable());
    }

    private static Integer beans(GameStateRepository states) {
        return io(() -> states.getStateValue("beans"));
    }

    @Test
    public void consecutiveDaysPayTheCycleOncePerDay() throws Exception {
        HostStartup.workManager();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GameStateRepository states = home.getViewModel().gameStateRepository;
        // Waits for the seed to give the starting balance of 200.
        settle(() -> beans(states) != null);
        assertEquals(Integer.valueOf(200), beans(states));

        // Local 01:00 on day 20000: 20000 × 86400000 ms is that day's UTC midnight, the raw offset
        // shifts it to local midnight, and 3600000 adds one hour.
        long day = 20000L * 86400000L - TimeZone.getDefault().getRawOffset() + 3600000L;
        KnittingApp.timeFlow.setValue(day);
        // The daily bonus action is handled by the home fragment that the nav host currently
        // shows.
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_home)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        homeFragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_daily_bonus));
        // The condition never holds, so this only lets pending work run before the dialog is
        // looked up.
        settle(() -> false);
        DailySignDialog dialog = (DailySignDialog) homeFragment.getChildFragmentManager().findFragmentByTag("DailySignDialog");
        Button receive = ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);

        // The cycle's first three payouts; the balance runs 200 → 280 → 400 → 580.
        int[] paid = {80, 120, 180};
        int expected = 200;
        for (int i = 0; i < paid.length; i++) {
            KnittingApp.timeFlow.setValue(day + i * 86400000L);
            settle(() -> receive.getVisibility() == View.VISIBLE);
            receive.performClick();
            expected += paid[i];
            // A final copy, because the lambda cannot capture expected, which the loop changes.
            int balance = expected;
            settle(() -> Integer.valueOf(balance).equals(beans(states)));
            assertEquals(Integer.valueOf(expected), beans(states));
            // claimed: nothing more to receive today
            assertEquals(View.GONE, receive.getVisibility());
        }

        // two days missed: the streak restarts, paying nothing, and the next claim pays the first card again
        KnittingApp.timeFlow.setValue(day + 5 * 86400000L);
        // The last claim was on day + 2, so days + 3 and + 4 were missed and the button offers a
        // restart.
        settle(() -> receive.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.restart), receive.getText().toString());
        receive.performClick();
        settle(() -> false);
        // The restart leaves the balance at 580.
        assertEquals(Integer.valueOf(expected), beans(states));
        // today's claim stays open on the same button
        assertEquals(View.VISIBLE, receive.getVisibility());
        assertEquals(home.getString(R.string.receive), receive.getText().toString());
        receive.performClick();
        // The restarted streak pays the first amount again: 580 + 80 = 660.
        int restarted = expected + 80;
        settle(() -> Integer.valueOf(restarted).equals(beans(states)));
        assertEquals(Integer.valueOf(restarted), beans(states));

        // one day missed: the make-up pays nothing, and today's claim stays open on the same button
        KnittingApp.timeFlow.setValue(day + 7 * 86400000L);
        settle(() -> home.getString(R.string.make_up).equals(receive.getText().toString()));
        // The last claim was on day + 5, so only day + 6 was missed and the button offers a
        // make-up.
        receive.performClick();
        assertEquals(View.VISIBLE, receive.getVisibility());
        assertEquals(home.getString(R.string.receive), receive.getText().toString());
        receive.performClick();
        // The make-up took day + 6 as position 2, so today is position 3 and pays 180: 660 + 180 =
        // 840.
        int madeUp = restarted + 180;
        settle(() -> Integer.valueOf(madeUp).equals(beans(states)));
        assertEquals(Integer.valueOf(madeUp), beans(states));
    }
}
