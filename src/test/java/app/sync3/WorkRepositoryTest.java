package app.sync3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Work;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void close() {
        io.shutdown();
        KnittingDatabase.INSTANCE.close();
        KnittingDatabase.INSTANCE = null;
    }

    private <T> T onIo(Callable<T> call) throws Exception {
        return io.submit(call).get();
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

        Work found = onIo(() -> {
            repository.mergeWork(work, null, false);
            return repository.findByPicPath("file:///pictures/rose.png");
        });
        int wid = found.getWid();
        assertEquals(knitting.getPath(), onIo(() -> repository.dao.findWork(wid)).getKnittingPath());

        onIo(() -> {
            repository.deleteWork(wid);
            return null;
        });
        assertNull(onIo(() -> repository.dao.findWork(wid)));
        assertNull(onIo(() -> repository.findByPicPath("file:///pictures/rose.png")));
        assertFalse(knitting.exists());
    }
}
