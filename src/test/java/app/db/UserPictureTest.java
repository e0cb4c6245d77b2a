package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import com.dradenex.coloring.crossstitch.HostStartup;

import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.items.GalleryItem;
import app.sync3.WorkTimestampWriter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/** J8: the picture repository saves an imported picture (table UserPicture, stamped), lists it newest first, unlocked by its GameState key, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class UserPictureTest {
    private KnittingDatabase db;

    @Before
    public void open() {
        HostStartup.workManager();
        db = KnittingDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        HostStartup.closeDatabase();
    }

    @SuppressWarnings("unchecked")
    private List<GalleryItem> listed(WorkTimestampWriter repository) throws Exception {
        return io(() -> (List<GalleryItem>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(repository.pictureList, cont)));
    }

    private static void save(WorkTimestampWriter repository, GalleryItem item) throws Exception {
        io(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.saveWithTimestamp(item, cont)));
        Thread.sleep(5);
    }

    @Test
    public void importedPictureIsListedUnlockedByItsKeyAndDeleted() throws Exception {
        WorkTimestampWriter repository = new WorkTimestampWriter(db.getPictureDao());
        TimestampDatabase dao = repository.database;
        GalleryItem older = new GalleryItem("file:///a.jpg", 0, false, 0L);
        GalleryItem newer = new GalleryItem("file:///b.jpg", 0, false, 0L);
        save(repository, older);
        save(repository, newer);

        List<GalleryItem> items = listed(repository);
        assertEquals(2, items.size());
        assertEquals("file:///b.jpg", items.get(0).path);
        assertFalse(items.get(0).unlocked);

        io(() -> { db.getGameStateDao().replaceValue(1, "upic_" + newer.id); dao.deleteRecord(older.id); return null; });
        items = listed(repository);
        assertEquals(1, items.size());
        assertTrue(items.get(0).unlocked);
    }
}
