/*
 * Opens the app's database and runs the game-state DAO's replace, add and subtract queries in one
 * background call, checking that add and subtract change a row only when its key already exists.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import com.dradenex.coloring.crossstitch.HostStartup;

import org.robolectric.RuntimeEnvironment;

import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The DAO rules the jobs rest on, run through the app's database builder against the created schema. */
@RunWith(RobolectricTestRunner.class)
public class KnittingDatabaseTest {
    private KnittingDatabase db;

    @Before
    public void open() {
        HostStartup.workManager();
        db = KnittingDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        // Closes the database so the next test gets a freshly created one.
        HostStartup.closeDatabase();
    }

    @Test
    public void gameStateAddAndSubtractChangeOnlyExistingKeys() throws Exception {
        GameStateDao dao = db.getGameStateDao();
        // All the writes and both reads run in one io call, so nothing else touches these keys in
        // between.
        Object[] values = io(() -> {
            // Keys the seed worker (enqueued with the new database) never writes.
            dao.replaceValue(200, "points");
            dao.addValue(50, "points");
            dao.subtractValue(80, "points");
            dao.addValue(5, "stars");
            return new Object[]{dao.getGameState("points").getValue(), dao.getGameState("stars")};
        });
        // replace sets 200, add makes it 250, subtract makes it 170.
        assertEquals(170, values[0]);
        // "stars" was never inserted, so addValue found no row to update and the lookup returns
        // null.
        assertNull(values[1]);
    }
}
