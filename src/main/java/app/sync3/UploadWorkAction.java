/*
 * Records a work's uploaded picture address locally and then publishes the work to the realtime
 * database. The local update binds the address and the work's createTime to a statement taken from
 * statementFive. Afterwards networkSrcPic is set on the in-memory Work, so the record written
 * under users/<userId>/works/<uuid> carries the same address. The body never suspends and returns
 * Unit.
 */
package app.sync3;

import com.dradenex.coloring.crossstitch.model.Work;

import app.db.WorkDao;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import l.d_2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import x3.e0_2;

import kotlin.Unit;

public final class UploadWorkAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WorkRepository repository;
    /**
     * Address written both to the local row and onto the Work before it is published.
     */
    public final String networkSrcPic;
    public final Work work;
    public final String userId;

    public UploadWorkAction(WorkRepository repository, String networkSrcPic, Work work, String userId, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.networkSrcPic = networkSrcPic;
        this.work = work;
        this.userId = userId;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new UploadWorkAction(this.repository, this.networkSrcPic, this.work, this.userId, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        UploadWorkAction action = (UploadWorkAction) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object p1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p1);
        WorkRepository workRepository = repository;
        WorkDao workDao = workRepository.dao;
        String srcPicValue = networkSrcPic.toString();
        Work work = this.work;
        long createTime = work.getCreateTime();
        // Store the uploaded picture's address for the work with this createTime.
        e0_2 db = workDao.database;
        db.b();
        d_2 statementPool = workDao.statementFive;
        c4.i_2 acquire = statementPool.c();
        if (srcPicValue == null) {
            acquire.Y(1);
        } else {
            acquire.j(1, srcPicValue);
        }
        // Position 1 holds the address and position 2 the createTime that identifies the row.
        acquire.D(2, createTime);
        try {
            db.c();
            try {
                acquire.l();
                db.o();
            } finally {
                db.j();
            }
        } finally {
            // Inside a finally, so the statement goes back to statementFive through k even when
            // execution throws.
            statementPool.k(acquire);
        }
        // Set after the local write and before setValue, so the remote record includes the
        // address.
        work.setNetworkSrcPic(networkSrcPic);
        WorkRepository workRepository2 = repository;
        // The key is the work's uuidOnFirebase; setValue replaces whatever is stored at that key.
        workRepository2.database.child("users").child(userId).child("works").child(work.uuidOnFirebase()).setValue(work);
        return Unit.INSTANCE;
    }
}
