/*
 * Checks the saved-works screens against rows inserted straight into the work table: order and
 * reopening from Home's My works tab, deleting a work with its stitched file, the colouring tab's
 * pictures, and MyWorkActivity's finished-only mode. save() inserts a Work and reads it back to
 * get its generated id. myWorksTab() navigates Home and takes the first pager page by its "f0"
 * tag. The local settle() pumps the looper and fires layout so lists bind. Works are inserted
 * before Home is built, so each list is filled on its first load.
 */
package com.dradenex.coloring.crossstitch.ui.mywork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.HomeActivity;
import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Work;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.db.WorkDao;
import app.mywork.tasks.ColoringItemViewHolder;
import app.mywork.tasks.WorkListFragment;
import net.mikaelzero.mojito.ui.ImageMojitoActivity;
import app.mywork.tasks.WorkItemAdapter;
import app.mywork.tasks.WorkItemViewHolder;
import app.sync3.WorkRepository;
import templates.FilePaths;
import templates.StorageManager;

/**
 * The My works tab lists saved works newest first, reopens one on tap, deletes from its menu; its colouring tab
 * shows each colouring's picture; the finished screen lists only finished works.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {
    /**
     * Work-table DAO, taken in open() and used by save() and the delete check.
     */
    private WorkDao dao;

    @Before
    public void open() {
        HostStartup.workManager();
        dao = KnittingDatabase.getInstance(RuntimeEnvironment.getApplication()).getWorkDao();
    }

    @After
    public void close() {
        HostStartup.closeDatabase();
    }

    private Work save(long createTime, boolean finished, String knittingPath) throws Exception {
        Work work = new Work();
        // Path built from createTime, e.g. a1000.png for 1000, so each saved work has its own path
        // and findByPicPath returns that one.
        work.setPicPath("file:///android_asset/animal/a" + createTime + ".png");
        work.setCreateTime(createTime);
        // Modify time equals create time, so the order 2000 before 1000 holds whether the list
        // sorts by either.
        work.setModifyTime(createTime);
        work.setFinished(finished);
        work.setKnittingPath(knittingPath);
        io(() -> { dao.insertWork(work); return null; });
        // insertWork's result is not used; reading back by pic path returns the Work with its
        // database id.
        return io(() -> new WorkRepository(dao).findByPicPath(work.getPicPath()));
    }

    /** Lets the screen lay out (the list binds once its container has a width) and Room's flow deliver. */
    private static void settle(Activity activity) throws Exception {
        // Each of the 20 rounds advances the looper 100 ms and sleeps 30 ms of real time, giving
        // background threads time between rounds.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Fires the global-layout listeners every round.
            activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
            Thread.sleep(30);
        }
    }

    /** Home's My works tab, and its cross-stitch page. */
    private MyWorkFragment myWorksTab(HomeActivity home) throws Exception {
        home.navController.navigate(R.id.nav_mywork);
        settle(home);
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_home);
        Fragment pager = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The pager tags its pages "f" plus position, so "f0" is the cross-stitch page, found in
        // the pager's child manager.
        MyWorkFragment page = (MyWorkFragment) pager.getChildFragmentManager().findFragmentByTag("f0");
        // Settles again so the page, which only exists after the first settle, gets its list
        // bound.
        settle(home);
        return page;
    }

    @SuppressWarnings("unchecked")
    private static List<Work> shown(MyWorkFragment page) {
        return ((WorkItemAdapter) page.getBinding().list.getAdapter()).getCurrentList();
    }

    /**
     * findViewHolderForAdapterPosition returns null for an unbound row, so callers settle before
     * tapping.
     */
    private static void tap(MyWorkFragment page, int position) {
        RecyclerView list = page.getBinding().list;
        ((WorkItemViewHolder) list.findViewHolderForAdapterPosition(position)).binding.overlayView.performClick();
    }

    @Test
    public void worksAreListedNewestFirstAndATapReopensOne() throws Exception {
        Work older = save(1000L, false, null);
        Work newer = save(2000L, false, null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MyWorkFragment page = myWorksTab(home);
        List<Work> works = shown(page);
        assertEquals(2, works.size());
        // newer (2000) is shown before older (1000).
        assertEquals(newer.getWid(), works.get(0).getWid());

        // Position 1 is the older work; its wid must arrive in the "wid" extra, where the default
        // -1 means it is missing.
        tap(page, 1);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(KnittingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals((int) older.getWid(), started.getIntExtra("wid", -1));
    }

    @Test
    public void deleteRemovesTheRowAndItsFiles() throws Exception {
        File knitting = new File(RuntimeEnvironment.getApplication().getFilesDir(), "k.png");
        // An empty file stands in for the stitched image; only its removal is checked.
        knitting.createNewFile();
        Work work = save(1000L, true, knitting.getPath());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MyWorkFragment page = myWorksTab(home);
        // Sends the row menu's handler a delete item for the first listed work.
        new f_2(18, page, shown(page).get(0)).onMenuItemClick(new RoboMenuItem(R.id.action_delete));
        settle(home);
        assertNull(io(() -> dao.findWork(work.getWid())));
        assertFalse(knitting.exists());
        assertEquals(0, shown(page).size());
    }

    @Test
    public void theColouringTabShowsEachWorksPicture() throws Exception {
        // the app's start-up sets the works folder off the main thread; the colourings go into this app's folder
        String filesDir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        // FilePaths.worksDir is static and set off the main thread, so the test waits until it
        // points inside this app's files dir before building any path from it.
        HostStartup.settle(() -> FilePaths.worksDir != null && FilePaths.worksDir.startsWith(filesDir));
        // two colourings as the editor saves them: the colour map and the rendered picture
        for (String wid : List.of("C1", "C2")) {
            // Each colouring gets its directory, an empty colour map and a 64×64 PNG, e.g. wid C1
            // with picture animals_01.
            FilePaths work = new FilePaths(wid, "animals_01");
            new File(work.directory()).mkdirs();
            work.colorMapFile().createNewFile();
            HostStartup.solidPng(new File(work.crossStitchFile()), 64, 64, 0xff2e7d32);
        }
        StorageManager.instance.flush();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MyWorkFragment stitches = myWorksTab(home);
        ((TabLayout) home.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        settle(home);
        // Looked up through the cross-stitch page's parent manager, which is the pager's child
        // manager where both pages live.
        WorkListFragment page = (WorkListFragment) stitches.getParentFragmentManager().findFragmentByTag("f1");
        RecyclerView list = page.binding.list;
        // One row per colouring created above.
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            ImageView tile = ((ColoringItemViewHolder) list.findViewHolderForAdapterPosition(i)).binding.image;
            // the image loader reads the file off the main thread
            HostStartup.settle(() -> tile.getDrawable() != null);
            assertNotNull(tile.getDrawable());
        }
    }

    @Test
    public void theFinishedScreenShowsOnlyFinishedWorks() throws Exception {
        save(1000L, false, null);
        Work done = save(2000L, true, "/tmp/done.png");
        // The "finish" extra set to true limits the list to finished works, so only done remains
        // of the two saved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWorkActivity.class).putExtra("finish", true);
        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class, intent).setup().get();
        settle(activity);
        // Here the page sits in R.id.content rather than in a pager.
        MyWorkFragment page = (MyWorkFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        List<Work> works = shown(page);
        assertEquals(1, works.size());
        assertEquals(done.getWid(), works.get(0).getWid());

        // A finished work opens in the image viewer on its stitched picture.
        tap(page, 0);
        assertEquals(ImageMojitoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The viewer's static image list must hold exactly the work's knitting path.
        assertEquals(List.of("/tmp/done.png"), com.facebook.appevents.g_2.c.images);
    }
}
