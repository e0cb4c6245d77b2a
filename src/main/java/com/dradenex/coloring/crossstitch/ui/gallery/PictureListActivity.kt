/*
 * Loads the group on an IO coroutine, then on the main thread fills the header texts and the
 * two-column picture grid, and keeps isFlat in step with the stored unlock state through a
 * LiveData observer. The views are looked up once in onCreate and held in a LayoutViews, so every
 * later step reads them through binding. A back press after layout, with no flight running, starts
 * applyLayout(false) instead of closing. The cover flight's animator shares the start rectangle
 * with its update and end listeners through Ref holders.
 */
package com.dradenex.coloring.crossstitch.ui.gallery

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.billing.flow.FlowSupplier
import app.binding.LayoutViews
import app.dispatch.DispatchLambda
import binding.BindingAdapters
import app.gallery.FloatingImageAnimatorListener
import app.gallery.ImageFadeUpdateListener
import app.gallery.LayoutWidthListener
import app.gallery.PictureClickHandler2
import app.gallery.PictureListAdapter
import app.ui2.ClickHandler2
import app.share.BaseActivity
import coil.load
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.model.Group
import com.dradenex.coloring.crossstitch.ui.view.FloatingImageView
import com.dradenex.coloring.crossstitch.ui.view.InterceptCoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pixelart.InterceptListener

/**
 * The picture grid of one group (extra "id"), opened from a group cover: the cover grows from the
 * tapped view's place ("left", "top", "width", "height") into the header. In an open group
 * ("flat": free, unlocked or VIP) a tap opens the picture; otherwise a bar offers to unlock it.
 */
class PictureListActivity : BaseActivity(5), InterceptListener {

    /**
     * Scoped to this activity by viewModels, so it outlives configuration changes.
     */
    val viewModel: PictureListViewModel by viewModels()
    /**
     * Set in onCreate; reading binding before that throws UninitializedPropertyAccessException.
     */
    lateinit var layoutViews: LayoutViews
    val binding: LayoutViews get() = layoutViews
    lateinit var adapter: PictureListAdapter

    /**
     * Null until the background load finds the group; groupCount reads 0 until then and 1 after.
     */
    var group: Group? = null
    var groupId = 0
    /**
     * First set from isUnlocked, then updated by the observer on each emission of the stored
     * state.
     */
    var isFlat = false
    var lastClickTime = 0L
    /**
     * Starts true, so a back press before any flight has run falls through to the default
     * behaviour.
     */
    var isTransitioning = true
    /**
     * A plain field for Java callers; applyLayout sets it true and clears it right after an
     * entering flight starts, while an exit flight leaves it true.
     */
    @JvmField var interceptTouchEvents = true
    var isBottomBarHidden = false
    /**
     * While false, onBackPressed uses the default back handling.
     */
    var laidOut = false
    /**
     * The width that applyLayout uses as the cover's end width.
     */
    var pageWidth = 0
    var pageHeight = 0
    /**
     * Reads the adapter, so it throws if called before onCreate has set it.
     */
    val itemCount: Int get() = adapter.itemCount
    val groupCount: Int get() = if (group == null) 0 else 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an "id" extra the id is 0, and findGroup then decides whether anything loads.
        groupId = intent.getIntExtra("id", 0)
        // Inflated with no parent; setContentView below attaches the root.
        val root = LayoutInflater.from(this).inflate(R.layout.activity_picture_list, null) as FrameLayout
        // The views are passed by position, so this order must match the LayoutViews constructor.
        layoutViews = LayoutViews(
            root,
            root.findViewById<FloatingImageView>(R.id.picture_list_floating),
            root.findViewById<AppBarLayout>(R.id.picture_list_app_bar),
            root.findViewById(R.id.picture_list_cover),
            root.findViewById<TextView>(R.id.picture_list_title),
            root.findViewById<LinearLayout>(R.id.picture_list_unlock_bar),
            root.findViewById<AppCompatImageView>(R.id.picture_list_bean),
            root.findViewById<InterceptCoordinatorLayout>(R.id.picture_list_coordinator),
            root.findViewById(R.id.picture_list_divider),
            root.findViewById<TextView>(R.id.picture_list_subtitle),
            root.findViewById<TextView>(R.id.picture_list_caption),
            root.findViewById<TextView>(R.id.picture_list_price),
            root.findViewById<RecyclerView>(R.id.picture_list),
            root.findViewById<Toolbar>(R.id.picture_list_toolbar),
            root.findViewById<CollapsingToolbarLayout>(R.id.picture_list_collapsing)
        )
        setContentView(root)
        // Makes the toolbar the action bar, so supportActionBar below and the title set after
        // loading go to it.
        setSupportActionBar(binding.toolbarView as Toolbar)
        // The up arrow's click is routed to onBackPressed, so it takes the same path as the back
        // key.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (binding.toolbarView as Toolbar).setNavigationOnClickListener { onBackPressed() }
        (binding.nestedView as InterceptCoordinatorLayout).setListener(this)
        (binding.extraView as AppCompatImageView).load(intent.getStringExtra("cover"))
        (binding.root as AppCompatImageView).load(intent.getStringExtra("cover"))

        // Each picture tap goes to PictureClickHandler2 together with this activity and the group
        // id.
        adapter = PictureListAdapter(viewModel)
        adapter.itemClick = PictureClickHandler2(this, groupId)
        val list = binding.actionView as RecyclerView
        // Two columns of varying height, filled top to bottom.
        list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        list.adapter = adapter
        // The unlock bar's click uses ClickHandler2 kind 3, which reaches the group through
        // groupProvider.
        binding.linearContainer.setOnClickListener(ClickHandler2(groupId, 3, this))
        binding.iconView.viewTreeObserver.addOnGlobalLayoutListener(LayoutWidthListener(0, this, Ref.IntRef()))

        // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed; if no
        // group has this id it returns early, leaving group null, isFlat false and the header
        // unfilled.
        lifecycleScope.launch(Dispatchers.IO) {
            val found = viewModel.findGroup(groupId) ?: return@launch
            val pictures = viewModel.loadPictures(found)
            val open = viewModel.isUnlocked(found)
            // Views and fields are touched only after switching back to the main thread.
            withContext(Dispatchers.Main) {
                group = found
                isFlat = open
                supportActionBar?.title = found.displayName(this@PictureListActivity)
                binding.titleView.text = found.displayName(this@PictureListActivity)
                // For a group of size 24 this reads "24 " followed by the pictures string.
                binding.subtitleView.text = "${found.size} ${getString(R.string.pictures)}"
                binding.footerView.text = found.price.toString()
                adapter.submitList(pictures)
                // The unlock bar follows the group's state: shown while locked, slid away once unlocked.
                BindingAdapters.toLiveData(FlowSupplier(viewModel.gameStateRepository.store.observeValue("group_${found.id}"), 6))
                    .observe(this@PictureListActivity) { unlocked ->
                        isFlat = unlocked as Boolean || found.price <= 0
                        // Runs on each emission with the new state: a stored unlock or a price of
                        // 0 gives true, while a price of 30 with no stored unlock gives false.
                        DispatchLambda(this@PictureListActivity, 22).invoke(isFlat)
                    }
            }
        }
    }

    /** Where the unlock click (ClickHandler2 kind 3) looks up the group by its id. */
    val groupProvider: PictureListViewModel get() = viewModel

    /** Runs the cover's flight between the tapped place and the header: in when [entering], else out. */
    fun applyLayout(entering: Boolean) {
        // True only when the launcher passed a positive "width", that is, the tapped view's
        // bounds.
        val animTopImg = Ref.BooleanRef()
        animTopImg.element = intent.getIntExtra("width", 0) > 0
        // Ref holders let the listeners read and change these values while the flight runs.
        val startLeft = Ref.IntRef().apply { element = intent.getIntExtra("left", 0) }
        val startTop = Ref.IntRef().apply { element = intent.getIntExtra("top", 0) }
        val startWidth = intent.getIntExtra("width", 0)
        val startHeight = intent.getIntExtra("height", 0)
        val header = binding.appBar
        // With a header 600 px tall and a start height of 200 px, the cover grows by 400 px.
        val diffHeight = Ref.FloatRef().apply { element = (header.height - startHeight).toFloat() }
        interceptTouchEvents = true
        isTransitioning = true
        // Progress runs from 0 to 1 over 300 ms; the listeners map it to position and size.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300L
        // Offsets are measured from the start rectangle: startLeft 40 gives -40, and pageWidth
        // 1080 with startWidth 300 gives a width change of 780.
        animator.addUpdateListener(
            ImageFadeUpdateListener(
                entering, animTopImg, this, startLeft, -startLeft.element.toFloat(), startTop,
                -startTop.element.toFloat(), startWidth, (pageWidth - startWidth).toFloat(), startHeight,
                diffHeight, binding.linearContainer.height
            )
        )
        // Receives the same direction flag and animTopImg to act when the flight ends.
        animator.addListener(FloatingImageAnimatorListener(this, animTopImg, entering))
        animator.start()
        // start returns at once, so while entering touches stop being intercepted as soon as the
        // flight begins; an exit flight keeps them intercepted.
        if (entering) interceptTouchEvents = false
    }

    /** The exit flight has ended: the screen closes. */
    fun onExitDone() {
        // Calls the superclass's finish directly to end the activity.
        super.finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Once laid out and with no flight running, back starts the exit flight instead of
        // closing; otherwise it falls back to the default handling.
        if (laidOut && !isTransitioning) applyLayout(false) else super.onBackPressed()
    }
}
