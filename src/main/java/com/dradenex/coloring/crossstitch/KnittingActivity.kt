/*
 * Hosts the cross-stitch play screen, with KnittingViewModel holding the game state. onCreate
 * inflates the binding and reads the picture path and sharing ids from the intent, then starts
 * loading the picture on the IO dispatcher. It also wires each button to a numbered
 * KnittingActivityClickListener and forwards each LiveData value to a numbered
 * KnittingEventHandler through observeEvent. Each stitch goes through onStitch, which records the
 * cell and asks the view model to push a level. It can draw a short fading mark, then queues a
 * success or failure sound through updateProgress. That sound queue keeps its count in
 * pendingCount and runs on the main-looper handler. saveWork and commitWork move the pattern and
 * the finished work between the view, storage and the view model, and addFavorite counts the work
 * as a community favorite in Firestore.
 */
package com.dradenex.coloring.crossstitch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.callbacks.AwaitBindingTask
import app.callbacks.KnittingActivityClickListener
import app.callbacks.KnittingEventHandler
import app.ads.AdManager
import com.dradenex.coloring.crossstitch.model.Work
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel
import com.facebook.appevents.i_2
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import app.callbacks.BaseActivity
import app.callbacks.hideBindingPage
import app.callbacks.showBindingPage
import app.callbacks.ColorBallAdapter as ColoringTask
import databinding.ActivityKnittingBinding
import app.dialogs.CollectCardsDialog
import app.dialogs.SettingDialog as GameSettingDialog
import app.dialogs.HelpDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import knitting.Symbols
import app.pixelart.SelectionHighlightDrawable as HighlightDrawable
import widget.SymbolDrawable

class KnittingActivity : BaseActivity(0) {

    companion object {
        @JvmField
        val DEFAULT_STATE = 0

        // Define a unique message ID
        private const val MESSAGE_PROGRESS_UPDATE = 1
        /**
         * Milliseconds a played sound stays counted in pendingCount; switchMode schedules the
         * decrement this long after it plays.
         */
        private const val MESSAGE_UPDATE_INTERVAL = 200L

        /**
         * Sound keys into soundIds, passed to updateProgress as pendingPoint and compared through
         * lastStatus.
         */
        private const val SOUND_SUCCESS = 1
        private const val SOUND_FAILURE = 2
    }

    /**
     * Set in onCreate before any view is touched; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: ActivityKnittingBinding

    /**
     * Review manager built in onCreate from the application context; reviewManager below lazily
     * creates its own instance on first use.
     */
    private var adManager: com.google.android.play.core.review.ReviewManager? = null
    /**
     * Holds a review flow handle; it stays null until code outside this class assigns it.
     */
    @JvmField var consentHelper: com.google.android.play.core.review.ReviewInfo? = null
    val reviewManager by lazy { com.google.android.play.core.review.ReviewManagerFactory.create(this) }

    /**
     * Main-looper handler created in onCreate: it clears busy on MESSAGE_PROGRESS_UPDATE and runs
     * the delayed sound posts of updateProgress.
     */
    lateinit var handler: Handler
    /**
     * While true, updateLabel leaves the label unchanged; it mirrors busyLive and is cleared by
     * the progress message.
     */
    @JvmField var busy = false
    internal var coloringTask: ColoringTask? = null

    @JvmField var rewardedAd: RewardedInterstitialAd? = null
    @JvmField var rewardedAdShowing = false

    // The one snackbar on show (card and prize tips), kept so the next tip replaces it
    var snackbar: com.google.android.material.snackbar.Snackbar? = null

    lateinit var analytics: FirebaseAnalytics

    val viewModel by viewModels<KnittingViewModel>()
    var timer: HighlightDrawable? = null
    @JvmField var soundPool: SoundPool? = null
    /**
     * Maps SOUND_SUCCESS and SOUND_FAILURE to the sample ids returned by SoundPool.load;
     * switchMode plays nothing for a key that is missing here.
     */
    @JvmField var soundIds: HashMap<Int, Int>? = null

    /**
     * Picks between the fading symbol animation in onStitch and a plain redraw.
     */
    @JvmField var animateCut = false
    /**
     * Sounds that are queued or played within the last MESSAGE_UPDATE_INTERVAL; updateProgress
     * adds one per accepted call and every switchMode run takes one back after 200 ms.
     */
    var pendingCount = 0
    private var lastProgress: ic.m_2? = null

    /**
     * coloringUid and coloringWid come from intent extras; joined as "uid_wid" they form the
     * Firestore document id and the local favorites key.
     */
    var coloringUid: String? = null
    var coloringWid: String? = null

    /**
     * Last path segment of the imgPath extra; while it is null the painting button does nothing.
     */
    private var imageName: String? = null

    @JvmField var shareEnabled = false
    // Failed rewarded-interstitial loads; after five, shareEnabled is no longer cleared for a retry
    @JvmField var shareInfoCount = 0

    private var workId = 0

    /**
     * Cells already stitched here; Point compares by x and y, so a repeated cell is ignored by
     * onStitch.
     */
    val cutPoints = HashSet<Point>()
    /**
     * When false, updateProgress queues no sound.
     */
    @JvmField var active = true
    /**
     * Sound key of the last sound played at once; queued sounds do not change it.
     */
    private var lastStatus = 1

    override fun getAdContainer(): ViewGroup {
        return binding.adContainer
    }

    /**
     * The fade mark is placed by scaling the cell to pattern units and mapping it to the screen.
     * With patternSize 20, point (3, 4) becomes (60, 80). At scale 2 the mark is a 40-pixel square
     * at the mapped corner.
     */
    fun onStitch(point: Point) {
        if (cutPoints.contains(point)) {
            return
        }
        cutPoints.add(point)
        // Launched in lifecycleScope, so pushLevel is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            viewModel.pushLevel()
        }
        if (animateCut) {
            val patternSize = binding.knittingView.patternSize
            val currentScale = binding.knittingView.currentScale
            val patternPoint = PointF((point.x * patternSize).toFloat(), (point.y * patternSize).toFloat())
            val screenPoint = binding.knittingView.mapToScreen(patternPoint)
            // Short fading symbol drawn over the stitched cell
            val drawable = SymbolDrawable()
            drawable.bitmap = binding.knittingView.selectTextBmp
            val size = patternSize * currentScale
            drawable.bounds = Rect(
                screenPoint.x.toInt(),
                screenPoint.y.toInt(),
                (screenPoint.x + size).toInt(),
                (size + screenPoint.y).toInt()
            )
            binding.knittingView.addDrawable(drawable)
            val onEnd = Runnable {
                binding.knittingView.removeDrawable(drawable)
            }
            // Alpha falls from 255 to (1 - 0.9) * 255, truncated to 25, over 250 ms; the drawable
            // is then removed so no faint mark stays.
            val animator = ValueAnimator.ofFloat(0f, 0.9f)
            animator.addUpdateListener {
                drawable.alpha = ((1f - it.animatedValue as Float) * 255).toInt()
                binding.knittingView.invalidate()
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd.run()
                }
            })
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 250L
            animator.start()
        } else {
            binding.knittingView.invalidate()
        }
        // The sound is chosen after the cell is recorded: the failure sound plays when the view
        // reports an error at this cell.
        if (binding.knittingView.hasError(point.x, point.y)) {
            updateProgress(SOUND_FAILURE)
        } else {
            updateProgress(SOUND_SUCCESS)
        }
    }

    /**
     * Returns at once when either id is null or the key is already in the community_favorites set.
     * Otherwise it increments the work's favorites field inside a Firestore transaction, waits for
     * it, and records the key in the local set.
     */
    suspend fun addFavorite(uid: String?, wid: String?) {
        try {
            if (uid == null || wid == null || i_2.f(this, "community_favorites").contains(uid + "_" + wid)) {
                return
            }
            val instance = FirebaseFirestore.getInstance()
            val reference = instance.collection("works").document(uid + "_" + wid)
            val task = instance.runTransaction { transaction ->
                transaction.update(reference, "favorites", FieldValue.increment(1))
                null
            }
            task.await()
            val key = uid + "_" + wid
            val favorites = i_2.f(this, "community_favorites")
            // The set is trimmed before the add: at 51 entries one is removed and the new one
            // added, so it holds at most 51 keys.
            if (favorites.size > 50) {
                favorites.remove(favorites.elementAt(0))
            }
            favorites.add(key)
            val editor = i_2.d(this).edit()
            editor.putStringSet("community_favorites", favorites)
            // commit writes synchronously; callers run this on the IO dispatcher.
            editor.commit()
        } catch (e: Exception) {
            Log.e("Knitting", e.message, e)
        }
    }

    fun redrawPattern() {
        binding.knittingView.invalidate()
    }

    /**
     * loadPattern runs on the IO dispatcher and its result is captured in savedId. onLoaded then
     * runs on the main thread, because it updates the view. The returned id is whatever
     * loadPattern gave.
     */
    suspend fun saveWork(
        screenShot: Bitmap,
        level: Int,
        cellSize: Int,
        status: Int,
        finished: BooleanArray?,
        stitches: ByteArray?,
        work: Work?
    ): Int {
        var savedId = -1
        withContext(Dispatchers.IO) {
            savedId = binding.knittingView.loadPattern(screenShot, level, cellSize, status, finished, stitches)
        }
        return withContext(Dispatchers.Main) {
            binding.knittingView.onLoaded(work, stitches, finished)
            savedId
        }
    }

    /**
     * Returns without saving when the view model has no work path.
     */
    suspend fun commitWork(status: Int) {
        var path = viewModel.workPath ?: return
        if (path.startsWith("file://", true) && !path.startsWith("file:///android_asset/", true)) {
            val dir = File(filesDir, "coloring_pattern")
            dir.mkdirs()
            val file = File(dir, System.currentTimeMillis().toString() + ".png")
            qe.b_2.v(File(path.substring(7)), file.absolutePath)
            path = file.toURI().toString()
            viewModel.workPath = path
        }
        val createTime = viewModel.startTimestamp
        val now = System.currentTimeMillis()
        // The view must already hold a loaded source bitmap; otherwise the !! throws.
        val width = binding.knittingView.src!!.width
        val height = binding.knittingView.src!!.height
        val work = Work(
            picPath = path,
            createTime = createTime,
            modifyTime = now,
            width = width,
            height = height,
            colorCount = status,
        )
        viewModel.bindWorkId(work)
        // Launched separately so that saving does not wait on the network call in addFavorite.
        lifecycleScope.launch(Dispatchers.IO) {
            addFavorite(coloringUid, coloringWid)
        }
    }

    fun showMistakes(count: Int) {
        binding.knittingView.showBadge(getString(R.string.mistake) + count)
    }

    /**
     * viewModel.reload always runs on the main thread, whatever dispatcher the caller is on.
     */
    suspend fun reloadState(normalMode: Boolean = false, reset: Boolean = false) {
        withContext(Dispatchers.Main) {
            viewModel.reload(normalMode, reset)
        }
    }

    fun closeLuckyWheel() {
        val knittingView = binding.knittingView
        knittingView.dismissWheel()
    }

    /**
     * Schedules this sound's pendingCount decrement 200 ms ahead. It then plays the sample on the
     * IO dispatcher at full volume on both channels, with priority 0, no loop and normal rate.
     */
    fun switchMode(pendingPoint: Int) {
        handler.postDelayed({
            pendingCount--
        }, MESSAGE_UPDATE_INTERVAL)
        lifecycleScope.launch(Dispatchers.IO) {
            soundIds?.get(pendingPoint)?.let { soundPool?.play(it, 1f, 1f, 0, 0, 1f) }
        }
    }

    /**
     * The first sound with an empty queue plays at once. Later calls are posted with growing
     * delays, so bursts of stitches are spaced out instead of overlapping.
     */
    fun updateProgress(pendingPoint: Int) {
        if (!active) {
            return
        }
        if (pendingCount <= 0) {
            pendingCount++
            switchMode(pendingPoint)
            lastStatus = pendingPoint
            return
        }

        // Drop repeats of the same sound once too many are queued; a large pattern (over 160x160
        // cells, as the level sizes count it) allows a longer queue
        val max = if (viewModel.getArea() > 25600) 16 else 8
        if (pendingCount > max && pendingPoint == lastStatus) {
            return
        }

        // On a small pattern, with pendingCount 1, the delay is 0 ms; with 3 it is 60 ms. On a
        // large one the same counts give 0 and 100 ms.
        val delayTime = if (viewModel.getArea() > 25600) (pendingCount - 1) * 50L else (pendingCount - 1) * 30L
        pendingCount++
        handler.postDelayed({
            switchMode(pendingPoint)
        }, delayTime)
    }

    /**
     * -2 shows the grid size and -1 shows the overall count; any other value indexes a symbol, so
     * it must be a valid index into the counts, the completed flags and Symbols.chars. With an
     * area of 100 and 30 remaining, -1 shows "70/100". A completed symbol shows only its required
     * count, and stateLive must already hold a value.
     */
    fun updateLabel(position: Int) {
        if (busy) {
            return
        }
        var content: String
        when (position) {
            -2 -> {
                content = viewModel.gridWidth.toString() + "/" + viewModel.gridHeight
                binding.knittingView.showRemaining("", content, false)
            }

            -1 -> {
                content = (viewModel.getArea() - viewModel.remaining).toString() + "/" + viewModel.getArea()
                binding.knittingView.showRemaining("", content, false)
            }

            else -> {
                content = viewModel.paintedCounts[position].toString() + "/" + viewModel.requiredCounts[position]
                val finished = viewModel.stateLive.value!!.completed[position]
                if (finished) {
                    content = viewModel.requiredCounts[position].toString()
                }
                binding.knittingView.showRemaining(Symbols.chars[position], content, finished)
            }
        }
    }

    /**
     * Plays the fade transition on leaving, matching the one set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
    }

    /**
     * After a finished game, back returns to normal mode instead of leaving, and marks the works
     * as changed. Otherwise an interstitial is shown with finish as its callback, and the activity
     * finishes directly when no ad is ready or it does not show.
     */
    override fun onBackPressed() {
        if (viewModel.gameFinished) {
            KnittingApp.worksChanged = true
            viewModel.gameFinished = false
            lifecycleScope.launch {
                reloadState(normalMode = true)
            }
            return
        }
        if (AdManager.getInstance().interstitialAd != null) {
            val showed = AdManager.getInstance().showInterstitial(this) { finish() }
            if (!showed) {
                finish()
            }
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that the entry transition uses the fade animations.
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
        super.onCreate(savedInstanceState)
        analytics = Firebase.analytics
        adManager = com.google.android.play.core.review.ReviewManagerFactory.create(
            (
                applicationContext ?: this
            )
        )
        binding = ActivityKnittingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Handles only MESSAGE_PROGRESS_UPDATE, which unlocks the view's animation and clears
        // busy; it returns false for any other message.
        handler = Handler(Looper.getMainLooper()) { message ->
            if (message.what == MESSAGE_PROGRESS_UPDATE) {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.knittingView.lockAnimation = false
                }
                busy = false
                true
            } else {
                false
            }
        }

        if (intent.getStringExtra("imgPath") != null) {
            imageName = intent.getStringExtra("imgPath")!!.substringAfterLast('/')
        }

        // The path is taken from the intent only while the view model has none, so a recreated
        // activity keeps the retained work and its load flags.
        if (intent.getStringExtra("imgPath") != null && viewModel.workPath == null) {
            viewModel.workPath = intent.getStringExtra("imgPath")!!
            viewModel.workId = intent.getIntExtra("wid", -1)
            // pendingLoad keeps its retained value once the game is finished.
            if (!viewModel.gameFinished) {
                viewModel.pendingLoad = intent.getBooleanExtra("new", false)
            }
            viewModel.share = intent.getBooleanExtra("share", false)
        }

        coloringUid = intent.getStringExtra("coloringUid")
        coloringWid = intent.getStringExtra("coloringWid")

        // Outline for the auto-move button: a 28dp square with 4dp corners, drawn with a 1dp
        // stroke.
        binding.autoMove.setStrokeWidth(resources.getDimension(R.dimen.dimen_1dp))
        binding.autoMove.setPath(
            Path().apply {
                addRoundRect(
                    RectF(
                        0F,
                        0F,
                        resources.getDimension(R.dimen.dimen_28dp),
                        resources.getDimension(R.dimen.dimen_28dp),
                    ),
                    resources.getDimension(R.dimen.dimen_4dp),
                    resources.getDimension(R.dimen.dimen_4dp),
                    Path.Direction.CW
                )
            }
        )
        // Each button passes its own code to KnittingActivityClickListener; paint and freeModeBtn
        // share code 12.
        binding.autoMove.setOnClickListener {
            KnittingActivityClickListener(this, 5).onClick(it)
        }
        binding.zoom.setOnClickListener {
            KnittingActivityClickListener(this, 8).onClick(it)
        }
        binding.zoomInButton.setOnClickListener {
            binding.knittingView.zoomIn {}
        }
        binding.zoomOutButton.setOnClickListener {
            binding.knittingView.resetZoom()
        }
        binding.undoButton.setOnClickListener {
            binding.knittingView.undo()
        }
        binding.redoButton.setOnClickListener {
            binding.knittingView.redo()
        }
        binding.protect.setOnClickListener(KnittingActivityClickListener(this, 11))
        binding.paint.setOnClickListener {
            KnittingActivityClickListener(this, 12).onClick(it)
        }
        binding.needleButton.setOnClickListener {
            KnittingActivityClickListener(this, 13).onClick(it)
        }
        binding.cutall.setOnClickListener {
            KnittingActivityClickListener(this, 0).onClick(it)
        }

        // The 3x3 painting's on/off pair and the next-cell target
        binding.selectModeBtn.setOnClickListener(KnittingActivityClickListener(this, 4))
        binding.freeModeBtn.setOnClickListener(KnittingActivityClickListener(this, 12))
        binding.targetButton.setOnClickListener(KnittingActivityClickListener(this, 10))
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.luckyWheelClose.setOnClickListener {
            closeLuckyWheel()
        }
        binding.luckyWheelRule.setOnClickListener {
            KnittingActivityClickListener(this, 3).onClick(it)
        }

        // Every observer is bound to this activity's lifecycle. finishedLive feeds two handler
        // kinds, 3 and 11. stateLive both refreshes the color list and feeds kind 2.
        observeEvent(viewModel.paintedPoint, 18)
        observeEvent(viewModel.progressLive, 10)
        viewModel.stateLive.observe(this) { binding.colorRecyclerView.adapter?.notifyDataSetChanged() }
        observeEvent(viewModel.stateLive, 2)
        observeEvent(viewModel.zoomLive, 5)
        observeEvent(viewModel.completeLive, 7)
        viewModel.canUndo.observe(this) { binding.undoButton.isEnabled = it }
        viewModel.canRedo.observe(this) { binding.redoButton.isEnabled = it }
        observeEvent(viewModel.finishedLive, 3)
        observeEvent(viewModel.finishedLive, 11)
        viewModel.paintingLive.observe(this) { binding.paint.isSelected = it }
        observeEvent(viewModel.paintingLive, 8)
        viewModel.zoomed.observe(this) { binding.zoom.isSelected = it }
        observeEvent(viewModel.levelLive, 9)
        viewModel.loadingLive.observe(this) { binding.knittingView.invalidate() }
        observeEvent(viewModel.hintLive, 13)
        observeEvent(viewModel.clickCountLive, 14)
        observeEvent(viewModel.pendingPointLive, 15)
        observeEvent(viewModel.milestoneLive, 16)
        observeEvent(viewModel.levelTipLive, 17)
        viewModel.busyLive.observe(this) { busy = it }
        observeEvent(viewModel.paintingCountLive, 21)
        observeEvent(viewModel.magicPoint, 19)
        observeEvent(viewModel.cardPoint, 1)
        observeEvent(viewModel.wheelPoint, 0)
        // Each display mode shows its stitched state: normal (0), half finished (1), finished (2).
        viewModel.displayMode.observe(this) { mode ->
            lifecycleScope.launch {
                when (mode) {
                    0 -> {
                        AwaitBindingTask(this@KnittingActivity)()
                        // brings back what half finish mode hides
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                        binding.toolbarLayout.visibility = View.VISIBLE
                    }
                    1 -> showBindingPage(this@KnittingActivity)
                    else -> hideBindingPage(this@KnittingActivity)
                }
                // Runs after the mode's branch, in the same coroutine, so the view is reset for
                // the new mode.
                binding.knittingView.resetView()
            }
        }
        viewModel.cancelled.observe(this) { if (it) finish() }

        binding.painting.setOnClickListener {
            if (imageName == null) {
                return@setOnClickListener
            }
            lifecycleScope.launch {
                reloadState(normalMode = true)
            }
        }

        var progressDialog: ProgressDialog? = null
        if (viewModel.workPath!!.startsWith("gs://", true)) {
            progressDialog = ProgressDialog(this).apply {
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                setMessage(getString(R.string.loading))
                setCancelable(true)
                isIndeterminate = true
                show()
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            app.callbacks.loadWorkPicture(this@KnittingActivity, kotlin.jvm.internal.Ref.ObjectRef<ProgressDialog?>().apply { element = progressDialog })
            withContext(Dispatchers.Main) {
                progressDialog?.dismiss()
            }
        }

        // Up to 16 sounds at once on the music stream; both samples are loaded here with priority
        // 1.
        soundPool = SoundPool.Builder()
            .setMaxStreams(16)
            .setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
            .build()
        soundIds = hashMapOf(
            SOUND_SUCCESS to soundPool!!.load(this, R.raw.fill_sound, 1),
            SOUND_FAILURE to soundPool!!.load(this, R.raw.fill_error_sound, 1)
        )
        // When no interstitial is shown, initAds runs at once; otherwise it runs from the ad's
        // callback.
        if (!AdManager.getInstance().showInterstitial(this) { initAds() }) {
            initAds()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        AdManager.getInstance()
        menuInflater.inflate(R.menu.knitting_menu_finished, menu)
        return true
    }

    /**
     * Detaches the listed observers registered with this owner and releases the sound pool.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.loadingLive.removeObservers(this)
        viewModel.magicPoint.removeObservers(this)
        viewModel.zoomLive.removeObservers(this)
        viewModel.canRedo.removeObservers(this)
        viewModel.finishedLive.removeObservers(this)
        viewModel.canUndo.removeObservers(this)
        viewModel.zoomed.removeObservers(this)
        viewModel.paintingLive.removeObservers(this)
        viewModel.completeLive.removeObservers(this)
        viewModel.paintingCountLive.removeObservers(this)
        viewModel.cardPoint.removeObservers(this)
        viewModel.wheelPoint.removeObservers(this)
        viewModel.stateLive.removeObservers(this)
        viewModel.busyLive.removeObservers(this)
        viewModel.levelLive.removeObservers(this)
        viewModel.clickCountLive.removeObservers(this)
        viewModel.pendingPointLive.removeObservers(this)
        viewModel.paintedPoint.removeObservers(this)
        viewModel.progressLive.removeObservers(this)
        viewModel.levelTipLive.removeObservers(this)
        viewModel.hintLive.removeObservers(this)
        soundPool?.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_collections -> {
                CollectCardsDialog().show(supportFragmentManager, "CollectCardsDialog")
            }

            // Finish mode reloads with reset and without normal mode.
            R.id.action_finish_mode -> {
                lifecycleScope.launch {
                    reloadState(normalMode = false, reset = true)
                }
            }

            // Half-finish mode reloads with both flags false and hides the system bars and the
            // toolbar, which display mode 0 shows again.
            R.id.action_half_finish_mode -> {
                lifecycleScope.launch {
                    reloadState()
                }
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                binding.toolbarLayout.visibility = View.GONE
            }

            R.id.action_help -> {
                HelpDialog().show(supportFragmentManager, "HelpDialog")
            }

            R.id.action_normal_mode -> {
                lifecycleScope.launch {
                    reloadState(normalMode = true)
                }
            }

            R.id.action_setting -> {
                GameSettingDialog().show(supportFragmentManager, "GameSettingDialog")
            }

            R.id.action_share -> {
                // shareWork runs on the IO dispatcher with this activity.
                lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.shareWork(this@KnittingActivity)
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Hands each value of [live] to the screen's observer callback [kind] (KnittingEventHandler). */
    private fun <T> observeEvent(live: LiveData<T>, kind: Int) {
        val handler = KnittingEventHandler(this, kind)
        live.observe(this) { handler(it) }
    }

    override fun onPause() {
        super.onPause()
        // Drops a pending progress message so that it cannot run while the activity is paused.
        handler.removeMessages(MESSAGE_PROGRESS_UPDATE)
    }

    override fun onResume() {
        super.onResume()
        // Each resume sends the message, so busy and the view's animation lock are cleared when
        // the screen is shown again.
        handler.sendEmptyMessage(MESSAGE_PROGRESS_UPDATE)
    }
}
