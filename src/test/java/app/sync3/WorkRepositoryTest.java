package app.sync3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.model.Work;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callbacks.AppComponent;
import app.callbacks.KnittingAppBase;

/** A work saved through the app's WorkRepository is found by wid and by picture path; deleting removes row and file. */
@RunWith(RobolectricTestRunner.class)
public class WorkRepositoryTest {
    @After
    public void close() {
        HostStartup.closeDatabase();
    }

    @Test
    public void savedWorkIsFoundThenDeleted() throws Exception {
        HostStartup.workManager();
        KnittingAppBase app = (KnittingAppBase) RuntimeEnvironment.getApplication();
        WorkRepository repository = (WorkRepository) ((AppComponent) app.b()).workRepositoryProvider.get();
        File knitting = new File(app.getFilesDir(), "w.knitting");
        knitting.createNewFile();
        Work work = new Work();
        work.setPicPath("file:///pictures/rose.png");
        work.setKnittingPath(knitting.getPath());
        work.setCreateTime(1L);
        work.setModifyTime(1L);

        Work found = io(() -> {
            repository.mergeWork(work, null, false);
            return repository.findByPicPath("file:///pictures/rose.png");
        });
        int wid = found.getWid();
        assertEquals(knitting.getPath(), io(() -> repository.dao.findWork(wid)).getKnittingPath());

        io(() -> {
            repository.deleteWork(wid);
            return null;
        });
        assertNull(io(() -> repository.dao.findWork(wid)));
        assertNull(io(() -> repository.findByPicPath("file:///pictures/rose.png")));
        assertFalse(knitting.exists());
    }
}
