package app.dialogs;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.model.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** J10: redeeming a full set of 9 cards pays 800 beans as a type-17 transaction. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CollectCardsDialogTest {
    @Test
    public void redeemPaysForTheSetSize() {
        CollectCardsDialog dialog = new CollectCardsDialog();
        new DialogClickHandler(800, 0, dialog).onClick(null, DialogInterface.BUTTON_POSITIVE);
        ShadowLooper.idleMainLooper();
        Transaction last = KnittingApp.instance.database.gameStateDao().getTransactions(1).get(0);
        assertEquals(800, last.getBeans());
        assertEquals(17, last.getType());
    }
}
