/*
 * Drives a game built by KnittingGameTest.newGame through the knitting view's card calls and the
 * collections menu. One test shows a single card and collects it through the snackbar action. The
 * other collects every card and then redeems the set from the cards dialog. It checks that the
 * payout is recorded once as transaction type 17 and that the redeem button is then hidden.
 */
package app.dialogs;

import static com.dradenex.coloring.crossstitch.KnittingGameTest.beansOfType;
import static com.dradenex.coloring.crossstitch.KnittingGameTest.idle;
import static com.dradenex.coloring.crossstitch.KnittingGameTest.newGame;
import static com.dradenex.coloring.crossstitch.KnittingGameTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.SnackbarContentLayout;

import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Collect puts a found card away; once every card of a 160x160 pattern is collected, the set redeems once for 800 beans (type 17). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectCardsDialogTest {
    @After
    public void closeDatabase() {
        // Each game opens the database, so it is closed to keep tests apart.
        HostStartup.closeDatabase();
    }

    /**
     * Opens the dialog from the game's menu, waits for it to show, and returns the AlertDialog of
     * the fragment tagged "CollectCardsDialog".
     */
    private static AlertDialog openCards(KnittingActivity game) {
        shadowOf(game).clickMenuItem(R.id.action_collections);
        idle(300);
        return (AlertDialog) ((CollectCardsDialog) game.getSupportFragmentManager().findFragmentByTag("CollectCardsDialog")).getDialog();
    }

    @Test
    public void collectPutsAFoundCardAway() {
        KnittingActivity game = newGame().get();
        // Takes any card position the view model knows, here the first key of its used points.
        Point card = game.getViewModel().getUsedPoints().keySet().iterator().next();
        game.binding.knittingView.showCard(card);
        idle(1000);
        // Showing a card floats its bitmap over the view until it is collected.
        assertNotNull(game.binding.knittingView.getJFloatingBitmap());
        ((SnackbarContentLayout) ((ViewGroup) game.getSnackbar().getView()).getChildAt(0)).getActionView().performClick();
        idle(1000);
        // The snackbar's action collects the card, which clears the floating bitmap.
        assertNull(game.binding.knittingView.getJFloatingBitmap());
        assertTrue(game.getViewModel().getCollectCards() != 0);
    }

    @Test
    public void aFullSetRedeemsOnce() throws Exception {
        KnittingActivity game = newGame().get();
        // Copied into a list, so the loop runs over fixed keys even if collecting changes the
        // used-points map.
        for (Point card : new ArrayList<>(game.getViewModel().getUsedPoints().keySet())) {
            game.binding.knittingView.collectCard(card);
        }
        AlertDialog cards = openCards(game);
        // The redeem button is enabled here because every card was collected just above.
        assertTrue(cards.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        cards.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
        // Waits for the payout to reach the transaction log under type 17.
        waitFor(() -> Integer.valueOf(800).equals(beansOfType(17)));
        cards.dismiss();
        idle(300);
        // Reopened after redeeming, the dialog hides its redeem button.
        assertEquals(View.GONE, openCards(game).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        // Still 800 and not 1600, so the set paid once.
        assertEquals(Integer.valueOf(800), beansOfType(17));
    }
}
