/*
 * Waits for the new database's seed, then opens a locked group's picture list and taps the price
 * in the unlock dialog that its unlock bar opens. With 2000 beans set first, the group is marked
 * unlocked and the price is deducted. The payment is logged as a type 3 transaction with negative
 * beans, and the unlock bar goes away. With the seeded 200 beans, the store dialog opens instead,
 * and nothing is charged or unlocked.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dradenex.coloring.crossstitch.HostStartup.settle;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import android.content.Intent;
import android.view.View;

import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.GameState;
import com.dradenex.coloring.crossstitch.model.Group;
import com.dradenex.coloring.crossstitch.model.Transaction;
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.GameStateDao;
import app.db.QueryCallable;
import app.sync3.GroupRepository;
import database.QueryStatement;

/** The locked group's unlock bar offers the group for beans; enough beans pay for it (type 3), too few open the store. */
@RunWith(RobolectricTestRunner.class)
public class UnlockGroupTest {
    /**
     * JUnit makes a new instance for each test, so each test reads the group again from a new
     * repository.
     */
    private final Group group = new GroupRepository(null).landscapeGroups.get(0);
    private GameStateDao states;
    private PictureListActivity activity;

    @Before
    public void openSeeded() throws Exception {
        HostStartup.workManager();
        states = KnittingDatabase.getInstance(RuntimeEnvironment.getApplication()).getGameStateDao();
        // The "paintings" key is written by the seed, so once it exists the seeded balance is in
        // place too.
        settle(() -> value("paintings") != null);
    }

    @After
    public void close() {
        HostStartup.closeDatabase();
    }

    /**
     * Null when no row has that key, which the too-few-beans test relies on.
     */
    private Integer value(String key) {
        GameState state = io(() -> states.getGameState(key));
        return state == null ? null : state.getValue();
    }

    /** Opens the group's picture list and taps its price in the unlock dialog that the unlock bar opens. */
    private void tapUnlock() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PictureListActivity.class).putExtra("id", group.getId());
        activity = Robolectric.buildActivity(PictureListActivity.class, open).setup().get();
        View bar = activity.findViewById(R.id.picture_list_unlock_bar);
        // Waits for the bar to be both visible and laid out before clicking it.
        settle(() -> bar.getVisibility() == View.VISIBLE && bar.isLaidOut());
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.performClick();
        settle(() -> activity.getSupportFragmentManager().findFragmentByTag("UnlockGroupDialog") != null);
        UnlockDialogFragment dialog = (UnlockDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UnlockGroupDialog");
        // Waits for the dialog's balance before tapping, so the price button acts on a known
        // balance.
        settle(() -> dialog.getViewModel().balance.getValue() != null);
        dialog.requireDialog().findViewById(R.id.price_button).performClick();
    }

    @Test
    public void enoughBeansPayForTheGroup() throws Exception {
        io(() -> {
            // Set before the list opens, so the dialog reads 2000 as the balance.
            states.replaceValue(2000, "beans");
            return null;
        });
        tapUnlock();
        // A "group_" value of 1 marks the group as unlocked.
        settle(() -> Integer.valueOf(1).equals(value("group_" + group.getId())));
        assertEquals(Integer.valueOf(1), value("group_" + group.getId()));
        // For example, a price of 500 leaves 1500.
        assertEquals(Integer.valueOf(2000 - group.getPrice()), value("beans"));
        // Reads every transaction row; the test takes the last one as the payment.
        List<?> all = (List<?>) io(() -> new QueryCallable(states, QueryStatement.acquire(0, "SELECT * FROM `Transaction`"), 1).call());
        Transaction paid = (Transaction) all.get(all.size() - 1);
        assertEquals(3, paid.getType());
        // Payments are stored as negative bean amounts.
        assertEquals(-group.getPrice(), paid.getBeans());
        // The open group drops its unlock bar.
        settle(() -> activity.findViewById(R.id.picture_list_unlock_bar).getVisibility() == View.GONE);
        assertTrue(activity.isFlat());
    }

    @Test
    public void tooFewBeansOpenTheStore() throws Exception {
        tapUnlock();
        settle(() -> activity.getSupportFragmentManager().findFragmentByTag("PurchaseBeansDialog") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PurchaseBeansDialog"));
        // No "group_" row was written, so the group stays locked.
        assertNull(value("group_" + group.getId()));
        // Still the seeded 200: opening the store charges nothing.
        assertEquals(Integer.valueOf(200), value("beans"));
    }
}
