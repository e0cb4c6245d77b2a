package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.model.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** J9: the unpick booster spends beans (type 16) for the mistakes; protecting a thread spends a free charge first. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BoosterDialogsTest {
    private KnittingActivity startGame(int beans, int locks) {
        KnittingApp app = RuntimeEnvironment.getApplication();
        app.database.gameStateDao().setValue(beans, "beans");
        app.database.gameStateDao().setValue(locks, "locks");
        Intent intent = new Intent(app, KnittingActivity.class).putExtra("path", "coloring/animals/animals_01.png");
        ActivityController<KnittingActivity> controller = Robolectric.buildActivity(KnittingActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void unpickWithEnoughBeansSpendsTheMistakeCount() {
        KnittingActivity activity = startGame(100, 0);
        boolean[] cleared = {false};
        ClearMistakeDialog dialog = new ClearMistakeDialog();
        dialog.mistakeCount = 25;
        dialog.onUnpick = () -> { cleared[0] = true; return kotlin.Unit.INSTANCE; };
        dialog.show(activity.getSupportFragmentManager(), "UnpickDialog");
        ShadowLooper.idleMainLooper();
        dialog.getDialog().findViewById(R.id.price).performClick();
        ShadowLooper.idleMainLooper();
        List<Transaction> log = KnittingApp.instance.database.gameStateDao().getTransactions(200);
        assertEquals(-25, log.get(0).getBeans());
        assertEquals(16, log.get(0).getType());
        assertTrue(cleared[0]);
    }

    @Test
    public void protectWithAFreeChargeSpendsNoBeans() {
        KnittingActivity activity = startGame(100, 1);
        LockThreadDialog dialog = new LockThreadDialog();
        dialog.show(activity.getSupportFragmentManager(), "ProtectThreadDialog");
        ShadowLooper.idleMainLooper();
        View free = dialog.getDialog().findViewById(R.id.free_lock);
        free.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(0), KnittingApp.instance.database.gameStateDao().getGameState("locks").getValue());
        assertEquals(Integer.valueOf(100), KnittingApp.instance.database.gameStateDao().getGameState("beans").getValue());
    }
}
