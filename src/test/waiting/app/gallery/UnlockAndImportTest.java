package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Transaction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import app.db.GameStateDao;
import app.dialogs.ImportDialogFragment;

/** J4 and J8: beans pay for a group (type 3) or an imported picture (type 4); too few beans open the store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KnittingApp.class)
public class UnlockAndImportTest {
    private GameStateDao states;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        states = KnittingDatabase.getInstance(RuntimeEnvironment.getApplication()).getGameStateDao();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private <T extends Fragment> T show(T dialog, String tag) throws Exception {
        ((androidx.fragment.app.DialogFragment) dialog).show(activity.getSupportFragmentManager(), tag);
        settle();
        return dialog;
    }

    /** Room refuses the main thread, as the app's callers run off it. */
    private static <T> T io(Callable<T> call) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get();
        } finally {
            executor.shutdown();
        }
    }

    private Integer state(String key) throws Exception {
        return io(() -> states.getGameState(key) == null ? null : states.getGameState(key).getValue());
    }

    private void setState(String key, int value) throws Exception {
        io(() -> { states.replaceValue(value, key); return null; });
    }

    @SuppressWarnings("unchecked")
    private Transaction lastTransaction() throws Exception {
        List<Transaction> all = io(() -> (List<Transaction>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(states.observeTransactions(), cont)));
        Transaction last = all.get(0);
        for (Transaction t : all) if (t.getCreateTime() > last.getCreateTime()) last = t;
        return last;
    }

    @Test
    public void unlockingWithEnoughBeansSpendsThePriceAndMarksTheGroup() throws Exception {
        setState("beans", 2000);
        UnlockDialogFragment dialog = show(new UnlockDialogFragment(101, 9, 1600, "flower/cover.jpg", "Flowers"), "UnlockGroupDialog");
        dialog.getDialog().findViewById(R.id.price_button).performClick();
        settle();
        assertEquals(Integer.valueOf(400), state("beans"));
        assertEquals(Integer.valueOf(1), state("group_101"));
        assertEquals(3, lastTransaction().getType());
    }

    @Test
    public void unlockingWithTooFewBeansOpensTheStore() throws Exception {
        setState("beans", 100);
        UnlockDialogFragment dialog = show(new UnlockDialogFragment(101, 9, 1600, "flower/cover.jpg", "Flowers"), "UnlockGroupDialog");
        dialog.getDialog().findViewById(R.id.price_button).performClick();
        settle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PurchaseBeansDialog"));
        assertNull(state("group_101"));
    }

    @Test
    public void importingALockedPictureWith500BeansSpendsThem() throws Exception {
        setState("beans", 600);
        ImportDialogFragment dialog = show(new ImportDialogFragment("file:///pic.jpg", 500, 7, true), "ImportDialog");
        dialog.getDialog().findViewById(R.id.price).performClick();
        settle();
        assertEquals(Integer.valueOf(100), state("beans"));
        assertEquals(4, lastTransaction().getType());
        assertEquals(Integer.valueOf(1), state("upic_7"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KnittingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("file:///pic.jpg", started.getStringExtra("imgPath"));
    }
}
