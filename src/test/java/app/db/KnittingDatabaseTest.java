package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import com.dradenex.coloring.crossstitch.HostStartup;

import org.robolectric.RuntimeEnvironment;

import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Transaction;
import com.dradenex.coloring.crossstitch.model.Work;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import database.QueryStatement;
import persistence.SqlQuery;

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
        HostStartup.closeDatabase();
    }

    private static Work work(String picPath, long createTime, boolean finished, String knittingPath) {
        Work work = new Work();
        work.setPicPath(picPath);
        work.setCreateTime(createTime);
        work.setModifyTime(createTime);
        work.setFinished(finished);
        work.setKnittingPath(knittingPath);
        return work;
    }

    @Test
    public void worksListNewestFirstAndFinishedListOnlyFinishedWithFile() throws Exception {
        WorkDao dao = db.getWorkDao();
        List<?>[] lists = io(() -> {
            dao.insertWork(work("a.jpg", 1, true, "/k/a.png"));
            dao.insertWork(work("b.jpg", 3, false, null));
            dao.insertWork(work("c.jpg", 2, true, null));
            List<?> all = new WorkQueryTask(dao, SqlQuery.acquire(0, "SELECT * FROM work ORDER BY createTime DESC"), 1).queryWorks();
            List<?> finished = new WorkQueryTask(dao, SqlQuery.acquire(0, "SELECT * FROM work where finished=1 and knittingPath is not null ORDER BY modifyTime DESC"), 2).queryWorks();
            return new List<?>[]{all, finished};
        });
        assertEquals("b.jpg", ((Work) lists[0].get(0)).getPicPath());
        assertEquals("a.jpg", ((Work) lists[0].get(2)).getPicPath());
        assertEquals(1, lists[1].size());
        assertEquals("a.jpg", ((Work) lists[1].get(0)).getPicPath());
    }

    @Test
    public void findWorkLooksUpByWidAndLeavesTheRow() throws Exception {
        WorkDao dao = db.getWorkDao();
        Work found = io(() -> {
            dao.insertWork(work("a.jpg", 5, false, null));
            dao.findWork(1);
            return dao.findWork(1);
        });
        assertEquals("a.jpg", found.getPicPath());
        assertEquals(Integer.valueOf(1), found.getWid());
        assertNull(io(() -> dao.findWork(2)));
    }

    @Test
    public void gameStateAddAndSubtractChangeOnlyExistingKeys() throws Exception {
        GameStateDao dao = db.getGameStateDao();
        Object[] values = io(() -> {
            // Keys the seed worker (enqueued with the new database) never writes.
            dao.replaceValue(200, "points");
            dao.addValue(50, "points");
            dao.subtractValue(80, "points");
            dao.addValue(5, "stars");
            return new Object[]{dao.getGameState("points").getValue(), dao.getGameState("stars")};
        });
        assertEquals(170, values[0]);
        assertNull(values[1]);
    }

    @Test
    public void transactionsListNewestFirst() throws Exception {
        GameStateDao dao = db.getGameStateDao();
        List<?> list = io(() -> {
            dao.insertTransaction(new Transaction(0, 200, 200, 10, 1));
            dao.insertTransaction(new Transaction(0, -80, 120, 6, 2));
            return (List<?>) new QueryCallable(dao, QueryStatement.acquire(0, "SELECT * FROM `Transaction` ORDER BY createTime DESC"), 1).call();
        });
        assertEquals(2, list.size());
        assertEquals(6, ((Transaction) list.get(0)).getType());
        assertEquals(2, ((Transaction) list.get(0)).getId());
    }
}
