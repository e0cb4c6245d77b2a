/*
 * With a user id set, saves a Work through WorkRepository.mergeWork and reads it back from the
 * remote database under users/<uid>/works/wid_<createTime>. It then deletes the local database,
 * and fetchUserWorks must restore the picture path, create time and colour count into row 1 of the
 * empty one. close clears the database and KnittingApp.userId because both are process-wide.
 */
package app.sync3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.dradenex.coloring.crossstitch.HostStartup.settle;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import android.app.Application;

import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Work;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A work saved while signed in is mirrored to the user's works and pulled back into an empty database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KnittingApp.class)
public class WorkMirrorTest {
    @After
    public void close() {
        HostStartup.closeDatabase();
        KnittingApp.userId = null;
    }

    @Test
    public void savedWorkIsMirroredAndPulledBackIntoAnEmptyDatabase() {
        HostStartup.workManager();
        Application app = RuntimeEnvironment.getApplication();
        // The remote path read below is built from this uid.
        KnittingApp.userId = "mirror-uid";
        WorkRepository works = new WorkRepository(KnittingDatabase.getInstance(app).getWorkDao());
        Work work = new Work();
        work.setPicPath("file:///android_asset/animal/bird1/p01.jpg");
        work.setCreateTime(1700000000000L);
        work.setColorCount(12);
        io(() -> {
            works.mergeWork(work, null, true);
            return null;
        });
        Task<DataSnapshot> remote = FirebaseDatabase.getInstance().getReference()
                .child("users").child("mirror-uid").child("works").child("wid_1700000000000").get();
        settle(remote::isComplete);
        // The remote value comes back as a map of fields; colorCount is read as a Number and
        // compared as a long.
        assertEquals(12L, ((Number) ((java.util.Map<?, ?>) remote.getResult().getValue()).get("colorCount")).longValue());

        // another device: a new, empty database
        HostStartup.closeDatabase();
        // The database was closed just before, so its file can be deleted; getInstance then
        // creates an empty one.
        app.deleteDatabase(helpers.DatabaseCompanion.DATABASE_NAME);
        KnittingDatabase db = KnittingDatabase.getInstance(app);
        // Row 1 is absent before the pull, so a row found later can only have come from
        // fetchUserWorks.
        assertNull(io(() -> db.getWorkDao().findWork(1)));
        new WorkRepository(db.getWorkDao()).fetchUserWorks("mirror-uid");
        // The pull finishes asynchronously, and each polling round queries Room off the main
        // thread.
        settle(() -> io(() -> db.getWorkDao().findWork(1)) != null);
        Work pulled = io(() -> db.getWorkDao().findWork(1));
        assertEquals(work.getPicPath(), pulled.getPicPath());
        assertEquals(1700000000000L, pulled.getCreateTime());
        assertEquals(12, pulled.getColorCount());
    }
}
