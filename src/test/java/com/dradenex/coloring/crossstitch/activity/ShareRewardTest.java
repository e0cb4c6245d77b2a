/*
 * Tests the image and video share screens and their rewards against the app's database.
 * finishedWork inserts a finished Work whose knitting path is a small PNG, and the screen is
 * opened by that work's wid. The share callbacks are then invoked directly with a ShareItem
 * target. Results are read back as Transaction rows, skipping type 10, and as the Work's shared
 * flags. The album test captures the MediaStore write through the shadow content resolver.
 */
package com.dradenex.coloring.crossstitch.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Transaction;
import com.dradenex.coloring.crossstitch.model.Work;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import app.db.QueryCallable;
import app.model.ShareItem;
import app.share.ShareVideoCallback;
import app.share.ShareWorkObserver;
import database.QueryStatement;

/** A share brings its beans once (+100 type 14 for the image, +200 type 15 for the video) and marks the work; "album" saves the image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KnittingApp.class)
public class ShareRewardTest {
    @Before
    public void start() {
        HostStartup.workManager();
        db = KnittingDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** FileProvider keeps its roots in a static cache, which would hold an earlier test's files dir. */
    @Before
    public void forgetFileRoots() throws Exception {
        // getDeclaredField throws if FileProvider has no such field, failing setup; after
        // clearing, FileProvider builds its roots again from the current files dir.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void close() {
        HostStartup.closeDatabase();
    }

    private KnittingDatabase db;

    private Work finishedWork() throws Exception {
        // This PNG is the finished picture; the album test compares its bytes with what was saved.
        File image = HostStartup.solidPng(new File(RuntimeEnvironment.getApplication().getFilesDir(), "done.png"), 4, 4, 0xff228844);
        Work work = new Work();
        // The picture path is the key used below to read the row back with its wid.
        work.setPicPath("file:///android_asset/animal/done.png");
        work.setFinished(true);
        work.setKnittingPath(image.getPath());
        // io needs a result, so the insert lambda returns null.
        io(() -> { db.getWorkDao().insertWork(work); return null; });
        return io(() -> new app.sync3.WorkRepository(db.getWorkDao()).findByPicPath(work.getPicPath()));
    }

    private static ShareItem more() {
        return target("more");
    }

    /**
     * Only target is set; the share callbacks act on it, as "more" or "album".
     */
    private static ShareItem target(String target) {
        ShareItem item = new ShareItem();
        item.target = target;
        return item;
    }

    /** The share transactions (the seed worker's first-time beans are left out). */
    private List<Transaction> transactions() throws Exception {
        // Reads every Transaction row, newest first, on the io thread.
        List<?> all = io(() -> (List<?>) new QueryCallable(db.getGameStateDao(),
                QueryStatement.acquire(0, "SELECT * FROM `Transaction` ORDER BY createTime DESC"), 1).call());
        List<Transaction> shares = new java.util.ArrayList<>();
        for (Object t : all) {
            // Only rows that shares added remain, so an empty list means no reward.
            if (((Transaction) t).getType() != 10) shares.add((Transaction) t);
        }
        return shares;
    }

    /** The screen's share targets: "album" first and "more" last, the receiving apps between. */
    private static void assertTargets(android.app.Activity screen) {
        // The list the adapter last submitted; if it were empty, get(0) would throw.
        List<?> items = ((androidx.recyclerview.widget.ListAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView)
                screen.findViewById(com.dradenex.coloring.crossstitch.R.id.list_view)).getAdapter()).getCurrentList();
        assertEquals("album", ((ShareItem) items.get(0)).target);
        assertEquals("more", ((ShareItem) items.get(items.size() - 1)).target);
    }

    /**
     * Ten idle rounds with 30 ms real sleeps let background database work post back. Pause and
     * resume then run the screen's onPause and onResume, and ten more rounds let what resume
     * started finish.
     */
    private static void settle(ActivityController<?> controller) throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        controller.pause().resume();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
    }

    @Test
    public void sharingTheImageGrants100BeansOnceAndMarksTheWork() throws Exception {
        Work work = finishedWork();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("wid", (int) work.getWid());
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        settle(controller);
        assertTargets(controller.get());
        // Shares through "more" by calling the observer directly.
        new ShareWorkObserver(controller.get(), 1).invoke(more());
        settle(controller);
        // a later share screen of the same work reads work.shared and grants nothing
        ActivityController<ShareActivity> again = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        settle(again);
        new ShareWorkObserver(again.get(), 1).invoke(more());
        settle(again);

        List<Transaction> list = transactions();
        // Two shares leave one transaction: 100 beans of type 14.
        assertEquals(1, list.size());
        assertEquals(100, list.get(0).getBeans());
        assertEquals(14, list.get(0).getType());
        // Reads the row again from the DAO to see the flag as stored.
        assertTrue(io(() -> db.getWorkDao().findWork(work.getWid())).getShared());
    }

    @Test
    public void sharingTheVideoGrants200BeansOnce() throws Exception {
        Work work = finishedWork();
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "v.mp4");
        // An empty file is enough for the videoPath extra to name an existing file.
        video.createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareVideoActivity.class)
                .putExtra("wid", (int) work.getWid()).putExtra("videoPath", "file://" + video.getPath());
        ActivityController<ShareVideoActivity> controller = Robolectric.buildActivity(ShareVideoActivity.class, intent).setup();
        settle(controller);
        assertTargets(controller.get());
        new ShareVideoCallback(controller.get(), 1).invoke(more());
        settle(controller);
        // A second share from the same screen; the checks below still expect one transaction of
        // 200 beans, type 15.
        new ShareVideoCallback(controller.get(), 1).invoke(more());
        settle(controller);

        List<Transaction> list = transactions();
        assertEquals(1, list.size());
        assertEquals(200, list.get(0).getBeans());
        assertEquals(15, list.get(0).getType());
        assertTrue(io(() -> db.getWorkDao().findWork(work.getWid())).getSharedVideo());
    }

    @Test
    public void savingTheImageToTheAlbumWritesTheWorksPixels() throws Exception {
        Work work = finishedWork();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("wid", (int) work.getWid());
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        settle(controller);
        shadowOf(controller.get().getContentResolver()).setNextDatabaseIdForInserts(0); // the next insert's row is 1
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        // Bytes written to the row-1 image uri land in album.
        shadowOf(controller.get().getContentResolver())
                .registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), album);
        new ShareWorkObserver(controller.get(), 1).invoke(target("album"));
        // The loop only sleeps and never idles the looper, so the save must write from another
        // thread; it waits up to 100 × 50 ms.
        for (int i = 0; i < 100 && album.size() == 0; i++) {
            Thread.sleep(50);
        }
        // The album must get the file at knittingPath byte for byte.
        assertArrayEquals(java.nio.file.Files.readAllBytes(new File(work.getKnittingPath()).toPath()), album.toByteArray());
    }
}
