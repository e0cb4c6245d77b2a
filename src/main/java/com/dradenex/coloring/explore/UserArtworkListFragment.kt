/*
 * Shows a pull-to-refresh, auto-paging list of artwork documents. onCreateView wires the views in
 * a fixed order: first the refresh layout and list, then item spacing and the ArtworkLoader
 * adapter, then a hand-built load-more footer. After that it turns on the refresh spinner and
 * starts the first page load on the IO dispatcher. Separate FragmentCallbacks instances receive
 * pull-to-refresh and load-more events, and buildArtworkQuery builds the Firestore query whose
 * page cap comes from pageSize.
 */
package com.dradenex.coloring.explore

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.layout.GlobalLayoutHandler
import com.dradenex.coloring.crossstitch.R
import coloring.gallery.ArtworkLoader
import coloring.gallery.FragmentCallbacks
import coloring.gallery.InitialPageLoader
import coloring.gallery.SpacingItemDecoration
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.widget.DefaultLoadMoreView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserArtworkListFragment : Fragment() {

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun buildArtworkQuery(fragment: UserArtworkListFragment): Query {
            return FirebaseFirestore.getInstance()
                .collection("works")
                .limit(fragment.pageSize.toLong())
                .orderBy("updateTime", Query.Direction.DESCENDING)
        }
    }

    @JvmField val pageSize = 60

    /**
     * These three lateinit fields are set only in onCreateView, so reading them before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ArtworkLoader
    lateinit var recyclerView: SwipeRecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.common_swipe_list_layout, container, false)

        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout)
        swipeRefreshLayout.setColorSchemeResources(R.color.blue_700)
        swipeRefreshLayout.setOnRefreshListener(FragmentCallbacks(this))
        recyclerView = root.findViewById(R.id.recyclerView)

        swipeRefreshLayout.visibility = View.VISIBLE
        recyclerView.setHasFixedSize(true)
        // Rounds 8 dp to whole pixels, and activity!! throws if the fragment is detached. At
        // density 2.0, 8*2+0.5 = 16.5 truncates to 16 px, and the decoration gets half of that
        // rounded, (16/2+0.5) = 8.5, so 8 px.
        val px = (8 * activity!!.resources.displayMetrics.density + 0.5f).toInt()
        recyclerView.addItemDecoration(SpacingItemDecoration((px / 2f + 0.5).toInt()))
        adapter = ArtworkLoader(this, requireContext())
        recyclerView.adapter = adapter
        recyclerView.setAutoLoadMore(true)
        // Builds the footer by hand: inflates the load-more layout into it only if it is missing and
        // wires its progress bar and message views, which the view needs before it is attached.
        val defaultLoadMoreView: DefaultLoadMoreView =
            DefaultLoadMoreView(recyclerView.getContext(), null)
        defaultLoadMoreView.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        defaultLoadMoreView.setGravity(Gravity.CENTER)
        defaultLoadMoreView.setVisibility(View.GONE)
        // Minimum footer height of 60 dp rounded to pixels: at density 3.0, 3*60+0.5 = 180.5
        // truncates to 180 px. The footer also starts GONE.
        defaultLoadMoreView.setMinimumHeight((defaultLoadMoreView.getResources().getDisplayMetrics().density * 60f + 0.5).toInt())
        if (defaultLoadMoreView.findViewById<View>(R.id.progress_bar) == null) {
            View.inflate(
                defaultLoadMoreView.getContext(),
                R.layout.x_recycler_view_load_more,
                defaultLoadMoreView
            )
        }
        // The view's own constructor has already found its progress bar and message.
            defaultLoadMoreView.findViewById<View>(
                R.id.progress_bar
            ) as ProgressBar
            defaultLoadMoreView.findViewById<View>(
                R.id.tv_load_more_message
            ) as TextView
        // The footer is registered as its own click listener.
        defaultLoadMoreView.setOnClickListener(defaultLoadMoreView)
        recyclerView.addFooterView(defaultLoadMoreView)
        recyclerView.setLoadMoreView(defaultLoadMoreView)
        // This is a second FragmentCallbacks, separate from the refresh one, and it is the
        // listener the list calls when auto load-more triggers at the end of the list.
        recyclerView.setLoadMoreListener(FragmentCallbacks(this))

        // The spinner is turned on before the first load is launched, so the list opens already in
        // the refreshing state.
        swipeRefreshLayout.setRefreshing(true)

        // lifecycleScope follows the fragment's lifecycle, so this job is cancelled when the
        // fragment is destroyed. The loader is built and invoked on the IO dispatcher, not the
        // main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            InitialPageLoader(this@UserArtworkListFragment)()
        }

        // A one-slot array starting at DEFAULT_FLAG gives the layout handler a value it can change
        // in place across repeated global-layout callbacks.
        val flag = intArrayOf(DEFAULT_FLAG)
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
            GlobalLayoutHandler(4, flag, this)
        )

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
