/*
 * Reacts to global layout passes by sizing a screen for its measured width, with kind choosing the
 * screen: 0 a picture page in PictureListActivity, 1 user pictures, 2 the home list, 3 the work
 * list, and any other value a user artwork grid. Each branch keeps the last seen width in a
 * mutable holder shared with the caller and does its work only when the width changes, so repeated
 * passes at one width do nothing. The home branch reads the two promotion flags that
 * CheckInstalledAppsCoroutine writes into AppGlobals.
 */
package app.gallery

import android.graphics.Point
import android.util.Log
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import coloring.gallery.GallerySpanSizeLookup
import com.applovin.impl.a.a.c_2
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.model.Category
import com.dradenex.coloring.crossstitch.model.Group
import com.dradenex.coloring.crossstitch.model.Picture
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity
import com.dradenex.coloring.crossstitch.ui.gallery.UserPicturesFragment
import com.dradenex.coloring.crossstitch.ui.home.HomeFragment
import com.dradenex.coloring.explore.UserArtworkListFragment
import data.GallerySection
import app.ui2.DiffCallback
import app.session.ActionHandler
import app.ui.picklist.HomeListAdapter
import app.ui.picklist.PictureActionHandler
import app.ui.picklist.PictureClickListener
import kotlin.jvm.internal.Ref
import app.share.GroupClickListener
import app.observers.CallbackObserver
import config.AppGlobals.dpToPx
import config.AppGlobals.houseAdsEnabled as showColoringBook
import config.AppGlobals.promoteCrossStitch as showKnittingGames
import app.mywork.tasks.WorkListFragment

/**
 * target and extra are cast per branch. In kinds 0 to 3 extra is the IntRef width holder and
 * target the screen; in the fallback their roles swap.
 */
class LayoutWidthListener(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Takes the holder first and the fragment second, as the fragment branches 1 to 3 expect.
     */
    constructor(extra: Ref.IntRef, target: Fragment, kind: Int) : this(kind, target, extra)

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val it = extra as Ref.IntRef
                val activity = target as PictureListActivity
                val binding = activity.binding
                Log.d(
                    "Knitting",
                    "root width----------------" + binding.iconView.width + ":" + binding.iconView.height
                )
                // An unmeasured view reports zero; returning before storing the width leaves the
                // holder as it was, so a later pass still sees a change.
                if (binding.iconView.width == 0) {
                    return
                }
                if (it.element != binding.iconView.width) {
                    it.element = binding.iconView.width

                    val pt = Point(
                        binding.iconView.width,
                        binding.iconView.height
                    )

                    // landscape or wide roots get a bounded page size
                    if (pt.x >= pt.y || pt.x >= dpToPx(480)) {
                        // Working in dp, an 800x600 root is bounded because x >= y, and y stays
                        // min(600, 960) = 600. A 1000x1200 root is bounded because x >= 480, and y
                        // becomes min(960, 960) = 960.
                        if (pt.y < dpToPx(640)) {
                            pt.y = Math.min(
                                pt.y,
                                2 * dpToPx(480)
                            )
                        } else {
                            pt.y = Math.min(
                                pt.y * 4 / 5.toInt(),
                                2 * dpToPx(480)
                            )
                        }
                        // Width becomes half the height but never below 280dp: 600 gives 300 and
                        // 960 gives 480. The result is a portrait page.
                        pt.x = Math.max(
                            pt.y / 2,
                            dpToPx(280)
                        )

                        // nestedView is resized only in the bounded case; otherwise the page keeps
                        // the icon view's raw size.
                        val lp = binding.nestedView
                            .layoutParams as FrameLayout.LayoutParams
                        lp.width = pt.x
                        lp.height = pt.y
                    }

                    // The activity gets the page size on every width change, bounded or not.
                    activity.pageWidth = pt.x
                    activity.pageHeight = pt.y
                    // applyLayout(true) runs once per activity, while later width changes only
                    // update pageWidth and pageHeight.
                    if (!activity.laidOut) {
                        activity.applyLayout(true)
                        activity.laidOut = true
                    }
                }
            }
            1 -> {
                val userWidthInPX = extra as Ref.IntRef
                val fragment = target as UserPicturesFragment
                if (userWidthInPX.element != fragment.binding!!.list.width) {
                    val itemWidth = dpToPx(180)
                    userWidthInPX.element = fragment.binding!!.list.width
                    // One column for each 180dp of list width, with at least two. A 600dp list
                    // gives 3 columns and a 300dp list gives 2.
                    val spanCount = Math.max(
                        userWidthInPX.element / itemWidth,
                        2
                    )
                    // A new adapter, observer and add-button listener are created on each width
                    // change.
                    val adapter = MyPicAdapter(
                        DiffCallback(
                            9
                        )
                    )
                    adapter.onItemClick = ClickKindHandler.GROUP_CLICK
                    adapter.onItemMoreClick = ClickKindHandler.WORK_CLICK
                    fragment.binding!!.list.adapter = adapter

                    (fragment.binding!!.list
                        .layoutManager as StaggeredGridLayoutManager)
                        .spanCount = spanCount

                    // The observation is tied to the fragment's view lifecycle owner.
                    fragment.viewModel.value.pictureList.observe(
                        fragment.viewLifecycleOwner,
                        CallbackObserver(
                            18,
                            ActionHandler(
                                16,
                                fragment, adapter
                            )
                        )
                    )
                    fragment.binding!!.addButton.setOnClickListener(
                        c_2(
                            fragment, 12
                        )
                    )
                }
            }
            2 -> {
                val it = extra as Ref.IntRef
                val fragment = target as HomeFragment
                // The width is stored before the zero check, so a zero width is recorded and then
                // skipped; the adapter is only built for a positive width.
                if (it.element != fragment.binding!!.recyclerView.width) {
                    it.element = fragment.binding!!.recyclerView.width
                    if (it.element <= 0) {
                        return
                    }

                    // The adapter is given the width at build time, so each width change rebuilds
                    // it.
                    val adapter = HomeListAdapter(
                        fragment.binding!!.recyclerView.width,
                        PictureClickListener(
                            fragment
                        ),
                        GroupClickListener(
                            fragment, 2
                        ),
                        PictureClickListener(
                            fragment
                        ),
                        PictureActionHandler(fragment, 2)
                    )
                    fragment.binding!!.recyclerView.adapter = adapter

                    val homeViewModel = fragment.viewModel.value
                    // the two leading sections rotate with the number of days the app was opened
                    val index =
                        KnittingApp.instance.getSharedPreferences("cross_stitch", 0)
                            .getInt("open_days", 0)
                    // The first section shows three consecutive editor pictures. With open_days
                    // 20, 20 % 18 = 2 and the base is 6, giving ids 100006 to 100008 and files
                    // editor07 to editor09. Across all days the files range over editor01 to
                    // editor54.
                    val sections = arrayOf(
                        GallerySection(
                            -1,
                            "",
                            pictures = listOf(
                                Picture(
                                    10_0000 + index % 18 * 3,
                                    "editor/editor${(index % 18 * 3 + 1).toString().padStart(2, '0')}.jpg"
                                ),
                                Picture(
                                    10_0000 + index % 18 * 3 + 1,
                                    "editor/editor${(index % 18 * 3 + 2).toString().padStart(2, '0')}.jpg"
                                ),
                                Picture(
                                    10_0000 + index % 18 * 3 + 2,
                                    "editor/editor${(index % 18 * 3 + 3).toString().padStart(2, '0')}.jpg"
                                )
                            )
                        ),
                        GallerySection(
                            -2,
                            "",
                            pictures = mutableListOf<Picture>().apply {
                                // newIndex selects which picture to take from each group. With
                                // index 20 and a group of size 12, the call at 235 takes picture
                                // 20 % 12 = 8.
                                val newIndex = index % 30
                                Log.d(
                                    "Knitting",
                                    "createFreePictures=======$newIndex"
                                )
                                // Groups are pooled from every category whose id is not the same
                                // object as Category.COLORING.
                                val groups = mutableListOf<Group>()
                                for (category in homeViewModel.categories) {
                                    if (category.id !== Category.COLORING) {
                                        category.pictures?.apply { groups.addAll(this) }
                                    }
                                }
                                (0 until 9).forEach {
                                    // Nine picks cycle through the pooled groups from index %
                                    // size, wrapping around, so fewer than nine groups means some
                                    // groups repeat. An empty pool makes the modulo divide by zero
                                    // and throw.
                                    val group =
                                        groups[(index + it) % groups.size]
                                    add(group.getPicture(newIndex % group.size))
                                }
                            }
                        )
                    )

                    // The resulting order is the two generated sections, then the view model's
                    // categories, then any promotion entries.
                    val sectionList =
                        arrayListOf(*sections).apply {
                            addAll(
                                homeViewModel.categories
                            )
                        }

                    if (showKnittingGames) {
                        sectionList.apply {
                            val button = GallerySection(
                                -3,
                                "com.example.crossstitch"
                            )
                            // The knitting entry is inserted at position 5 only when more than
                            // five sections exist; otherwise it is left out.
                            if (size > 5) {
                                add(5, button)
                            }
                        }
                    }
                    // Both promotion entries use id -3 and are told apart by their package-name
                    // title. This one is always appended last when its flag is set.
                    if (showColoringBook) {
                        sectionList.apply {
                            add(
                                GallerySection(
                                    -3,
                                    "com.example.coloringbook"
                                )
                            )
                        }
                    }
                    // submitList gets a fresh list on each width change.
                    adapter.submitList(sectionList)
                }
            }
            3 -> {
                val userWidthInPX = extra as Ref.IntRef
                val fragment = target as WorkListFragment
                // The width is measured on listContainer, but the span count is applied to list.
                if (userWidthInPX.element != fragment.binding!!.listContainer.width) {
                    val itemWidth = dpToPx(180)
                    userWidthInPX.element = fragment.binding!!.listContainer.width
                    val spanCount = Math.max(
                        userWidthInPX.element / itemWidth,
                        2
                    )
                    // The fragment's existing adapter is reattached rather than replaced.
                    fragment.binding!!.list.adapter = fragment.adapter
                    (fragment.binding!!.list
                        .layoutManager as StaggeredGridLayoutManager)
                        .spanCount = spanCount
                }
            }
            else -> {
                // The fragment comes from extra here, and the width holder is the first element of
                // the IntArray target.
                val fragment = extra as UserArtworkListFragment
                val userInfo = target as IntArray
                if (userInfo[0] != fragment.recyclerView.width) {
                    userInfo[0] = fragment.recyclerView.width
                    // 180dp is converted by hand from display density, adding 0.5 to round to the
                    // nearest pixel.
                    val itemWidth =
                        (180F * fragment.activity!!.resources.displayMetrics.density + 0.5F).toInt()
                    // The span count is clamped to 2 to 3: a 400dp grid gives 2, while 540dp and
                    // 900dp both give 3.
                    val spanCount = Math.min(
                        Math.max(
                            userInfo[0] / itemWidth,
                            2
                        ),
                        3
                    )
                    // Each width change installs a new GridLayoutManager, and its span lookup is
                    // bound to that same manager.
                    val layoutManager = GridLayoutManager(fragment.activity, spanCount)
                    layoutManager.spanSizeLookup =
                        GallerySpanSizeLookup(
                            fragment,
                            layoutManager
                        )
                    fragment.recyclerView.layoutManager =
                        layoutManager
                }
            }
        }
    }
}
