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
import paging.LoadMoreIndicator;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import util.CommonUtils;

/**
 * Applies one fetched page to the list: stops the refresh spinner, redraws the rows and updates
 * the load-more footer.
 */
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
        ArtworkResultUpdateAction artworkResultUpdateAction = (ArtworkResultUpdateAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        artworkResultUpdateAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean isRefreshing = this.refreshing;
        UserArtworkListFragment userArtworkListFragment = this.fragment;
        if (isRefreshing) {
            SwipeRefreshLayout swipeRefreshLayout = userArtworkListFragment.swipeRefreshLayout;
            // This throws if the fragment's view is gone, so the action must run while the layout
            // exists.
            CommonUtils.checkNotNull(swipeRefreshLayout);
            swipeRefreshLayout.setRefreshing(false);
        }
        this.adapter.notifyDataSetChanged();
        QuerySnapshot querySnapshot = this.snapshot;
        boolean dataEmpty = querySnapshot.isEmpty();
        // Only a full page means more may follow. With a page size of 20, getting 20 back allows
        // another load, while 15 ends paging.
        boolean hasMore = querySnapshot.size() == userArtworkListFragment.pageSize;
        SwipeRecyclerView swipeRecyclerView = userArtworkListFragment.recyclerView;
        CommonUtils.checkNotNull(swipeRecyclerView);
        // These three flags are set before the footer is updated, so the view state and the footer
        // agree.
        swipeRecyclerView.e1 = false;
        swipeRecyclerView.g1 = dataEmpty;
        swipeRecyclerView.h1 = hasMore;
        LoadMoreIndicator loadMoreIndicator = swipeRecyclerView.i1;
        if (loadMoreIndicator != null) {
            DefaultLoadMoreView defaultLoadMoreView = (DefaultLoadMoreView) loadMoreIndicator;
            if (hasMore) {
                // 4 is INVISIBLE, so the footer keeps its space while more pages remain.
                defaultLoadMoreView.setVisibility(4);
            } else {
                defaultLoadMoreView.setVisibility(0);
                View view = defaultLoadMoreView.a;
                TextView textView = defaultLoadMoreView.b;
                // 8 hides the footer's first view and 0 shows its text. An empty result shows the
                // empty-data message, otherwise the no-more message.
                if (dataEmpty) {
                    view.setVisibility(8);
                    textView.setVisibility(0);
                    textView.setText(R.string.x_recycler_data_empty);
                } else {
                    view.setVisibility(8);
                    textView.setVisibility(0);
                    textView.setText(R.string.x_recycler_more_not);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
