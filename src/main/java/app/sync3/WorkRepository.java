/*
 * Keeps the local work table and the signed-in user's copy in the Firebase realtime database and
 * storage in step. The constructor builds three Flow fields from queries over the work table.
 * findByPicPath and findBySrcMd5OrPicPath run one-shot SQL and map cursor rows to Work by column
 * name. deleteWork and mergeWork change local rows first and then mirror the change under
 * users/<userId>/works/<uuid>, skipping the remote step when KnittingApp.userId is null.
 * fetchUserWorks reads that node once, and SyncSnapshotAction and UploadWorkAction use this
 * class's dao and database fields.
 */
package app.sync3;

import android.database.Cursor;
import android.net.Uri;
import androidx.room.util.DBUtil;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.model.Work;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ktx.DatabaseKt;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.ktx.StorageKt;

import app.db.WorkDao;
import app.db.WorkQueryTask;
import app.dispatch.DispatchLambda;
import app.callbacks.SuccessListenerWrapper;

import l.d_2;

import q4.i0_2;


import kotlinx.coroutines.flow.Flow;

import java.io.File;
import java.util.ArrayList;

import x3.e0_2;
import x3.h0_2;
import kotlin.jvm.internal.Intrinsics;

public final class WorkRepository {
    /**
     * Root reference; every remote path in this file is built below users/<userId>.
     */
    public final DatabaseReference database;
    public final WorkDao dao;
    /**
     * All rows, newest createTime first.
     */
    public final Flow allWorks;
    /**
     * Finished works that have a knittingPath, most recently modified first.
     */
    public final Flow finishedWorks;
    /**
     * At most ten unfinished works, most recently modified first.
     */
    public final Flow unfinishedWorks;

    public WorkRepository(WorkDao dao) {
        this.dao = dao;
        DatabaseReference reference = DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();
        Intrinsics.checkNotNullExpressionValue(reference, "getReference(...)");
        this.database = reference;
        // None of the three queries takes a placeholder, and each lists only the work table along
        // with its own WorkQueryTask number (1, 2 or 3).
        h0_2 query = h0_2.c(0, "SELECT * FROM work ORDER BY createTime DESC");
        String[] tables = {"work"};
        WorkQueryTask task = new WorkQueryTask(dao, query, 1);
        this.allWorks = x3.i_2.a(dao.database, tables, task);
        h0_2 query2 = h0_2.c(0, "SELECT * FROM work where finished=1 and knittingPath is not null ORDER BY modifyTime DESC");
        String[] tables2 = {"work"};
        WorkQueryTask task2 = new WorkQueryTask(dao, query2, 2);
        this.finishedWorks = x3.i_2.a(dao.database, tables2, task2);
        h0_2 query3 = h0_2.c(0, "SELECT * FROM work where finished=0 ORDER BY modifyTime DESC limit 10");
        String[] tables3 = {"work"};
        WorkQueryTask task3 = new WorkQueryTask(dao, query3, 3);
        this.unfinishedWorks = x3.i_2.a(dao.database, tables3, task3);
    }

    /**
     * An unknown wid returns early, so the file, the paths and the remote copy are all left
     * untouched.
     */
    public final void deleteWork(int wid) {
        WorkDao workDao = this.dao;
        Work work = workDao.findWork(wid);
        if (work == null) {
            return;
        }
        // The knitting file is deleted before the row. The boolean from File.delete is ignored, so
        // a missing file does not stop the rest.
        if (work.getKnittingPath() != null) {
            new File(work.getKnittingPath()).delete();
        }
        // Both calls pass null together with the work's relative picture path, and both run before
        // the row itself is removed.
        workDao.updatePaths(null, work.getRelativePicPath());
        workDao.updateNetworkPaths(null, work.getRelativePicPath());
        e0_2 db = workDao.database;
        db.b();
        d_2 statementPool = workDao.statementTwo;
        c4.i_2 acquire = statementPool.c();
        // wid is the statement's only argument.
        acquire.D(1, wid);
        try {
            db.c();
            try {
                acquire.l();
                db.o();
            } finally {
                db.j();
            }
        } finally {
            statementPool.k(acquire);
        }
        // With no signed-in user the local deletion has already happened and only the remote
        // removal is skipped.
        String userId = KnittingApp.userId;
        if (userId == null) {
            return;
        }
        DatabaseReference reference = this.database;
        DatabaseReference reference2 = reference.child("users").child(userId).child("works");
        String uuidString = work.uuidOnFirebase();
        reference2.child(uuidString).removeValue();
    }

    /**
     * Returns the most recently modified row whose picPath matches, or null when none does.
     */
    public final Work findByPicPath(String picPath) {
        WorkDao workDao = this.dao;
        workDao.getClass();
        h0_2 query = h0_2.c(1, "SELECT * FROM work WHERE picPath = ? order by modifyTime desc LIMIT 1");
        if (picPath == null) {
            query.Y(1);
        } else {
            query.j(1, picPath);
        }
        e0_2 db = workDao.database;
        db.b();
        Cursor rawQuery = DBUtil.query(db, query, false, null);
        try {
            int indexWid = i0_2.L("wid", rawQuery);
            int indexPicPath = i0_2.L("picPath", rawQuery);
            int indexKnittingPath = i0_2.L("knittingPath", rawQuery);
            int indexData = i0_2.L("data", rawQuery);
            int indexErrorData = i0_2.L("errorData", rawQuery);
            int indexLockData = i0_2.L("lockData", rawQuery);
            int indexPaintData = i0_2.L("paintData", rawQuery);
            int indexFinished = i0_2.L("finished", rawQuery);
            int indexCreateTime = i0_2.L("createTime", rawQuery);
            int indexModifyTime = i0_2.L("modifyTime", rawQuery);
            int indexWidth = i0_2.L("width", rawQuery);
            int indexHeight = i0_2.L("height", rawQuery);
            int indexColorCount = i0_2.L("colorCount", rawQuery);
            int indexPattern = i0_2.L("pattern", rawQuery);
            int indexShared = i0_2.L("shared", rawQuery);
            int indexNetworkSrcPic = i0_2.L("networkSrcPic", rawQuery);
            int indexSharedVideo = i0_2.L("sharedVideo", rawQuery);
            int indexAutoPan = i0_2.L("autoPan", rawQuery);
            int indexInitLuckyPoints = i0_2.L("initLuckyPoints", rawQuery);
            int indexDrawLuckyPoints = i0_2.L("drawLuckyPoints", rawQuery);
            int indexCollectCards = i0_2.L("collectCards", rawQuery);
            int indexPaintings = i0_2.L("paintings", rawQuery);
            int indexSrcMd5 = i0_2.L("srcMd5", rawQuery);
            Work result;
            // LIMIT 1 allows at most one row; when moveToFirst fails the method returns null.
            if (rawQuery.moveToFirst()) {
                Integer wid = rawQuery.isNull(indexWid) ? null : Integer.valueOf(rawQuery.getInt(indexWid));
                String picPathValue = rawQuery.isNull(indexPicPath) ? null : rawQuery.getString(indexPicPath);
                String knittingPath = rawQuery.isNull(indexKnittingPath) ? null : rawQuery.getString(indexKnittingPath);
                String data = rawQuery.isNull(indexData) ? null : rawQuery.getString(indexData);
                String errorData = rawQuery.isNull(indexErrorData) ? null : rawQuery.getString(indexErrorData);
                String lockData = rawQuery.isNull(indexLockData) ? null : rawQuery.getString(indexLockData);
                String paintData = rawQuery.isNull(indexPaintData) ? null : rawQuery.getString(indexPaintData);
                boolean finished = rawQuery.getInt(indexFinished) != 0;
                long createTime = rawQuery.getLong(indexCreateTime);
                long modifyTime = rawQuery.getLong(indexModifyTime);
                int width = rawQuery.getInt(indexWidth);
                int height = rawQuery.getInt(indexHeight);
                int colorCount = rawQuery.getInt(indexColorCount);
                int pattern = rawQuery.getInt(indexPattern);
                boolean shared = rawQuery.getInt(indexShared) != 0;
                String networkSrcPic = rawQuery.isNull(indexNetworkSrcPic) ? null : rawQuery.getString(indexNetworkSrcPic);
                boolean sharedVideo = rawQuery.getInt(indexSharedVideo) != 0;
                int autoPan = rawQuery.getInt(indexAutoPan);
                int initLuckyPoints = rawQuery.getInt(indexInitLuckyPoints);
                int drawLuckyPoints = rawQuery.getInt(indexDrawLuckyPoints);
                int collectCards = rawQuery.getInt(indexCollectCards);
                int paintings = rawQuery.getInt(indexPaintings);
                String srcMd5 = rawQuery.isNull(indexSrcMd5) ? null : rawQuery.getString(indexSrcMd5);
                result = new Work(wid, picPathValue, knittingPath, data, errorData, lockData, paintData, finished, createTime, modifyTime, width, height, colorCount, pattern, shared, networkSrcPic, sharedVideo, autoPan, initLuckyPoints, drawLuckyPoints, collectCards, paintings, srcMd5);
            } else {
                result = null;
            }
            return result;
        } finally {
            // In a finally, so the cursor is released on both a normal return and an exception.
            rawQuery.close();
            query.z();
        }
    }

    /**
     * Returns up to five works whose srcMd5 or picPath matches, newest modification first, or an
     * empty list when nothing matches. A row matching both conditions appears once.
     */
    public final ArrayList findBySrcMd5OrPicPath(String picPath, String srcMd5) {
        WorkDao workDao = this.dao;
        workDao.getClass();
        h0_2 query = h0_2.c(2, "SELECT * FROM work WHERE srcMd5 = ? or picPath = ? order by modifyTime desc LIMIT 5");
        query.j(1, srcMd5);
        if (picPath == null) {
            query.Y(2);
        } else {
            query.j(2, picPath);
        }
        e0_2 db = workDao.database;
        db.b();
        Cursor rawQuery = DBUtil.query(db, query, false, null);
        try {
            int indexWid = i0_2.L("wid", rawQuery);
            int indexPicPath = i0_2.L("picPath", rawQuery);
            int indexKnittingPath = i0_2.L("knittingPath", rawQuery);
            int indexData = i0_2.L("data", rawQuery);
            int indexErrorData = i0_2.L("errorData", rawQuery);
            int indexLockData = i0_2.L("lockData", rawQuery);
            int indexPaintData = i0_2.L("paintData", rawQuery);
            int indexFinished = i0_2.L("finished", rawQuery);
            int indexCreateTime = i0_2.L("createTime", rawQuery);
            int indexModifyTime = i0_2.L("modifyTime", rawQuery);
            int indexWidth = i0_2.L("width", rawQuery);
            int indexHeight = i0_2.L("height", rawQuery);
            int indexColorCount = i0_2.L("colorCount", rawQuery);
            int indexPattern = i0_2.L("pattern", rawQuery);
            int indexShared = i0_2.L("shared", rawQuery);
            int indexNetworkSrcPic = i0_2.L("networkSrcPic", rawQuery);

            int indexSharedVideo = i0_2.L("sharedVideo", rawQuery);
            int indexAutoPan = i0_2.L("autoPan", rawQuery);
            int indexInitLuckyPoints = i0_2.L("initLuckyPoints", rawQuery);
            int indexDrawLuckyPoints = i0_2.L("drawLuckyPoints", rawQuery);
            int indexCollectCards = i0_2.L("collectCards", rawQuery);
            int indexPaintings = i0_2.L("paintings", rawQuery);
            int indexSrcMd5 = i0_2.L("srcMd5", rawQuery);
            // The capacity is taken from the cursor count, which the LIMIT keeps at five or fewer.
            ArrayList list = new ArrayList(rawQuery.getCount());
            while (true) {
                Work item;
                // Starting before the first row, moveToNext visits each row once; its first false
                // return ends the loop and returns the list.
                if (rawQuery.moveToNext()) {
                    Integer wid = rawQuery.isNull(indexWid) ? null : Integer.valueOf(rawQuery.getInt(indexWid));
                    String picPathValue = rawQuery.isNull(indexPicPath) ? null : rawQuery.getString(indexPicPath);
                    String knittingPath = rawQuery.isNull(indexKnittingPath) ? null : rawQuery.getString(indexKnittingPath);
                    String data = rawQuery.isNull(indexData) ? null : rawQuery.getString(indexData);
                    String errorData = rawQuery.isNull(indexErrorData) ? null : rawQuery.getString(indexErrorData);
                    String lockData = rawQuery.isNull(indexLockData) ? null : rawQuery.getString(indexLockData);
                    String paintData = rawQuery.isNull(indexPaintData) ? null : rawQuery.getString(indexPaintData);
                    boolean finished = rawQuery.getInt(indexFinished) != 0;
                    long createTime = rawQuery.getLong(indexCreateTime);
                    long modifyTime = rawQuery.getLong(indexModifyTime);
                    int width = rawQuery.getInt(indexWidth);
                    int height = rawQuery.getInt(indexHeight);
                    int colorCount = rawQuery.getInt(indexColorCount);
                    int pattern = rawQuery.getInt(indexPattern);
                    boolean shared = rawQuery.getInt(indexShared) != 0;
                    String networkSrcPic = rawQuery.isNull(indexNetworkSrcPic) ? null : rawQuery.getString(indexNetworkSrcPic);
                    boolean sharedVideo = rawQuery.getInt(indexSharedVideo) != 0;
                    int autoPan = rawQuery.getInt(indexAutoPan);
                    int initLuckyPoints = rawQuery.getInt(indexInitLuckyPoints);
                    int drawLuckyPoints = rawQuery.getInt(indexDrawLuckyPoints);
                    int collectCards = rawQuery.getInt(indexCollectCards);
                    int paintings = rawQuery.getInt(indexPaintings);
                    String srcMd5Value = rawQuery.isNull(indexSrcMd5) ? null : rawQuery.getString(indexSrcMd5);
                    item = new Work(wid, picPathValue, knittingPath, data, errorData, lockData, paintData, finished, createTime, modifyTime, width, height, colorCount, pattern, shared, networkSrcPic, sharedVideo, autoPan, initLuckyPoints, drawLuckyPoints, collectCards, paintings, srcMd5Value);
                    list.add(item);
                } else {
                    return list;
                }
            }
        } finally {
            rawQuery.close();
            query.z();
        }
    }

    /**
     * Writes local into the table and, when useFirebase is true, to the remote copy. Example:
     * local wid 7 with an existing row whose createTime is 1000 takes createTime 1000, plus
     * existing's networkSrcPic and srcMd5, before the update, so in that branch those three fields
     * come from existing rather than from local.
     */
    public final void mergeWork(Work local, Work existing, boolean useFirebase) {
        WorkDao workDao = this.dao;
        Integer wid = local.getWid();
        // A null wid inserts without looking at existing; a non-null wid inserts only when
        // existing is null.
        if (wid == null) {
            workDao.insertWork(local);
        } else {
            if (existing == null) {
                workDao.insertWork(local);
            } else {
                local.setCreateTime(existing.getCreateTime());
                local.setNetworkSrcPic(existing.getNetworkSrcPic());
                local.setSrcMd5(existing.getSrcMd5());
                workDao.updateWork(local);
            }
        }

        // The path updates follow the insert or update and run only when local has a knittingPath.
        String knittingPath = local.getKnittingPath();
        if (knittingPath != null) {
            workDao.updatePaths(knittingPath, local.getRelativePicPath());
            workDao.updateNetworkPaths(knittingPath, local.getRelativePicPath());
        }
        // The remote steps are skipped when useFirebase is false or no user is signed in; the
        // local changes stay in both cases.
        if (useFirebase) {
            String userId = KnittingApp.userId;
            if (userId == null) {
                return;
            }
            // After an update from existing, networkSrcPic here is existing's value, so a work
            // whose picture already has an address goes straight to setValue.
            if (local.useLocalSrcPath() && local.getNetworkSrcPic() == null) {
                // The local source picture is uploaded first; the listener then stores the work.
                StorageReference storageRef = StorageKt.getStorage(Firebase.INSTANCE).getReference();
                // Storage path users/<userId>/images/<uuid>.png uses the same uuid as the works
                // node.
                StorageReference workImageRef = storageRef.child("users").child(userId).child("images/" + local.uuidOnFirebase() + ".png");
                Intrinsics.checkNotNullExpressionValue(workImageRef, "child(...)");

                // The listener is given mode 0, the user id, the work and this repository.
                OnCompleteListener completeListener = new TaskCompleteListener(0, userId, local, this);

                // picPath is parsed as a Uri and that file is uploaded; an OnCompleteListener runs
                // once the task finishes, whether it succeeded or failed.
                Intrinsics.checkNotNullExpressionValue(workImageRef.putFile(Uri.parse(local.getPicPath())).addOnCompleteListener(completeListener), "addOnCompleteListener(...)");
            } else {
                // Works that already have a network picture, or that do not use a local source
                // path, are written directly without an upload.
                Intrinsics.checkNotNull(this.database.child("users").child(userId).child("works").child(local.uuidOnFirebase()).setValue(local));
            }
        }
    }

    public final void fetchUserWorks(String userId) {
        // A single get rather than a persistent listener, so later remote changes are not
        // delivered through this call.
        Task task = this.database.child("users").child(userId).child("works").get();

        SuccessListenerWrapper successListener = new SuccessListenerWrapper(3, new DispatchLambda(this, 19));

        // Failures go to ErrorLogListener in mode 0.
        task.addOnSuccessListener(successListener).addOnFailureListener(new ErrorLogListener(0));
    }
}
