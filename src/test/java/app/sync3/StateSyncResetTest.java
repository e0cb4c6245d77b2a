/*
 * Stores 1 under state_sync in the game-state table, reports a failure to a ShareFailureHandler
 * built with a GameStateRepository and 1, and polls until the stored value reads 0. The
 * application is a plain android.app.Application, so KnittingApp's own startup does not run here.
 */
package app.sync3;

import static org.junit.Assert.assertEquals;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.db.GameStateDao;
import app.share.ShareFailureHandler;

/** A failed read of the signed-in user's remote states clears the local sync flag, so the next sign-in fetches them again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StateSyncResetTest {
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

    @Test
    public void failedRemoteReadClearsTheSyncFlag() throws Exception {
        GameStateDao dao = db.getGameStateDao();
        // Room refuses the main thread, so the write goes through io.
        io(() -> { dao.replaceValue(1, "state_sync"); return null; });
        new ShareFailureHandler(new GameStateRepository(dao), 1).onFailure(new Exception("offline"));
        Integer flag = 1;
        // The reset lands on another thread, so the test polls up to 100 times, 20 ms apart (about
        // 2 s). flag starts at 1, so the loop runs at least once.
        for (int i = 0; i < 100 && flag != 0; i++) {
            Thread.sleep(20);
            flag = io(() -> dao.getGameState("state_sync").getValue());
        }
        assertEquals(Integer.valueOf(0), flag);
    }
}
