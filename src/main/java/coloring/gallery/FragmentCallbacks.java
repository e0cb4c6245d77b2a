/*
 * Bridges the list's pull-to-refresh and load-more events to background page loads. Each event
 * launches a coroutine in the fragment's lifecycle scope on the IO dispatcher, which builds a
 * fresh page loader for the fragment and runs it.
 */
package coloring.gallery;

import com.dradenex.coloring.explore.UserArtworkListFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FragmentCallbacks implements SwipeRefreshLayout.OnRefreshListener, SwipeRecyclerView.LoadMoreListener {
    public final UserArtworkListFragment fragment;

    public FragmentCallbacks(UserArtworkListFragment userArtworkListFragment) {
        this.fragment = userArtworkListFragment;
    }

    /** Pull to refresh: the first page again, replacing the list. */
    @Override
    public void onRefresh() {
        // The lifecycle scope cancels the coroutine when the fragment's lifecycle is destroyed.
        // Each call starts its own coroutine, regardless of any that are still running.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, completion) -> new RefreshPageLoader(fragment).invoke(completion));
    }

    /** The list reached its end: the next page, appended. */
    @Override
    public void onLoadMore() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, completion) -> new NextPageLoader(fragment).invoke(completion));
    }
}
