/*
 * Coroutine body that stores an invite link's code, user name and user id through a statement
 * taken from the DAO's adapterTwo. The values are bound in that order at positions 1 to 3. The
 * statement's l() runs between the database's c() and j() calls. Afterwards the statement is
 * handed back to the adapter with k(), even when execution throws.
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

public final class SaveLinkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InviteViewModel viewModel;
    public final InviteLink link;

    public SaveLinkCoroutine(InviteViewModel viewModel, InviteLink link, Continuation completation) {
        super(2, completation);
        this.viewModel = viewModel;
        this.link = link;
    }

    @Override
    public final Continuation create(Object value, Continuation completation) {
        return new SaveLinkCoroutine(viewModel, link, completation);
    }

    @Override
    public final Object invoke(Object value, Object invokeFunction) {
        return ((SaveLinkCoroutine)this.create( (CoroutineScope)value, (Continuation)invokeFunction)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        WorkSource repository = this.viewModel.inviteLinkRepository;
        InviteLink link = this.link;
        repository.getClass();
        Intrinsics.checkNotNullParameter(link, "link");
        String code = link.getLink();
        // A null link code or user id fails here with a NullPointerException before the database
        // is touched.
        Intrinsics.checkNotNull(code);
        String message = link.getUsername();
        // A missing user name is stored as an empty string, so a link whose user name is null
        // binds an empty string at position 2.
        if (message == null) {
            message = "";
        }
        String token = link.getUserId();
        Intrinsics.checkNotNull(token);
        WorkPictureDao dao = repository.source;
        x3.e0_2 db = dao.database;
        // b() runs outside both try blocks, before the statement is taken from the adapter, so a
        // failure here leaves no statement to return.
        db.b();
        l.d_2 adapter = dao.adapterTwo;
        c4.i_2 statement = adapter.c();
        statement.j(1, code);
        statement.j(2, message);
        statement.j(3, token);
        // the statement runs inside a transaction and is handed back to the adapter afterwards
        try {
            db.c();
            // o() is reached only when l() returns normally. j() runs either way, and then the
            // outer finally returns the statement.
            try {
                statement.l();
                db.o();
            }finally {
                db.j();
            }
        }finally {
            adapter.k(statement);
        }

        return Unit.INSTANCE;
    }
}
