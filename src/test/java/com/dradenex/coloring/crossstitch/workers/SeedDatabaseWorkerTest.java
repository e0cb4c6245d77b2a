package com.dradenex.coloring.crossstitch.workers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.dradenex.coloring.crossstitch.HostStartup.settle;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import android.app.Application;
import android.os.Looper;

import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import androidx.work.WorkManager;

import app.db.GameStateDao;
import app.db.QueryCallable;
import database.QueryStatement;

/** Creating the database enqueues the seed worker, which grants the starting beans and the free charges; a second start seeds nothing more. */
@RunWith(RobolectricTestRunner.class)
public class SeedDatabaseWorkerTest {
    @Test
    public void freshDatabaseIsSeededOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HostStartup.workManager();
        GameStateDao dao = KnittingDatabase.getInstance(app).getGameStateDao();
        // The first read creates the database; the worker then runs on WorkManager's threads,
        // which hand some steps to the main looper.
        settle(10000, 0, () -> io(() -> dao.getGameState("paintings")) != null);
        // Every value is read in one call to io(), off the main thread.
        Object[] seed = io(() -> {
            // Reads every Transaction row, so a second seeding would show up as a second row.
            List<?> transactions = (List<?>) new QueryCallable(dao, QueryStatement.acquire(0, "SELECT * FROM `Transaction`"), 1).call();
            return new Object[]{dao.getGameState("beans").getValue(), transactions, dao.getGameState("clears").getValue(),
                    dao.getGameState("imports").getValue(), dao.getGameState("locks").getValue(), dao.getGameState("paintings").getValue()};
        });
        // One seeding gives 200 beans, a single type-10 transaction carrying those same 200 beans,
        // 2 clears, and 1 each of imports, locks and paintings.
        assertEquals(200, seed[0]);
        List<?> transactions = (List<?>) seed[1];
        assertEquals(1, transactions.size());
        assertEquals(10, ((Transaction) transactions.get(0)).getType());
        assertEquals(200, ((Transaction) transactions.get(0)).getBeans());
        assertEquals(2, seed[2]);
        assertEquals(1, seed[3]);
        assertEquals(1, seed[4]);
        assertEquals(1, seed[5]);

        // A second start opens the existing file: no second seeding is enqueued.
        String tag = SeedDatabaseWorker.class.getName();
        // Seed work is tagged with the worker's class name; this count is compared after the
        // reopen.
        int enqueued = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size();
        // Closing first makes getInstance open the existing file rather than return the open
        // instance.
        HostStartup.closeDatabase();
        GameStateDao reopened = KnittingDatabase.getInstance(app).getGameStateDao();
        assertEquals((Object) 200, io(() -> reopened.getGameState("beans").getValue()));
        // Runs anything handed to the main looper, so a late enqueue would be counted below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(enqueued, WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size());
        // Closing again leaves no open database for the next test.
        HostStartup.closeDatabase();
    }
}
