/*
 * Coroutine step that applies a finished page query to the artwork list screen. It is built with
 * the refresh flag, fragment, loader and query result. invoke clones it through create and runs
 * invokeSuspend at once, which stops the pull-to-refresh spinner when needed, redraws the list and
 * tells the recycler view whether more pages may follow.
 */
package coloring.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.coroutines.Continuation;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.explore.UserArtworkListFragment;
import com.google.firebase.firestore.QuerySnapshot;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultLoadMoreView;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import util.CommonUtils;

public final class ArtworkResultUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean refreshing;
    public final UserArtworkListFragment fragment;
    public final ArtworkLoader adapter;
    public final QuerySnapshot snapshot;

    public ArtworkResultUpdateAction(boolean refreshing, UserArtworkListFragment userArtworkListFragment, ArtworkLoader artworkLoader, QuerySnapshot querySnapshot, Continuation continuation) {
        super(2, continuation);
        this.refreshing = refreshing;
        this.fragment = userArtworkListFragment;
        this.adapter = artworkLoader;
        this.snapshot = querySnapshot;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArtworkResultUpdateAction(this.refreshing, this.fragment, this.adapter, this.snapshot, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create makes a fresh copy with the same captured values plus the given continuation, so
        // each invoke runs on a new instance.
        ArtworkResultUpdateAction artworkResultUpdateAction = (ArtworkResultUpdateAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        artworkResultUpdateAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result; nothing after this suspends, so the
        // body runs straight through.
        ResultKt.throwOnFailure(obj);
        boolean isRefreshing = this.refreshing;
        UserArtworkListFragment userArtworkListFragment = this.fragment;
        if (isRefreshing) {
            SwipeRefreshLayout swipeRefreshLayout = userArtworkListFragment.swipeRefreshLayout;
            CommonUtils.checkNotNull(swipeRefreshLayout);
            swipeRefreshLayout.setRefreshing(false);
        }
        // The whole list is redrawn rather than only new rows, so both a replaced first page and
        // an appended page show up.
        this.adapter.notifyDataSetChanged();
        QuerySnapshot querySnapshot = this.snapshot;
        boolean dataEmpty = querySnapshot.isEmpty();
        // A full page means more may follow: with pageSize 20, a result of 20 documents gives
        // hasMore true, 13 gives false, and 0 gives dataEmpty true with hasMore false.
        boolean hasMore = querySnapshot.size() == userArtworkListFragment.pageSize;
        SwipeRecyclerView swipeRecyclerView = userArtworkListFragment.recyclerView;
        CommonUtils.checkNotNull(swipeRecyclerView);
        swipeRecyclerView.loadMoreFinish(dataEmpty, hasMore);
        return Unit.INSTANCE;
    }
}
