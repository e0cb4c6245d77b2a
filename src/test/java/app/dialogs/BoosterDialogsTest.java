/*
 * Robolectric tests that drive a KnittingActivity through synthetic touch events and toolbar
 * clicks, and check that each booster dialog (unpick, protect thread, painting, auto-pan) takes
 * its price and changes the pattern. Each test first calls start, which picks a cell a and its
 * right neighbour b with a different colour index, taps a, writes the bean and charge counts into
 * the game-state table, and selects a's thread. stitchAcross then makes a wrong stitch on b, and
 * open clicks a toolbar button and returns the dialog it shows, found by tag. The helpers share
 * the fields game, view, a and b within one test.
 */
package app.dialogs;

import static com.dradenex.coloring.crossstitch.KnittingGameTest.beansOfType;
import static com.dradenex.coloring.crossstitch.KnittingGameTest.idle;
import static com.dradenex.coloring.crossstitch.KnittingGameTest.newGame;
import static com.dradenex.coloring.crossstitch.KnittingGameTest.selectThread;
import static com.dradenex.coloring.crossstitch.KnittingGameTest.touch;
import static com.dradenex.coloring.crossstitch.KnittingGameTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.DialogFragment;

import app.db.GameStateDao;
import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.ui.view.KnittingView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The toolbar boosters take their price (beans, a free charge) and their effect reaches the pattern. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoosterDialogsTest {
    private KnittingActivity game;
    private KnittingView view;
    /**
     * Set by start: a is the first cell found, scanning from the middle row down, whose right
     * neighbour b has a different colour index; a is null until then, and that ends both search
     * loops.
     */
    private Point a;
    private Point b;

    /**
     * Runs after every test, including one that failed, so each test's database is closed before
     * the next test builds a new game.
     */
    @After
    public void closeDatabase() {
        HostStartup.closeDatabase();
    }

    /** A new game zoomed in on a cell whose right neighbour has another thread, with the given beans and free charges. */
    private void start(int beans, String charge, int charges) throws Exception {
        // newGame().get() gives the running activity, and view is its knitting view; the size of
        // the view's source bitmap bounds the search below.
        game = newGame().get();
        view = game.binding.knittingView;
        int w = view.getSrc().getWidth(), h = view.getSrc().getHeight();
        // The bounds leave a free cell on every side of a and b for the 3x3 checks: y runs from
        // h/2 to h-2, and x+2 < w keeps b inside. For example, with w = 10, x runs from 1 to 7, so
        // b.x is at most 8 and column 9 stays to its right.
        for (int y = h / 2; y < h - 1 && a == null; y++) {
            for (int x = 1; x + 2 < w && a == null; x++) {
                if (view.colorIdxAt(x, y) != view.colorIdxAt(x + 1, y)) a = new Point(x, y);
            }
        }
        // b is a's right neighbour, so its colour index always differs from a's.
        b = new Point(a.x + 1, a.y);
        // A down/up tap on a, 30 ms apart. The 1000 ms idle lets the view settle before the counts
        // are written.
        long t = SystemClock.uptimeMillis();
        touch(view, t, MotionEvent.ACTION_DOWN, a);
        touch(view, t + 30, MotionEvent.ACTION_UP, a);
        idle(1000);
        // Beans are stored under the key "beans", and the free charges under the key passed as
        // charge ("clears", "locks" or "paintings" in these tests). The lambda returns null
        // because io expects a result.
        GameStateDao dao = KnittingDatabase.getInstance(RuntimeEnvironment.getApplication()).getGameStateDao();
        io(() -> {
            dao.replaceValue(beans, "beans");
            dao.replaceValue(charges, charge);
            return null;
        });
        // Selecting a's thread makes a a correct cell and b a wrong one for stitchAcross.
        selectThread(game, view.colorIdxAt(a.x, a.y));
    }

    /** Drags from a (its own thread) onto b (another thread's cell). */
    private void stitchAcross() {
        // Down and a first move both land on a, on its own thread, and the next move goes onto b.
        // So the drag reaches a cell of another thread, which the tests then see as hasError or as
        // left untouched on b.
        long t = SystemClock.uptimeMillis();
        touch(view, t, MotionEvent.ACTION_DOWN, a);
        touch(view, t + 20, MotionEvent.ACTION_MOVE, a);
        touch(view, t + 40, MotionEvent.ACTION_MOVE, b);
        touch(view, t + 60, MotionEvent.ACTION_UP, b);
    }

    private DialogFragment open(int button, String tag) {
        // The 300 ms idle lets the click's fragment transaction run before the lookup. A missing
        // dialog fails with its tag as the message.
        game.findViewById(button).performClick();
        idle(300);
        DialogFragment dialog = (DialogFragment) game.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    @Test
    public void unpickWithEnoughBeansClearsTheMistakeAndSpendsBeans() throws Exception {
        // 100 beans and no free clears, so the price button can only be paid with beans.
        start(100, "clears", 0);
        stitchAcross();
        assertTrue(view.hasError(b.x, b.y));
        ClearMistakeDialog unpick = (ClearMistakeDialog) open(R.id.cutall, "UnpickDialog");
        // Waits until the dialog's view model shows the stored 100 beans, so the click happens
        // after the count has reached the dialog.
        waitFor(() -> Integer.valueOf(100).equals(unpick.getViewModel().stateFlow.getValue()));
        unpick.getDialog().findViewById(R.id.price).performClick();
        idle(300);
        // After paying, b is neither marked wrong nor painted: the mistake is undone, not turned
        // into a stitch.
        assertFalse(view.hasError(b.x, b.y) || view.isPainted(b.x, b.y));
        assertEquals(0, game.getViewModel().getLevel());
        waitFor(() -> Integer.valueOf(-1).equals(beansOfType(16)));
    }

    @Test
    public void unpickWithoutBeansOrChargesLeavesTheMistake() throws Exception {
        // With neither beans nor free clears, the price click cannot be paid.
        start(0, "clears", 0);
        stitchAcross();
        ClearMistakeDialog unpick = (ClearMistakeDialog) open(R.id.cutall, "UnpickDialog");
        waitFor(() -> Integer.valueOf(0).equals(unpick.getViewModel().stateFlow.getValue()));
        unpick.getDialog().findViewById(R.id.price).performClick();
        idle(300);
        assertTrue(view.hasError(b.x, b.y));
        // The failed payment opens the bean purchase dialog, while the mistake stays.
        assertNotNull(game.getSupportFragmentManager().findFragmentByTag("PurchaseBeansDialog"));
    }

    @Test
    public void aProtectedThreadIgnoresWrongCells() throws Exception {
        // One free lock and no beans, so only the free lock button can protect the thread.
        start(0, "locks", 1);
        // with the needle picked there is no thread to protect
        game.findViewById(R.id.needleButton).performClick();
        // With the needle picked, the protect button opens no dialog.
        game.findViewById(R.id.protect).performClick();
        idle(300);
        assertNull(game.getSupportFragmentManager().findFragmentByTag("ProtectThreadDialog"));
        // Reselecting a's thread gives protect a thread to act on, so this time its dialog
        // appears.
        selectThread(game, view.colorIdxAt(a.x, a.y));
        LockThreadDialog protect = (LockThreadDialog) open(R.id.protect, "ProtectThreadDialog");
        waitFor(() -> Integer.valueOf(1).equals(protect.getViewModel().locksFlow.getValue()));
        // Spends the single free lock, which the final wait sees drop from 1 to 0.
        protect.getDialog().findViewById(R.id.free_lock).performClick();
        idle(300);
        stitchAcross();
        // Under protection, the drag still stitches a, but b, which belongs to another thread, is
        // left neither painted nor wrong.
        assertTrue(view.isPainted(a.x, a.y));
        assertFalse(view.isPainted(b.x, b.y) || view.hasError(b.x, b.y));
        assertEquals(0, game.getViewModel().getLevel());
        waitFor(() -> Integer.valueOf(0).equals(protect.getViewModel().locksFlow.getValue()));
    }

    @Test
    public void aPaintingChargeStitchesTheThreadsCellsOfA3x3Block() throws Exception {
        // 100 beans and no free paintings, so the painting is paid from beans.
        start(100, "paintings", 0);
        CounterFragment painting = (CounterFragment) open(R.id.paint, "PaintingThreadDialog");
        waitFor(() -> Integer.valueOf(100).equals(painting.getViewModel().stateFlow.getValue()));
        painting.getDialog().findViewById(R.id.price).performClick();
        idle(300);
        // Paying loads the painting counter with 1000.
        assertEquals(Integer.valueOf(1000), game.getViewModel().getPaintingCountLive().getValue());
        // block counts the cells of the 3x3 square around a that have a's thread, a included. For
        // example, if a and three neighbours match, block is 4 and the count should fall to 996.
        int thread = view.colorIdxAt(a.x, a.y), block = 0;
        for (int y = a.y - 1; y <= a.y + 1; y++) {
            for (int x = a.x - 1; x <= a.x + 1; x++) {
                if (view.colorIdxAt(x, y) == thread) block++;
            }
        }
        long t = SystemClock.uptimeMillis();
        // A single tap on a, with a painting charge active.
        touch(view, t, MotionEvent.ACTION_DOWN, a);
        touch(view, t + 30, MotionEvent.ACTION_UP, a);
        for (int y = a.y - 1; y <= a.y + 1; y++) {
            for (int x = a.x - 1; x <= a.x + 1; x++) {
                // Each cell of the square is painted exactly when it has a's thread; the other
                // threads' cells stay unpainted.
                assertEquals(view.colorIdxAt(x, y) == thread, view.isPainted(x, y));
            }
        }
        // Each painted cell takes one from the counter, so it ends at 1000 - block.
        assertEquals(Integer.valueOf(1000 - block), game.getViewModel().getPaintingCountLive().getValue());
    }

    @Test
    public void aFreePaintingChargeIsUsedUp() throws Exception {
        // No beans and one free painting, so the free button is the only way in.
        start(0, "paintings", 1);
        CounterFragment painting = (CounterFragment) open(R.id.paint, "PaintingThreadDialog");
        waitFor(() -> Integer.valueOf(1).equals(painting.getViewModel().paintingsFlow.getValue()));
        painting.getDialog().findViewById(R.id.free_painting).performClick();
        idle(300);
        // The free charge gives the same 1000 as a paid one.
        assertEquals(Integer.valueOf(1000), game.getViewModel().getPaintingCountLive().getValue());
        // the stitches are the work's; the free charge is used up, so the next painting costs beans or a video
        waitFor(() -> Integer.valueOf(0).equals(painting.getViewModel().paintingsFlow.getValue()));
        // Idles another 500 ms and checks again, so a count that bounced back above 0 would fail
        // here.
        idle(500);
        assertEquals(Integer.valueOf(0), painting.getViewModel().paintingsFlow.getValue());
    }

    @Test
    public void autoPanIsFreeOnceThenTakesARewardedVideo() throws Exception {
        // No beans and no charges, so the first auto-pan costs nothing.
        start(0, "clears", 0);
        AutoMoveDialog pan = (AutoMoveDialog) open(R.id.autoMove, "PanCanvasModeDialog");
        // The first auto-pan sets difficulty to 1.
        pan.getDialog().findViewById(R.id.limited_item).performClick();
        idle(300);
        assertEquals(1, game.getViewModel().difficulty);
        // The default passed here is true, so the assertion holds only if the activity wrote the
        // flag as false.
        assertFalse(game.getSharedPreferences("cross_stitch", 0).getBoolean("never_use_auto_pan_canvas", true));

        // back to manual; auto-pan again now goes through a rewarded video (the ad stand-in grants its reward)
        pan = (AutoMoveDialog) open(R.id.autoMove, "PanCanvasModeDialog");
        // Switching back to manual takes effect at once, with no idle, and sets difficulty to 0.
        pan.getDialog().findViewById(R.id.manually_item).performClick();
        assertEquals(0, game.getViewModel().difficulty);
        pan.getDialog().findViewById(R.id.limited_item).performClick();
        // The second auto-pan goes through the rewarded-video path, which needs the longer idle
        // before difficulty reads 1 again.
        idle(1000);
        assertEquals(1, game.getViewModel().difficulty);
    }
}
