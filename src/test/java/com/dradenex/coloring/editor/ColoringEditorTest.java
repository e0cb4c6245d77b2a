/*
 * Robolectric tests that drive the colouring editor end to end: they open ColoringActivity on a
 * template, reach it from a group's picture grid, fill a region by tapping, undo, redo, save, and
 * move on to the filter screen. open and start build the activity and wait until its DrawingView's
 * index map is set, because region lookups only work after that. tap sends one down event and one
 * up event straight to the view. drawFrame calls the view's renderer once on its GL thread.
 */
package com.dradenex.coloring.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import app.gallery.PictureViewHolder;
import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity;
import com.dradenex.coloring.export.FilterActivity;
import org.robolectric.util.ReflectionHelpers;
import templates.FilePaths;
import templates.StorageManager;

/** A template opens with its regions, a colouring group's last picture opens from the grid with its own, a tap fills a region, undo/redo, saving lists the work. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ColoringEditorTest {
    /**
     * JUnit runs this after every test method, whether the test passed or failed.
     */
    @After
    public void closeDatabase() {
        HostStartup.closeDatabase();
    }

    /**
     * A null wid is passed through as the extra unchanged, and the third test uses that to open a
     * new work.
     */
    private ColoringActivity open(String wid) throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), ColoringActivity.class)
                .putExtra("name", "animals_01").putExtra("wid", wid));
    }

    private ColoringActivity start(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist before the wait below.
        ActivityController<ColoringActivity> controller = Robolectric.buildActivity(ColoringActivity.class, intent).setup();
        ColoringActivity activity = controller.get();
        // the index map is read on the IO dispatcher
        HostStartup.settle(10000, 0, () -> activity.drawingView.indexMap != null);
        // If settle returns while the map is still null, the test fails here and not in a later
        // region lookup.
        assertNotNull(activity.drawingView.indexMap);
        return activity;
    }

    private static void tap(DrawingView view, float x, float y) {
        // Both events share the down time t, and the up event is stamped 50 ms later, so the view
        // sees one short press at (x, y) with no movement.
        long t = SystemClock.uptimeMillis();
        // The events go straight to onTouchEvent and skip the hierarchy's dispatch, so no parent
        // view can intercept them.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void templateRegionsLoadAndATapIsFilledUndoneAndRedone() throws Exception {
        ColoringActivity activity = open("C1");
        DrawingView view = activity.drawingView;
        // the middle of animals_01 is region 5, its top-left quarter region 1
        assertEquals(5, view.colorIndexAt(1024, 1024));
        assertEquals(1, view.colorIndexAt(700, 700));
        // layout gives the view a 1000 × 1000 size before the touch, and its centre (500, 500) is
        // the point tapped below, where region 5 is expected.
        view.layout(0, 0, 1000, 1000);
        // 0xff00ff00 is opaque green in ARGB, and entry 5 is expected to hold that same value.
        view.setCurrentColor(0xff00ff00);
        tap(view, 500, 500);
        // The mask keeps the low 32 bits as an unsigned long, so an opaque colour, which is
        // negative as an int, equals the positive long literal.
        assertEquals(0xff00ff00L, view.readColorEntry(5) & 0xffffffffL);
        activity.onClickUndo(activity.undoButton);
        // Undo brings entry 5 back to opaque white, 0xffffffff, the value the region held before
        // the tap.
        assertEquals(0xffffffffL, view.readColorEntry(5) & 0xffffffffL);
        activity.onClickRedo(activity.redoButton);
        assertEquals(0xff00ff00L, view.readColorEntry(5) & 0xffffffffL);

        // the edits' background saves (HistoryListener) run on the editor's single IO thread: let them end first
        CountDownLatch saves = new CountDownLatch(1);
        // The countDown is queued behind any pending saves on that single thread, so it only runs
        // after they end. await gives up after 10 s, and the assert then fails.
        activity.ioDispatcher.getExecutor().execute(saves::countDown);
        assertTrue(saves.await(10, TimeUnit.SECONDS));
        // saving writes the colour map under filesDir/dradenex6 and lists the work
        assertTrue(view.saveState(false, false));
        File saved = new File(activity.getFilesDir(), "dradenex6/works/animals_01/C1.colors");
        assertTrue(saved.exists());
        StorageManager.instance.flush();
        // FilePaths takes the work id first and the picture name second, and contains matches the
        // saved work through its equality.
        assertTrue(StorageManager.instance.works.contains(new FilePaths("C1", "animals_01")));

        // reopening keeps the colour
        DrawingView reopened = open("C1").drawingView;
        // The fresh activity for C1 has its own DrawingView, so the green can only come from what
        // was saved.
        assertEquals(0xff00ff00L, reopened.readColorEntry(5) & 0xffffffffL);
    }

    @Test
    public void aGroupsLastPictureOpensTheEditorWithItsRegions() throws Exception {
        HostStartup.workManager();
        // This opens the picture list for group id 7001, whose last picture the test expects to be
        // animals_16.
        Intent group = new Intent(RuntimeEnvironment.getApplication(), PictureListActivity.class).putExtra("id", 7001);
        PictureListActivity pictures = Robolectric.buildActivity(PictureListActivity.class, group).setup().get();
        HostStartup.idleRounds(20);
        RecyclerView grid = pictures.findViewById(R.id.picture_list);
        int last = grid.getAdapter().getItemCount() - 1;
        // The last position is scrolled into view because findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        grid.scrollToPosition(last);
        HostStartup.idleRounds(20);
        ((PictureViewHolder) grid.findViewHolderForAdapterPosition(last)).binding.clickableView.performClick();
        HostStartup.idleRounds(20);
        // getNextStartedActivity returns the intent the click started without launching it, and
        // start then launches it as a full editor.
        Intent editor = shadowOf(pictures).getNextStartedActivity();
        assertEquals("animals_16", editor.getStringExtra("name"));
        // start only checks this after the new editor's index map has loaded.
        assertEquals(5, start(editor).drawingView.colorIndexAt(1024, 1024));
    }

    /** Plays a device's GL thread: the surface is made and one frame drawn, which loads the outline texture. */
    private static void drawFrame(DrawingView view) throws Exception {
        // GLSurfaceView keeps its renderer in the private field mRenderer, and reading it lets the
        // test call the renderer's callbacks itself.
        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
        // The proxy's handler returns null for every GL10 method, so the renderer's GL calls do
        // nothing.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (p, m, a) -> null);
        CountDownLatch drawn = new CountDownLatch(1);
        // queueEvent runs the block on the view's GL thread. The surface is created with a null
        // EGLConfig before the first frame is drawn.
        view.queueEvent(() -> {
            renderer.onSurfaceCreated(gl, null);
            renderer.onDrawFrame(gl);
            drawn.countDown();
        });
        assertTrue(drawn.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void backSavesANewWorkWithItsPictureAndDoneOpensTheFilters() throws Exception {
        HostStartup.workManager();
        // A null work id opens animals_01 as a new work.
        ColoringActivity activity = open(null);
        DrawingView view = activity.drawingView;
        // The frame is drawn before Done so the outline texture is loaded, and the "outline" extra
        // checked below is then expected to be positive.
        drawFrame(view);
        view.layout(0, 0, 1000, 1000);
        view.setCurrentColor(0xffff0000);
        tap(view, 500, 500);

        // onClickDone is handed the drawing view as the clicked view.
        activity.onClickDone(view);
        // The one-element array lets the lambda keep the intent. getNextStartedActivity removes
        // each intent it returns, so the first non-null result must be kept.
        Intent[] started = {null};
        HostStartup.settle(10000, 0, () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent filters = started[0];
        assertEquals(FilterActivity.class.getName(), filters.getComponent().getClassName());
        assertEquals("animals_01", filters.getStringExtra("drawing"));
        // The work id the editor gave the new work is passed on to the filters.
        assertEquals(activity.template.workId, filters.getStringExtra("wid"));
        assertTrue(filters.getIntExtra("outline", 0) > 0);

        // Back is expected to save the new work and finish the activity, and settle waits for the
        // finish.
        activity.onBackPressed();
        HostStartup.settle(10000, 0, activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(new File(activity.template.crossStitchFile()).exists());
        assertTrue(StorageManager.instance.works.contains(activity.template));
    }
}
