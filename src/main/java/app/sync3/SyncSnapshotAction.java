/*
 * Merges a realtime-database snapshot of works into the local work table, matching remote and
 * local copies by createTime. For each child it deserializes a Work and reads the first local row
 * with the same createTime into a Work by column name. It then either inserts the remote copy as
 * new or, when the remote modifyTime is strictly newer, copies the remote progress data and flags
 * onto the local row and updates that row. The coroutine body never suspends: invoke builds a
 * fresh instance through create, runs invokeSuspend at once and returns Unit.
 */
package app.sync3;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import com.dradenex.coloring.crossstitch.model.Work;
import com.dradenex.coloring.crossstitch.repo.KnittingRepository$syncDataFromFirebase$2$1$invokeSuspend$$inlined$getValue$1;
import com.google.firebase.database.DataSnapshot;

import app.db.WorkDao;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import q4.i0_2;


import kotlinx.coroutines.CoroutineScope;

import x3.e0_2;
import x3.h0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SyncSnapshotAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Node whose direct children are each read as one Work; deeper descendants are not visited on
     * their own.
     */
    public final DataSnapshot snapshot;
    /**
     * Supplies the dao used for both the lookup and the write.
     */
    public final WorkRepository repository;

    public SyncSnapshotAction(DataSnapshot dataSnapshot, WorkRepository workRepository, Continuation continuation) {
        // The arity of 2 matches the two arguments invoke receives, a CoroutineScope and a
        // Continuation.
        super(2, continuation);
        this.snapshot = dataSnapshot;
        this.repository = workRepository;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new SyncSnapshotAction(this.snapshot, this.repository, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The captured snapshot and repository are reused and only the continuation changes; the
        // value invokeSuspend returns is dropped and Unit is returned instead.
        SyncSnapshotAction syncSnapshotAction = (SyncSnapshotAction) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        syncSnapshotAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object p1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before any child is
        // read.
        ResultKt.throwOnFailure(p1);
        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
            Intrinsics.checkNotNull(dataSnapshot);
            // A child that yields null here is skipped with no database access.
            Work localWork2 = dataSnapshot.getValue(new KnittingRepository$syncDataFromFirebase$2$1$invokeSuspend$$inlined$getValue$1());
            if (localWork2 != null) {
                WorkRepository workRepository = repository;
                WorkDao workDao = workRepository.dao;
                long createTime = localWork2.getCreateTime();
                workDao.getClass();
                // The one placeholder takes the remote createTime. Only the first row the cursor
                // returns is used, so if several local rows share that createTime, the others are
                // never compared or updated.
                h0_2 roomQuery = h0_2.c(1, "SELECT * FROM work WHERE createTime = ?");
                roomQuery.D(1, createTime);
                e0_2 db = workDao.database;
                db.b();
                Cursor query = DBUtil.query(db, roomQuery, false, null);
                Work existingWork;
                try {
                    int indexColumnThenWid = i0_2.L("wid", query);
                    int indexColumnThenPicPath = i0_2.L("picPath", query);
                    int indexColumnThenKnittingPath = i0_2.L("knittingPath", query);
                    int indexColumnThenData = i0_2.L("data", query);
                    int indexColumnThenErrorData = i0_2.L("errorData", query);
                    int indexColumnThenLockData = i0_2.L("lockData", query);
                    int indexColumnThenPaintData = i0_2.L("paintData", query);
                    int indexColumnThenFinished = i0_2.L("finished", query);
                    int indexColumnThenCreateTime = i0_2.L("createTime", query);
                    int indexColumnThenModifyTime = i0_2.L("modifyTime", query);
                    int indexColumnThenWidth = i0_2.L("width", query);
                    int indexColumnThenHeight = i0_2.L("height", query);
                    int indexColumnThenColorCount = i0_2.L("colorCount", query);
                    int indexColumnThenPattern = i0_2.L("pattern", query);
                    int indexColumnThenShared = i0_2.L("shared", query);
                    int indexColumnThenNetworkSrcPic = i0_2.L("networkSrcPic", query);
                    int indexColumnThenSharedVideo = i0_2.L("sharedVideo", query);
                    int indexColumnThenAutoPan = i0_2.L("autoPan", query);
                    int indexColumnThenInitLuckyPoints = i0_2.L("initLuckyPoints", query);
                    int indexColumnThenDrawLuckyPoints = i0_2.L("drawLuckyPoints", query);
                    int indexColumnThenCollectCards = i0_2.L("collectCards", query);
                    int indexColumnThenPaintings = i0_2.L("paintings", query);
                    int indexColumnThenSrcMd5 = i0_2.L("srcMd5", query);
                    if (query.moveToFirst()) {
                        // Columns read behind an isNull check turn SQL NULL into a Java null; the
                        // remaining columns are read directly.
                        Integer wid = query.isNull(indexColumnThenWid) ? null : Integer.valueOf(query.getInt(indexColumnThenWid));
                        String picPath = query.isNull(indexColumnThenPicPath) ? null : query.getString(indexColumnThenPicPath);
                        String knittingPath = query.isNull(indexColumnThenKnittingPath) ? null : query.getString(indexColumnThenKnittingPath);
                        String data = query.isNull(indexColumnThenData) ? null : query.getString(indexColumnThenData);
                        String errorData = query.isNull(indexColumnThenErrorData) ? null : query.getString(indexColumnThenErrorData);
                        String lockData = query.isNull(indexColumnThenLockData) ? null : query.getString(indexColumnThenLockData);
                        String paintData = query.isNull(indexColumnThenPaintData) ? null : query.getString(indexColumnThenPaintData);
                        // Flags are stored as integers: any non-zero value, such as 1, reads as
                        // true.
                        boolean z = query.getInt(indexColumnThenFinished) != 0;
                        long createTime2 = query.getLong(indexColumnThenCreateTime);
                        long modifyTime = query.getLong(indexColumnThenModifyTime);
                        int width = query.getInt(indexColumnThenWidth);
                        int height = query.getInt(indexColumnThenHeight);
                        int colorCount = query.getInt(indexColumnThenColorCount);
                        int pattern = query.getInt(indexColumnThenPattern);
                        boolean z2 = query.getInt(indexColumnThenShared) != 0;
                        String networkSrcPic = query.isNull(indexColumnThenNetworkSrcPic) ? null : query.getString(indexColumnThenNetworkSrcPic);
                        boolean z3 = query.getInt(indexColumnThenSharedVideo) != 0;
                        int autoPan = query.getInt(indexColumnThenAutoPan);
                        int initLuckyPoints = query.getInt(indexColumnThenInitLuckyPoints);
                        int drawLuckyPoints = query.getInt(indexColumnThenDrawLuckyPoints);
                        int collectCards = query.getInt(indexColumnThenCollectCards);
                        int paintings = query.getInt(indexColumnThenPaintings);
                        String srcMd5 = query.isNull(indexColumnThenSrcMd5) ? null : query.getString(indexColumnThenSrcMd5);
                        existingWork = new Work(wid, picPath, knittingPath, data, errorData, lockData, paintData, z, createTime2, modifyTime, width, height, colorCount, pattern, z2, networkSrcPic, z3, autoPan, initLuckyPoints, drawLuckyPoints, collectCards, paintings, srcMd5);
                    } else {
                        // No local row with this createTime selects the insert branch below.
                        existingWork = null;
                    }
                } finally {
                    // Runs whether mapping succeeds or throws, so the cursor is closed before the
                    // merge decision is made.
                    query.close();
                    roomQuery.z();
                }
                WorkDao workDao2 = workRepository.dao;
                // The remote copy is unknown locally, so it is inserted after the adjustments
                // below.
                if (existingWork == null) {
                    // New on this device: drop local-only fields and use the remote picture.
                    localWork2.setKnittingPath(null);
                    // The incoming wid is cleared before the insert instead of reusing the number
                    // carried in the snapshot.
                    localWork2.setWid(null);
                    // When networkSrcPic is null, the picPath from the snapshot is kept. When it
                    // is set, that address replaces picPath.
                    if (localWork2.getNetworkSrcPic() != null) {
                        String networkSrcPic = localWork2.getNetworkSrcPic();
                        Intrinsics.checkNotNull(networkSrcPic);
                        localWork2.setPicPath(networkSrcPic);
                    }
                    workDao2.insertWork(localWork2);
                } else if (localWork2.getModifyTime() > existingWork.getModifyTime()) {
                    // Reached only when the remote modifyTime is strictly greater, e.g. remote
                    // 2000 against local 1500; at equal times or with an older remote copy nothing
                    // is written. Only the three boolean arrays, the error bytes and the finished,
                    // shared and sharedVideo flags come from the remote copy. Every other field,
                    // modifyTime included, keeps its local value.
                    existingWork.setBooleanArrayData(localWork2.getBooleanArrayData());
                    existingWork.setBooleanArrayLockData(localWork2.getBooleanArrayLockData());
                    existingWork.setBooleanArrayPaintData(localWork2.getBooleanArrayPaintData());
                    existingWork.setByteArrayErrorData(localWork2.getByteArrayErrorData());
                    existingWork.setFinished(localWork2.getFinished());
                    existingWork.setShared(localWork2.getShared());
                    existingWork.setSharedVideo(localWork2.getSharedVideo());
                    workDao2.updateWork(existingWork);
                }
            }
        }
        // Returned directly because the loop contains no suspension point.
        return Unit.INSTANCE;
    }
}
