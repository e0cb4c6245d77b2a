package com.dradenex.coloring.crossstitch.ui.mywork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.f_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Work;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.db.WorkDao;
import app.mywork.tasks.WorkItemAdapter;

/** J15: the My works grid lists saved works newest first, reopens one on tap, deletes from its menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KnittingApp.class)
public class MyWorksTest {
    private static <T> T io(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private Work save(WorkDao dao, long createTime, boolean finished, String knittingPath) throws Exception {
        Work work = new Work();
        work.setPicPath("file:///android_asset/animal/a" + createTime + ".png");
        work.setCreateTime(createTime);
        work.setModifyTime(createTime);
        work.setFinished(finished);
        work.setKnittingPath(knittingPath);
        io(() -> { dao.insertWork(work); return null; });
        return io(() -> new app.sync3.WorkRepository(dao).findByPicPath(work.getPicPath()));
    }

    private MyWorkActivity open(boolean finishedOnly) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWorkActivity.class).putExtra("finish", finishedOnly);
        ActivityController<MyWorkActivity> controller = Robolectric.buildActivity(MyWorkActivity.class, intent).setup();
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            controller.get().findViewById(R.id.list_container).getViewTreeObserver().dispatchOnGlobalLayout();
        }
        return controller.get();
    }

    private static List<Work> shown(MyWorkActivity activity) {
        RecyclerView list = activity.findViewById(R.id.img_list);
        return ((WorkItemAdapter) list.getAdapter()).getCurrentList();
    }

    private WorkDao dao() {
        return KnittingDatabase.getInstance(RuntimeEnvironment.getApplication()).getWorkDao();
    }

    @Test
    public void listsSavedWorksNewestFirstAndATapReopensTheWork() throws Exception {
        Work older = save(dao(), 1000L, false, null);
        Work newer = save(dao(), 2000L, false, null);
        MyWorkActivity activity = open(false);
        List<Work> works = shown(activity);
        assertEquals(newer.getWid(), works.get(0).getWid());
        assertEquals(older.getWid(), works.get(1).getWid());

        RecyclerView list = activity.findViewById(R.id.img_list);
        View row = new View(activity);
        ((WorkItemAdapter) list.getAdapter()).mOnItemClickListener.invoke(row, works.get(1), 1);
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(KnittingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals((int) older.getWid(), started.getIntExtra("wid", -1));
    }

    @Test
    public void theFinishedListShowsOnlyFinishedWorks() throws Exception {
        save(dao(), 1000L, false, null);
        Work done = save(dao(), 2000L, true, "/tmp/done.png");
        List<Work> works = shown(open(true));
        assertEquals(1, works.size());
        assertEquals(done.getWid(), works.get(0).getWid());
    }

    @Test
    public void deleteRemovesTheRowAndItsFiles() throws Exception {
        File knitting = new File(RuntimeEnvironment.getApplication().getFilesDir(), "k.png");
        knitting.createNewFile();
        Work work = save(dao(), 1000L, false, knitting.getPath());
        MyWorkActivity activity = open(false);
        MyWorkFragment fragment = (MyWorkFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        new f_2(18, fragment, shown(activity).get(0)).onMenuItemClick(new RoboMenuItem(R.id.action_delete));
        for (int i = 0; i < 20 && io(() -> dao().findWork(work.getWid())) != null; i++) Thread.sleep(50);
        assertNull(io(() -> dao().findWork(work.getWid())));
        assertFalse(knitting.exists());
    }
}
