package com.dradenex.coloring.crossstitch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Looper;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.sync3.WorkRepository;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Work;
import com.dradenex.coloring.crossstitch.ui.view.KnittingView;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowDialog;

import showcaseviewlib.GuideView;

/**
 * A catalogue picture becomes a pattern of the chosen mode, with the milestones and the finish; stitches, mistakes
 * and undo; guides; saving, reloading, finishing; the view modes and Back after the finish, then Home's rate prompt;
 * Share of an unfinished work.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KnittingGameTest {
    /**
     * The default picture of newGame, and the path stored() looks the work up by.
     */
    private static final String PICTURE = "file:///android_asset/festival/easter/p01.jpg";

    @After
    public void closeDatabase() {
        HostStartup.closeDatabase();
    }

    @Test
    public void patternStitchesMistakesUndoAndReload() throws Exception {
        ActivityController<KnittingActivity> game = newGame();
        // stored() reads this field, so it must be set before any waitForWork on stored().
        repository = game.get().getViewModel().getRepository();
        KnittingView view = game.get().binding.knittingView;
        int colours = view.getColorList().size();
        // The default mode has 32 colours, so there are at most 32. More than one is needed for a
        // cell with a neighbour of another thread.
        assertTrue(colours + " colours", colours > 1 && colours <= 32);
        // each thread's swatch shows its own colour
        assertNotEquals(swatch(game.get(), 0), swatch(game.get(), 1));

        // the cell nearest the middle whose right neighbour has another thread; a tap there zooms in on it
        int w = view.getSrc().getWidth(), h = view.getSrc().getHeight();
        // Distance from the middle is the larger of |dx| and |dy|. The strict < keeps the first
        // cell found on a tie, scanning rows from the top. This needs two threads side by side in
        // some row; a stays null otherwise.
        Point a = null;
        for (int y = 0; y < h; y++) {
            // x + 1 < w keeps the right neighbour inside the row.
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
        // Lets the zoom run its course; touch maps cells through the current zoom, so the next
        // touches must come after it.
        idle(1000);
        // a's thread on b, which has another thread, makes b a mistake.
        selectThread(game.get(), view.colorIdxAt(a.x, a.y));
        t = SystemClock.uptimeMillis();
        // Down on a, a move on a and then onto b: one drag stitches both cells.
        touch(view, t, MotionEvent.ACTION_DOWN, a);
        touch(view, t + 20, MotionEvent.ACTION_MOVE, a);
        touch(view, t + 40, MotionEvent.ACTION_MOVE, b);
        touch(view, t + 60, MotionEvent.ACTION_UP, b);
        assertTrue(view.isPainted(a.x, a.y) && !view.hasError(a.x, a.y));
        assertTrue(view.isPainted(b.x, b.y) && view.hasError(b.x, b.y));
        assertEquals(1, game.get().getViewModel().getLevel());

        // One undo clears both cells and the mistake, so the drag counts as a single step.
        game.get().binding.undoButton.performClick();
        assertFalse(view.isPainted(a.x, a.y) || view.isPainted(b.x, b.y) || view.hasError(b.x, b.y));
        assertEquals(0, game.get().getViewModel().getLevel());
        // Redo brings the drag back, so the mistake count turns positive again when b's thread is
        // picked.
        game.get().binding.redoButton.performClick();
        // the letter and the needle guide each show once, however often their event comes (a thread pick, the mistakes turning positive again)
        selectThread(game.get(), view.colorIdxAt(b.x, b.y));
        assertEquals(2, guides(game.get()));

        // the work is saved as it goes; leaving and opening it again shows the same stitches and mistake
        Work saved = waitForWork(() -> {
            Work work = stored();
            // Row-major index: for b = (3, 2) in a row 10 cells wide this is 2 * 10 + 3 = 23.
            return work != null && work.getBooleanArrayData()[b.y * w + b.x] ? work : null;
        });
        // an unfinished work has no picture to share: Share does nothing
        shadowOf(game.get()).clickMenuItem(R.id.action_share);
        // Ten rounds of 100 ms give the menu item time to start an activity if it were going to.
        for (int i = 0; i < 10; i++) idle(100);
        assertNull(shadowOf(game.get()).getNextStartedActivity());
        game.get().onBackPressed();
        idle(500);
        game.pause().stop().destroy();
        // "wid" without "new" reopens the stored work, so no mode choice is shown.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), KnittingActivity.class)
                .putExtra("imgPath", PICTURE).putExtra("wid", saved.getWid());
        KnittingView reopened = Robolectric.buildActivity(KnittingActivity.class, again).setup().get().binding.knittingView;
        // remaining > 0 marks the level as loaded.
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
        // a view mode shows the work without changing it: Normal mode brings back the stitches, their count and the toolbar
        for (int x = 0; x < w; x++) view.paint(x, 0, view.colorIdxAt(x, 0));
        int remaining = game.getViewModel().getRemaining();
        shadowOf(game).clickMenuItem(R.id.action_half_finish_mode);
        idle(300);
        assertTrue(view.getReadonly());
        shadowOf(game).clickMenuItem(R.id.action_normal_mode);
        idle(300);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                assertEquals(y == 0, view.isPainted(x, y));
            }
        }
        assertEquals(remaining, game.getViewModel().getRemaining());
        assertEquals(View.VISIBLE, game.binding.toolbarLayout.getVisibility());
        for (int y = 1; y < h; y++) {
            for (int x = 0; x < w; x++) {
                view.paint(x, y, view.colorIdxAt(x, y));
            }
        }
        // Stitching the last cell makes the view read-only again.
        assertTrue(view.getReadonly());
        Work finished = waitForWork(() -> {
            Work work = stored();
            return work != null && work.getFinished() ? work : null;
        });
        for (boolean stitched : finished.getBooleanArrayData()) assertTrue(stitched);
        // the finish dialog offers its bonus; the milestones passed on the way paid 60 beans each (1, 2, 4, ... 14 of 16)
        idle(500);
        assertTrue(game.getSupportFragmentManager().findFragmentByTag("FinishDialog") != null);
        // Eight milestones at 60 beans each: 8 * 60 = 480.
        assertEquals(Integer.valueOf(8 * 60), beansOfType(9));

        // Back shows the normal view first; leaving then, Home prompts once to rate
        ((androidx.fragment.app.DialogFragment) game.getSupportFragmentManager().findFragmentByTag("FinishDialog")).dismiss();
        idle(300);
        game.onBackPressed();
        idle(300);
        // Back only switches to the normal view here, so the activity is not finishing.
        assertFalse(game.isFinishing());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(game.getString(R.string.rate_tip), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.dismiss();
        // Pausing and resuming Home shows no second prompt: the latest dialog is still the first
        // one.
        home.pause().resume();
        assertEquals(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theMenusModesShowTheirStitchedStates() {
        KnittingActivity game = newGame().get();
        KnittingView view = game.binding.knittingView;
        int w = view.getSrc().getWidth(), h = view.getSrc().getHeight();
        // One count per entry of modes, in that order. For w = 11, h = 16: the half mode gives (11
        // - 5) * 16 = 96 cells, as w - w / 2 rounds the right half up, and the finished mode gives
        // 176 - 6 = 170.
        int[] stitched = new int[3];
        int[] modes = {R.id.action_normal_mode, R.id.action_half_finish_mode, R.id.action_finish_mode};
        for (int m = 0; m < 3; m++) {
            shadowOf(game).clickMenuItem(modes[m]);
            idle(300);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (view.isPainted(x, y)) stitched[m]++;
                }
            }
        }
        // normal: as stitched (nothing yet); half finished: the right half; finished: all but a 2x3 corner
        assertArrayEquals(new int[] {0, (w - w / 2) * h, w * h - 6}, stitched);
    }

    /** A 128-colour mode picked just after the game's opening interstitial builds its pattern, a symbol for each thread. */
    @Test
    public void a128ColourModePickedAfterAnInterstitialBuildsItsPattern() throws Exception {
        Bitmap many = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        // Red grows with x (0 to 254) and green with y (0 to 254), while blue falls from 255 to 1
        // as x + y grows. Every channel stays within 0..255, and the picture has enough distinct
        // colours for a 128-colour mode.
        for (int y = 0; y < 128; y++) {
            for (int x = 0; x < 128; x++) {
                many.setPixel(x, y, Color.rgb(2 * x, 2 * y, 255 - x - y));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "many.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            many.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The interstitial is loaded before the game opens; lastInterstitialTime > 0 afterwards
        // shows it was shown.
        KnittingApp.instance.loadInterstitialAd();
        idle(100);
        String picture = Uri.fromFile(file).toString();
        KnittingView view = newGame(picture, 0, 2).get().binding.knittingView;
        assertTrue(KnittingApp.instance.lastInterstitialTime > 0);
        // Allows the pattern up to four threads fewer than the mode's 128.
        assertTrue(view.getColorList().size() + " colours", view.getColorList().size() > 123);
        // the new pattern is stored (before the database closes)
        waitForWork(() -> io(() -> view.getViewModel().getRepository().findByPicPath(picture)));
    }

    /** Starts a new game as a picture's tap does and plays the first free mode of the mode choice (160 stitches, 32 colours). */
    public static ActivityController<KnittingActivity> newGame() {
        // Tab 1, first row of its list.
        return newGame(PICTURE, 1, 0);
    }

    /** Starts a new game on picture as a picture's tap does and plays the mode at place mode of the mode choice's tab. */
    public static ActivityController<KnittingActivity> newGame(String picture, int tab, int mode) {
        // Resets the statics and closes any earlier database, so each game starts on a new
        // database.
        HostStartup.workManager();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnittingActivity.class)
                .putExtra("imgPath", picture).putExtra("new", true);
        ActivityController<KnittingActivity> game = Robolectric.buildActivity(KnittingActivity.class, intent).setup();
        // Waits up to 300 rounds for the mode choice, the fragment tagged "GameLevelDialog".
        waitFor(() -> game.get().getSupportFragmentManager().findFragmentByTag("GameLevelDialog") != null);
        app.dialogs.ModeSelectionFragment modes = (app.dialogs.ModeSelectionFragment) game.get().getSupportFragmentManager().findFragmentByTag("GameLevelDialog");
        TabLayout tabs = (TabLayout) modes.getBinding().templateView;
        // The list refills after the tab change, so it is idled before its rows are read.
        tabs.selectTab(tabs.getTabAt(tab));
        idle(300);
        RecyclerView list = modes.getDialog().findViewById(R.id.listView);
        // getChildAt counts only the rows laid out, so mode must be a row that is on screen.
        list.getChildAt(mode).findViewById(R.id.play).performClick();
        KnittingView view = game.get().binding.knittingView;
        // loaded once the level has started (remaining cells counted)
        waitFor(() -> game.get().getViewModel().getRemaining() > 0 && game.get().binding.colorRecyclerView.getAdapter() != null);
        idle(500);
        return game;
    }

    /** The colour in the middle of the palette's ball at index. */
    private static int swatch(KnittingActivity game, int index) {
        // The holder is null for a position not laid out; unlike selectThread, nothing scrolls
        // here, so this suits the first rows only.
        View ball = game.binding.colorRecyclerView.findViewHolderForAdapterPosition(index).itemView;
        Bitmap drawn = Bitmap.createBitmap(ball.getWidth(), ball.getHeight(), Bitmap.Config.ARGB_8888);
        ball.draw(new Canvas(drawn));
        return drawn.getPixel(ball.getWidth() / 2, ball.getHeight() / 2);
    }

    /** The guides over the game screen. */
    private static int guides(KnittingActivity game) {
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) count++;
        }
        return count;
    }

    /** Picks a thread in the palette, as the player taps its ball. */
    public static void selectThread(KnittingActivity game, int index) {
        RecyclerView palette = game.binding.colorRecyclerView;
        // Scrolls first because findViewHolderForAdapterPosition is null for a row that is not
        // laid out.
        palette.scrollToPosition(index);
        idle(200);
        palette.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle(500);
    }

    /** The beans of all transactions of a type, null for none. */
    public static Integer beansOfType(int type) {
        return io(() -> {
            // Transaction is an SQL keyword, hence the backquotes. sum() is NULL when no row
            // matches, which gives null here.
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

    /**
     * Set by each test before stored() runs.
     */
    private WorkRepository repository;

    private static Work waitForWork(Callable<Work> query) throws Exception {
        // 300 rounds, each 20 ms of real sleep and 100 ms of looper time: about 6 s real and 30 s
        // on the looper.
        for (int i = 0; i < 300; i++) {
            Work work = query.call();
            if (work != null) return work;
            idle(100);
        }
        throw new AssertionError("work not stored");
    }

    public static void waitFor(BooleanSupplier condition) {
        // After the rounds the condition is asserted once more, so running out of time fails the
        // test.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) idle(100);
        assertTrue(condition.getAsBoolean());
    }

    public static void idle(long millis) {
        try {
            // The sleep comes before idling, so results posted by background threads are run in
            // this round.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void touch(View view, long time, int action, Point cell) {
        KnittingView knitting = (KnittingView) view;
        // The cell's centre in pattern coordinates, (x + 0.5) * size, mapped through the current
        // zoom. For example, cell (3, 2) at size 20 is (70, 50) before mapping.
        PointF at = knitting.mapToScreen(new PointF((cell.x + 0.5f) * knitting.getPatternSize(), (cell.y + 0.5f) * knitting.getPatternSize()));
        MotionEvent event = MotionEvent.obtain(time, time, action, at.x, at.y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
