package com.dradenex.coloring.crossstitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sync3.WorkRepository;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Work;
import com.dradenex.coloring.crossstitch.ui.view.KnittingView;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** J6/J7 (and J10's milestones and finish): a catalogue picture becomes a pattern of the chosen mode; stitches, mistakes and undo; saving, reloading, finishing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KnittingGameTest {
    private static final String PICTURE = "file:///android_asset/festival/easter/p01.jpg";

    @After
    public void closeDatabase() {
        HostStartup.closeDatabase();
    }

    @Test
    public void patternStitchesMistakesUndoAndReload() throws Exception {
        ActivityController<KnittingActivity> game = newGame();
        repository = game.get().getViewModel().getRepository();
        KnittingView view = game.get().binding.knittingView;
        int colours = view.getColorList().size();
        assertTrue(colours + " colours", colours > 1 && colours <= 32);

        // the cell nearest the middle whose right neighbour has another thread; a tap there zooms in on it
        int w = view.getSrc().getWidth(), h = view.getSrc().getHeight();
        Point a = null;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x + 1 < w; x++) {
                if (view.colorIdxAt(x, y) != view.colorIdxAt(x + 1, y)
                        && (a == null || Math.max(Math.abs(x - w / 2), Math.abs(y - h / 2)) < Math.max(Math.abs(a.x - w / 2), Math.abs(a.y - h / 2)))) {
                    a = new Point(x, y);
                }
            }
        }
        Point b = new Point(a.x + 1, a.y);
        long t = SystemClock.uptimeMillis();
        touch(view, t, MotionEvent.ACTION_DOWN, a);
        touch(view, t + 30, MotionEvent.ACTION_UP, a);
        idle(1000);
        selectThread(game.get(), view.colorIdxAt(a.x, a.y));
        t = SystemClock.uptimeMillis();
        touch(view, t, MotionEvent.ACTION_DOWN, a);
        touch(view, t + 20, MotionEvent.ACTION_MOVE, a);
        touch(view, t + 40, MotionEvent.ACTION_MOVE, b);
        touch(view, t + 60, MotionEvent.ACTION_UP, b);
        assertTrue(view.isPainted(a.x, a.y) && !view.hasError(a.x, a.y));
        assertTrue(view.isPainted(b.x, b.y) && view.hasError(b.x, b.y));
        assertEquals(1, game.get().getViewModel().getLevel());

        game.get().binding.undoButton.performClick();
        assertFalse(view.isPainted(a.x, a.y) || view.isPainted(b.x, b.y) || view.hasError(b.x, b.y));
        assertEquals(0, game.get().getViewModel().getLevel());
        game.get().binding.redoButton.performClick();

        // the work is saved as it goes; leaving and opening it again shows the same stitches and mistake
        Work saved = waitForWork(() -> {
            Work work = stored();
            return work != null && work.getBooleanArrayData()[b.y * w + b.x] ? work : null;
        });
        game.get().onBackPressed();
        idle(500);
        game.pause().stop().destroy();
        Intent again = new Intent(RuntimeEnvironment.getApplication(), KnittingActivity.class)
                .putExtra("imgPath", PICTURE).putExtra("wid", saved.getWid());
        KnittingView reopened = Robolectric.buildActivity(KnittingActivity.class, again).setup().get().binding.knittingView;
        waitFor(() -> reopened.getViewModel().getRemaining() > 0);
        assertTrue(reopened.isPainted(a.x, a.y) && !reopened.hasError(a.x, a.y));
        assertTrue(reopened.isPainted(b.x, b.y) && reopened.hasError(b.x, b.y));
        assertEquals(1, reopened.getViewModel().getLevel());
    }

    @Test
    public void stitchingEveryCellFinishesTheWork() throws Exception {
        KnittingActivity game = newGame().get();
        repository = game.getViewModel().getRepository();
        KnittingView view = game.binding.knittingView;
        int w = view.getSrc().getWidth(), h = view.getSrc().getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                view.paint(x, y, view.colorIdxAt(x, y));
            }
        }
        assertTrue(view.getReadonly());
        assertTrue(waitForWork(() -> {
            Work work = stored();
            return work != null && work.getFinished() ? work : null;
        }).getFinished());
        // the finish dialog offers its bonus; the milestones passed on the way paid 60 beans each (1, 2, 4, ... 14 of 16)
        idle(500);
        assertTrue(game.getSupportFragmentManager().findFragmentByTag("FinishDialog") != null);
        assertEquals(Integer.valueOf(8 * 60), beansOfType(9));
    }

    /** Starts a new game as J5 does and plays the first free mode of the mode choice (160 stitches, 32 colours). */
    public static ActivityController<KnittingActivity> newGame() {
        HostStartup.workManager();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnittingActivity.class)
                .putExtra("imgPath", PICTURE).putExtra("new", true);
        ActivityController<KnittingActivity> game = Robolectric.buildActivity(KnittingActivity.class, intent).setup();
        waitFor(() -> game.get().getSupportFragmentManager().findFragmentByTag("GameLevelDialog") != null);
        app.dialogs.ModeSelectionFragment modes = (app.dialogs.ModeSelectionFragment) game.get().getSupportFragmentManager().findFragmentByTag("GameLevelDialog");
        RecyclerView list = modes.getDialog().findViewById(R.id.listView);
        list.getChildAt(0).findViewById(R.id.play).performClick();
        KnittingView view = game.get().binding.knittingView;
        // loaded once the level has started (remaining cells counted)
        waitFor(() -> game.get().getViewModel().getRemaining() > 0 && game.get().binding.colorRecyclerView.getAdapter() != null);
        idle(500);
        return game;
    }

    /** Picks a thread in the palette, as the player taps its ball. */
    public static void selectThread(KnittingActivity game, int index) {
        RecyclerView palette = game.binding.colorRecyclerView;
        palette.scrollToPosition(index);
        idle(200);
        palette.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle(500);
    }

    /** The beans of all transactions of a type, null for none. */
    public static Integer beansOfType(int type) {
        return io(() -> {
            android.database.Cursor c = KnittingDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                    .getReadableDatabase().query("SELECT sum(beans) FROM `Transaction` WHERE type = ?", new Object[]{type});
            try {
                return c.moveToFirst() && !c.isNull(0) ? c.getInt(0) : null;
            } finally {
                c.close();
            }
        });
    }

    private Work stored() throws Exception {
        return io(() -> repository.findByPicPath(PICTURE));
    }

    private WorkRepository repository;

    private static Work waitForWork(Callable<Work> query) throws Exception {
        for (int i = 0; i < 300; i++) {
            Work work = query.call();
            if (work != null) return work;
            idle(100);
        }
        throw new AssertionError("work not stored");
    }

    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) idle(100);
        assertTrue(condition.getAsBoolean());
    }

    public static void idle(long millis) {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void touch(View view, long time, int action, Point cell) {
        KnittingView knitting = (KnittingView) view;
        PointF at = knitting.mapToScreen(new PointF((cell.x + 0.5f) * knitting.getPatternSize(), (cell.y + 0.5f) * knitting.getPatternSize()));
        MotionEvent event = MotionEvent.obtain(time, time, action, at.x, at.y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
