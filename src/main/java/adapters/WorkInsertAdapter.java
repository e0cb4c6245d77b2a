/*
 * Inserts a Work row through Room: createQuery lists the 23 columns once, and bindWork fills them
 * in that same order. WorkUpdateAdapter reuses bindWork for its SET list, so a new column must be
 * added to both query texts, to bindWork and to the update's WHERE index.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradenex.coloring.crossstitch.model.Work;

/** Room insert adapter of the work DAO (kind 10): inserts a Work, a null wid gets a new one. */
public final class WorkInsertAdapter extends EntityInsertionAdapter<Work> {
    public final Object dao;
    public final int kind;

    public WorkInsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a clash on a key fail the insert rather than replace the existing work.
        return "INSERT OR ABORT INTO `Work` (`wid`,`picPath`,`knittingPath`,`data`,`errorData`,`lockData`,`paintData`,`finished`,`createTime`,`modifyTime`,`width`,`height`,`colorCount`,`pattern`,`shared`,`networkSrcPic`,`sharedVideo`,`autoPan`,`initLuckyPoints`,`drawLuckyPoints`,`collectCards`,`paintings`,`srcMd5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Work work) {
        bindWork(statement, work);
    }

    /** Binds the 23 columns in table order, placeholders 1 to 23. */
    public static void bindWork(SupportSQLiteStatement s, Work w) {
        // A null wid is bound as NULL instead of being unboxed, which would throw.
        if (w.getWid() == null) s.bindNull(1); else s.bindLong(1, w.getWid());
        s.bindString(2, w.getPicPath());
        string(s, 3, w.getKnittingPath());
        string(s, 4, w.getData());
        string(s, 5, w.getErrorData());
        string(s, 6, w.getLockData());
        string(s, 7, w.getPaintData());
        // The three flags finished, shared and sharedVideo are stored as 1 or 0.
        s.bindLong(8, w.getFinished() ? 1 : 0);
        s.bindLong(9, w.getCreateTime());
        s.bindLong(10, w.getModifyTime());
        s.bindLong(11, w.getWidth());
        s.bindLong(12, w.getHeight());
        s.bindLong(13, w.getColorCount());
        s.bindLong(14, w.getPattern());
        s.bindLong(15, w.getShared() ? 1 : 0);
        string(s, 16, w.getNetworkSrcPic());
        s.bindLong(17, w.getSharedVideo() ? 1 : 0);
        s.bindLong(18, w.getAutoPan());
        s.bindLong(19, w.getInitLuckyPoints());
        s.bindLong(20, w.getDrawLuckyPoints());
        s.bindLong(21, w.getCollectCards());
        s.bindLong(22, w.getPaintings());
        string(s, 23, w.getSrcMd5());
    }

    /**
     * Binds SQL NULL for the nullable text columns 3 to 7, 16 and 23.
     */
    private static void string(SupportSQLiteStatement s, int index, String value) {
        if (value == null) s.bindNull(index); else s.bindString(index, value);
    }
}
