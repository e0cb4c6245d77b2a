/*
 * Coroutine body that writes one InviteLink through the invite view model's repository.
 * invokeSuspend takes the DAO from the repository's source and runs adapterOne.q between the
 * database's c() and j() calls, reaching o() only when q() returns normally. invoke builds a fresh
 * copy through create and runs it to completion at once, because the body never suspends.
 */
package app.share;

import com.dradenex.coloring.crossstitch.model.InviteLink;
import app.db.WorkPictureDao;
import app.sync3.WorkSource;
import com.dradenex.coloring.crossstitch.activity.InviteViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class InsertLinkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InviteViewModel viewModel;
    public final InviteLink link;

    public InsertLinkCoroutine(InviteViewModel viewModel, InviteLink link, Continuation completation) {
        super(2, completation);
        this.viewModel = viewModel;
        this.link = link;
    }

    @Override
    public final Continuation create(Object value, Continuation completation) {
        return new InsertLinkCoroutine(viewModel, link, completation);
    }

    @Override
    public final Object invoke(Object value, Object invokeFunction) {
        return ((InsertLinkCoroutine)this.create((CoroutineScope)value, (Continuation)invokeFunction)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        WorkSource repository = this.viewModel.inviteLinkRepository;
        InviteLink link = this.link;
        // getClass() only forces a NullPointerException here if the view model has no repository.
        repository.getClass();
        Intrinsics.checkNotNullParameter(link, "link");
        WorkPictureDao dao = repository.source;
        x3.e0_2 db = dao.database;
        // b() and c() run before the try block, so if either one throws, j() in the finally is
        // never reached.
        db.b();
        db.c();
        // the insert runs inside a database transaction
        try {
            // If q throws, o() is skipped but j() still runs in the finally block, and the
            // exception then propagates out of the coroutine.
            dao.adapterOne.q(link);
            db.o();
        }finally {
            db.j();
        }

        return Unit.INSTANCE;
    }
}
