/*
 * Builds the database, the game-state repository and a billing repository wired to a
 * BillingManager, then waits for both the seeded balance and the store's purchase state. The
 * single test lists products, starts a purchase that is not finished, then completes two bean
 * packs through BillingClient.completePurchaseForTest. It checks the bean balance after each step
 * and the transaction log at the end. Setup order matters: the balance checks start from the
 * seeded 200 beans.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.dradenex.coloring.crossstitch.HostStartup.settle;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Transaction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import app.sync3.BillingManager;
import app.sync3.GameStateRepository;

/** The store over the billing stand-in: listing, a cancelled and a completed bean pack. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingRepositoryTest {
    private KnittingDatabase db;
    private GameStateRepository states;
    private BillingRepository billing;

    @Before
    public void open() {
        // Called before getInstance, as in the other tests here, because the new database enqueues
        // its seed worker.
        HostStartup.workManager();
        Application app = RuntimeEnvironment.getApplication();
        db = KnittingDatabase.getInstance(app);
        states = new GameStateRepository(db.getGameStateDao());
        billing = new BillingRepository(app, BillingManager.consumableIds, BillingManager.subscriptionIds, BillingManager.allProductIds);
        // The manager is not stored; it is built only for what its constructor sets up between
        // billing and states.
        new BillingManager(billing, states);
        // the new database's seed (200 starting beans, one transaction) lands first
        settle(10000, 0, () -> beans() != null);
        // Waits until the purchase status has a value and the subscription count is above zero, so
        // the store's first query has finished before the test reads prices.
        settle(10000, 0, () -> billing.purchaseStatus.getValue() != null && billing.purchasedProducts.getSubscriptionCount().getValue() > 0);
    }

    @After
    public void close() {
        // Dropping the database lets the next test's getInstance create a fresh one, seeded again
        // with 200 beans.
        HostStartup.closeDatabase();
        // the next app builds its own store client, which owns none of these purchases
        BillingRepository.instance = null;
    }

    /**
     * Null until the seed has written the "beans" key; io runs the read off the main thread.
     */
    private Integer beans() {
        return io(() -> states.getStateValue("beans"));
    }

    private List<?> transactions() throws Exception {
        // Blocks on the io thread for the flow's first emission, which gives a snapshot of the log
        // rather than a live stream.
        return io(() -> (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(db.getGameStateDao().observeTransactions(), (Continuation) cont)));
    }

    /** One repository for the whole flow: the stand-in's clients and purchases outlive a test. */
    @Test
    public void listsProductsThenCreditsOnlyACompletedPackOnce() throws Exception {
        for (String id : BillingManager.consumableIds) {
            assertNotNull(id, billing.productFlows.get(id).getValue().getPrice());
        }

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        billing.launchPurchase(activity, "beans_level2");
        ShadowLooper.idleMainLooper();
        // Starting the purchase flow credits nothing; the balance stays at the seeded 200 until a
        // purchase completes.
        assertEquals(Integer.valueOf(200), beans());

        BillingClient.completePurchaseForTest("beans_level2");
        // The beans_level2 pack adds 8000: 200 + 8000 = 8200.
        settle(10000, 0, () -> Integer.valueOf(8200).equals(beans()));
        BillingClient.completePurchaseForTest("beans_level1");
        // The beans_level1 pack adds 3600: 8200 + 3600 = 11800.
        settle(10000, 0, () -> Integer.valueOf(11800).equals(beans()));
        // Read again after the wait; a second credit of either pack would move the balance off
        // 11800.
        assertEquals(Integer.valueOf(11800), beans());
        List<?> list = transactions();
        // Seed plus the two completed packs; the started but unfinished beans_level2 flow adds no
        // row.
        assertEquals(3, list.size());
        // Newest first: index 0 is the 3600-bean pack completed last, and index 1 is the earlier
        // pack, recorded with type 1.
        assertEquals(3600, ((Transaction) list.get(0)).getBeans());
        assertEquals(1, ((Transaction) list.get(1)).getType());
    }
}
