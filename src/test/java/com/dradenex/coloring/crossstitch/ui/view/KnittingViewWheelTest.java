/*
 * Plays a lucky-wheel round in a new KnittingActivity: a cell is added to the view model's lucky
 * points, the view shows the wheel for it, and it is spun twice with a retry in between. After the
 * first spin, the view model caches the drawn prize index for the cell. The test then checks the
 * draw count and waits for a type-13 bean record worth at least the first prize. idle() advances
 * time so the fly-in and spin animations can finish.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import static com.dradenex.coloring.crossstitch.KnittingGameTest.beansOfType;
import static com.dradenex.coloring.crossstitch.KnittingGameTest.idle;
import static com.dradenex.coloring.crossstitch.KnittingGameTest.newGame;
import static com.dradenex.coloring.crossstitch.KnittingGameTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.View;

import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A lucky point's wheel flies in, is spun twice (the second after a retry) and credits the larger prize as beans. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KnittingViewWheelTest {
    /**
     * Closes the database that newGame() opened, so the next test starts fresh.
     */
    @After
    public void closeDatabase() {
        HostStartup.closeDatabase();
    }

    @Test
    public void twoSpinsCreditTheLargerPrize() {
        KnittingActivity game = newGame().get();
        KnittingView view = game.binding.knittingView;
        KnittingViewModel model = game.getViewModel();
        Point cell = new Point(1, 2);
        model.luckyPoints.add(cell);
        view.showWheel(cell, false);
        idle(1000);
        assertEquals(cell, model.getWheelPoint().getValue());
        assertEquals(View.VISIBLE, game.binding.targetButton.getVisibility());

        view.spinWheel(true);
        idle(4000);
        // The first result is an index into getRewardBeans(), taken before the retry can replace
        // it.
        Integer first = model.pointCache.get(cell);
        assertNotNull(first);
        view.retryLuckyWheel();
        view.spinWheel(true);
        idle(4000);
        assertEquals(1, model.drawLuckyPoints);
        waitFor(() -> beansOfType(13) != null);
        // Checked with >= because the credited prize is the larger of the two spins, which can
        // exceed the first.
        assertTrue(beansOfType(13) + " beans", beansOfType(13) >= view.getRewardBeans()[first]);
    }
}
