package coloring.gallery;

import com.dradenex.coloring.explore.UserArtworkListFragment;

import paging.PageLoadListener;
import refresh.RefreshListener;

/**
 * Gives the fragment's refresh and page-load callbacks a single listener object.
 */
public final class FragmentCallbacks implements RefreshListener, PageLoadListener {
    public final UserArtworkListFragment fragment;

    public FragmentCallbacks(UserArtworkListFragment userArtworkListFragment) {
        this.fragment = userArtworkListFragment;
    }
}
