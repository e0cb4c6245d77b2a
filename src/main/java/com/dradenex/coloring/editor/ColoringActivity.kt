/*
 * Hosts the coloring editor: onCreate wires the toolbar, color pager and DrawingView, settles a
 * work id and template, and starts background coroutines that fetch the template and load the
 * drawing. loadDrawing decodes a gzip stream of 16-bit values into a 2048×2048 index bitmap,
 * derives a clamped size value per index from a downscaled copy, and hands both to the
 * DrawingView. Undo and redo move through the DrawingView's edit history with its historyIndex
 * cursor. Back and done hand saving to coroutines on a single-thread dispatcher that onCreate
 * creates and onDestroy closes, and the ad manager decides when continueAfterAd runs.
 */
package com.dradenex.coloring.editor

import app.share.ColoringAdListener
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ViewFlipper
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.BaseActivity
import app.session.ActionHandler
import callbacks.LayoutListener
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.ui.LoadDataProgressView
import com.google.firebase.storage.FirebaseStorage
import com.saeed.infiniteflow.lib.FinitePagerContainer
import app.callback.HistoryListener
import app.callback.LoadFailureHandler
import app.callback.TemplateCheckFunction
import app.callback.ViewModelInitializer
import app.callback.ViewModelObserver
import app.callback.backPressSaveCoroutine
import app.callback.doneSaveCoroutine
import app.callback.LoadFailureCoroutine
import app.callback.TemplateFallbackCoroutine
import app.callback.applyFinalTemplate
import app.callback.templateLoadedCoroutine
import app.callback.viewModelInitCoroutine
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.ads.AdManager
import app.observers.CallbackObserver
import pager.PagerTransformer
import app.ui2.ClickHandler
import app.ui2.ColorPagerAdapter
import scopes.ActivityScopes
import binding.BindingAdapters
import templates.FilePaths
import templates.StorageManager
import templates.TemplateEntry
import works.WorkRegistry

/**
 * Editing screen; its state lives partly here and partly in ColoringViewModel and the DrawingView.
 */
class ColoringActivity : BaseActivity(3) {
    companion object {
        // Java callers read these statics only to load the class; their value is unused.
        const val DEFAULT_STATE = 0
        const val DEFAULT_MODE = 0
        const val DEFAULT_INDEX = 0

        /** Fetches the template if needed, then loads the drawing (Java callers pass the continuation). */
        @JvmStatic
        suspend fun awaitTemplateLoad(activity: ColoringActivity, entry: TemplateEntry) = activity.fetchTemplate(entry)
    }

    /**
     * The delegate keeps the same ColoringViewModel across configuration changes, which is why a
     * recreated activity can take its wid from there.
     */
    val viewModel: ColoringViewModel by viewModels()
    lateinit var drawingView: DrawingView
    lateinit var colorPicker: View
    var pagerAdapter: ColorPagerAdapter? = null
    lateinit var undoButton: ImageButton
    lateinit var redoButton: ImageButton
    var dropperButton: ImageButton? = null
    lateinit var progressView: LoadDataProgressView
    @JvmField var bottomFlipper: ViewFlipper? = null
    var toolbar: View? = null
    /**
     * A single thread for the save coroutines, so back and done saves run on the same thread
     * rather than in parallel on the IO pool.
     */
    @JvmField var ioDispatcher: ExecutorCoroutineDispatcher? = null
    @JvmField var template: FilePaths? = null
    var touchX = 0f
    var touchY = 0f
    @JvmField var pendingIndex = 0
    var startTime = 0L
    @JvmField var lastActionTime = 0L

    override fun getAdContainer(): ViewGroup = findViewById(R.id.adViewContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coloring)

        toolbar = findViewById(R.id.toolbar)

        undoButton = findViewById(R.id.action_undo)
        undoButton.isEnabled = false
        redoButton = findViewById(R.id.action_redo)
        redoButton.isEnabled = false
        dropperButton = findViewById(R.id.action_tip)

        bottomFlipper = findViewById(R.id.bottom_vp)

        drawingView = findViewById(R.id.surfaceView)

        // When the intent carries no wid, the view model's wid is used next, and only then a new
        // one is built.
        val name = intent.getStringExtra("name")
        var wid = intent.getStringExtra("wid")
        colorsUrl = intent.getStringExtra("colorsUrl")
        val uid = intent.getStringExtra("coloringUid")
        val worksWid = intent.getStringExtra("coloringWid")

        if (wid == null) wid = viewModel.wid
        if (wid == null) {
            // For example, uid "u1" with worksWid "w9" gives "C_u1_w9"; if either is missing the
            // id is "C" followed by the current time in milliseconds.
            wid = if (uid != null && worksWid != null) "C_${uid}_${worksWid}" else "C${System.currentTimeMillis()}"
        }
        viewModel.wid = wid

        Log.d("Knitting", "template name0==============$name")
        // A missing "name" extra makes the elvis branch below close the activity before any view
        // beyond the toolbar buttons is set up.
        name?.let {
            template = FilePaths(wid, it)
            WorkRegistry.register(wid)
            val viewPager = findViewById<ViewPager2>(R.id.viewpager2)
            viewPager.offscreenPageLimit = 3
            pagerAdapter = ColorPagerAdapter(viewModel)
            viewPager.adapter = pagerAdapter
            findViewById<ImageButton>(R.id.custom_color_btn).setOnClickListener(
                ClickHandler(10, viewPager, this)
            )

            // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT, so the bottom panel
            // slides vertically in portrait and horizontally otherwise.
            if (resources.configuration.orientation == 1) {
                bottomFlipper!!.inAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in)
                bottomFlipper!!.outAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out)
            } else {
                bottomFlipper!!.inAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left_in)
                bottomFlipper!!.outAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left_out)
            }
            val finitePagerContainer = findViewById<FinitePagerContainer>(R.id.pager_container)
            finitePagerContainer.setPagerTransformer(PagerTransformer())
            pagerAdapter!!.clickListener = HistoryListener(this)

            colorPicker = findViewById(R.id.pickerView)
            // The picker starts disabled and fully transparent; the DrawingView gets the reference
            // so it can change it later.
            colorPicker.isEnabled = false
            colorPicker.alpha = 0.0f
            drawingView.colorPickerView = colorPicker

            progressView = findViewById(R.id.progressView)

            drawingView.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, 4))

            Log.d("Knitting", "template name==============$name")
            val storage = StorageManager.instance
            // Without a StorageManager the activity finishes here, before ioDispatcher is created.
            if (storage == null) {
                finish()
                return
            }
            var entry = storage.find(name)
            Log.d("Knitting", "template==============$entry")
            // An unknown name still gets an entry so the failure handler below always receives a
            // non-null one, but it takes a different coroutine than a stored entry.
            if (entry == null) {
                entry = TemplateEntry(name, true)
                ActivityScopes.lifecycleScope(this).launch(Dispatchers.IO) {
                    applyFinalTemplate(this@ColoringActivity, entry)
                }
            } else {
                ActivityScopes.lifecycleScope(this).launch(Dispatchers.IO) {
                    templateLoadedCoroutine(this@ColoringActivity)
                }
            }

            progressView.setOnLoadFailure(LoadFailureHandler(this, entry))

            viewModel.selectedColor.observe(this, CallbackObserver(27, ViewModelObserver(0, this)))
            viewModel.items.observe(this, CallbackObserver(27, ActionHandler(17, viewPager, this)))
            viewModel.selectedItem.observe(this, CallbackObserver(27, ViewModelObserver(1, this)))

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModelInitCoroutine(viewModel, ViewModelInitializer)
            }

            // Created after the coroutines above are launched; onBackPressed and onClickDone
            // depend on it being non-null.
            ioDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

            // When show returns false no ad is displayed, so editing time starts immediately.
            if (!AdManager.getInstance().show(this, ColoringAdListener(this, 3))) {
                continueAfterAd()
            }
        } ?: run {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the executor thread; the safe call covers an onCreate that finished early.
        ioDispatcher?.close()
    }

    override fun onBackPressed() {
        try {
            progressView.visibility = View.VISIBLE
            // If onCreate returned early, ioDispatcher is null or progressView is uninitialized;
            // the resulting exception is caught and the back press does nothing further.
            ActivityScopes.lifecycleScope(this).launch(ioDispatcher!!) {
                backPressSaveCoroutine(this@ColoringActivity)
            }
        } catch (e: Exception) {
        }
    }

    /** Goes on once the interstitial has shown (or when none is shown): the editing time starts. */
    fun continueAfterAd() {
        startTime = System.currentTimeMillis()
    }

    fun onClickHome(view: View) {
        onBackPressed()
    }

    fun onClickDropper(view: View) {
        Log.d("ColoringActivity", "dropper")
        // Each tap flips the button's selected state and mirrors it into the DrawingView's picker
        // mode.
        val selected = dropperButton!!.isSelected
        dropperButton!!.isSelected = !selected
        drawingView.colorPickerActive = dropperButton!!.isSelected
    }

    var colorsUrl: String? = null

    // Checks the template through its entry; loads the drawing when available, otherwise runs the fallback on the main thread.
    suspend fun fetchTemplate(entry: TemplateEntry) {
        // The check runs on the caller's dispatcher; only the fallback is moved to the main
        // thread.
        if (entry.load(TemplateCheckFunction(this))) {
            loadDrawing()
        } else {
            withContext(Dispatchers.Main) {
                TemplateFallbackCoroutine(this@ColoringActivity, null).invoke(this, null)
            }
        }
    }

    suspend fun loadDrawing() {
        val url = colorsUrl
        // A download happens only with a colorsUrl and no local template file; otherwise the color
        // map comes from the template file directly.
        if (url != null && !template!!.file().exists()) {
            val downloaded = downloadTemplate(url)
            if (!downloaded) {
                withContext(Dispatchers.Main) {
                    LoadFailureCoroutine(this@ColoringActivity, null).invoke(this, null)
                }
                return
            }
        } else {
            drawingView.loadColorMap(template!!.file())
        }
        val historyListener = HistoryListener(this)
        Log.d("Knitting", "setDrawing")
        val paths = template!!
        drawingView.filePaths = paths
        // Looks the entry up again by name; a fresh entry stands in when storage no longer has it.
        drawingView.title = (StorageManager.instance.find(paths.name) ?: TemplateEntry(paths.name, true)).title()
        drawingView.historyListener = historyListener

        val cacheEntry = StorageManager.instance.find(paths.name) ?: TemplateEntry(paths.name, true)
        // The same path is tried first as a file on disk and, if absent, as an app asset.
        val cachePath = cacheEntry.path()
        var bitmap: Bitmap? = null
        try {
            val cacheFile = File(cachePath)
            val rawStream: InputStream =
                if (cacheFile.exists()) FileInputStream(cacheFile) else KnittingApp.instance.assets.open(cachePath)
            val gzipStream = GZIPInputStream(rawStream)
            // Fixed 2048×2048 target; each gzip row fills one pixel row.
            val outBitmap = Bitmap.createBitmap(2048, 2048, Bitmap.Config.ARGB_8888)
            bitmap = outBitmap
            // 4096 bytes hold one row: 2048 values of two bytes each.
            val buffer = ByteArray(4096)
            val rgba = IntArray(2048)
            var row = 0
            while (true) {
                val bytesRead = gzipStream.read(buffer, 0, 4096)
                if (bytesRead == -1) break
                BindingAdapters.fill(buffer, bytesRead, gzipStream)
                for (i in 0 until 2048) {
                    // Values are big-endian; bytes 0x00 then 0x41 give packed 65.
                    val high = buffer[i * 2].toInt() shl 8 and 0xFF00
                    val low = buffer[i * 2 + 1].toInt() and 0xFF
                    val packed = high or low
                    // low 6 bits go to the red channel, the remaining bits to green/blue, alpha is opaque
                    rgba[i] = ((packed and 0x3F) shl 18) or ((packed shr 6) shl 10) or 0xFF000000.toInt()
                }
                // Rows beyond the 2048th are read and decoded but not drawn.
                if (row < 2048) outBitmap.setPixels(rgba, 0, 2048, 0, row, 2048, 1)
                row++
            }
            gzipStream.close()
            rawStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // Frees the partly filled bitmap before reporting failure on the main thread.
            bitmap?.recycle()
            withContext(Dispatchers.Main) {
                LoadFailureCoroutine(this@ColoringActivity, null).invoke(this, null)
            }
            return
        }
        // A decoding error returns above through the failure path, so the bitmap here is set
        // and fully decoded.
        val indexMap = bitmap!!
        val mh = indexMap.height
        // With the 2048-wide map the grid is 256×256, one cell per 8×8 block.
        val gridW = indexMap.width / 8
        val gridH = mh / 8
        // Filtering is off so each cell keeps an exact source pixel; blending neighbours would
        // produce codes that decode to unrelated indices.
        val scaled = Bitmap.createScaledBitmap(indexMap, gridW, gridH, false)
        val pixels = IntArray(gridW * gridH)
        scaled.getPixels(pixels, 0, gridW, 0, 0, gridW, gridH)
        scaled.recycle()

        // ci combines two 6-bit fields, so it ranges from 0 to 63 + 63·64 = 4095, hence 4096 slots
        // per bound.
        val minX = IntArray(4096)
        val maxX = IntArray(4096)
        val minY = IntArray(4096)
        val maxY = IntArray(4096)
        minX.fill(Int.MAX_VALUE)
        maxX.fill(Int.MIN_VALUE)
        minY.fill(Int.MAX_VALUE)
        maxY.fill(Int.MIN_VALUE)

        var idx = 0
        for (y in 0 until gridH) {
            for (x in 0 until gridW) {
                val p = pixels[idx++]
                // Reverses the packing: packed 65 sets red bits to 1 and green bits to 1, giving
                // ci = 1 + (1 shl 6) = 65.
                val ci = (p shr 18 and 0x3F) + ((p shr 10 and 0x3F) shl 6)
                if (x < minX[ci]) minX[ci] = x
                if (x > maxX[ci]) maxX[ci] = x
                if (y < minY[ci]) minY[ci] = y
                if (y > maxY[ci]) maxY[ci] = y
            }
        }

        val buf = drawingView.indexBuffer
        // Cleared first so indices absent from this map keep 0.
        buf.fill(0)
        for (i in 0 until 4096) {
            // Bounds still at Int.MAX_VALUE mean the index never appeared in the grid.
            if (minX[i] == Int.MAX_VALUE) continue
            val cw = maxX[i] - minX[i]
            val ch = maxY[i] - minY[i]
            // Example: a box 100 cells wide on a 256-cell grid gives 100·127/256·0.6 ≈ 29.8,
            // truncated to 29; results are held between 2 and 127.
            var f = (max(cw, ch) * 127.0f / gridW * 0.6).toInt()
            f = max(f, 2)
            f = min(f, 127)
            buf[i] = f
        }
        Log.d("Knitting", "analyzing done")
        // Set only after the index buffer is complete, then a render is requested.
        drawingView.indexMap = indexMap
        drawingView.requestRender()
        Log.d("Knitting", "Drawing set")
    }

    suspend fun downloadTemplate(url: String): Boolean {
        val storage = FirebaseStorage.getInstance()
        val ref = storage.reference.child(url)
        val sanitizedUrl = ActivityScopes.sanitize(url)
        // Cached downloads are keyed by the sanitized url, with the ".zip" name as the finished
        // copy.
        val localGz = File(cacheDir, "$sanitizedUrl.zip")
        // A cached copy skips the network entirely.
        if (localGz.exists()) {
            drawingView.loadColorMap(localGz)
            return true
        }
        // Downloads land in a ".tmp" file and are renamed only after success, so the ".zip" name
        // is checked only for a completed download.
        val tempFile = File(cacheDir, "$sanitizedUrl.tmp")
        val task = ref.getFile(tempFile)
        try {
            task.await()
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine stops; every other failure is
            // reported as false.
            if (e is CancellationException) throw e
            return false
        }
        // A completed task whose rename leaves no ".zip" file still returns false.
        if (task.isSuccessful) {
            tempFile.renameTo(localGz)
            if (localGz.exists()) {
                drawingView.loadColorMap(localGz)
                return true
            }
        }
        return false
    }

    fun onClickUndo(view: View) {
        // historyIndex counts applied steps: with 3 steps and index 3, undo moves to 2 and
        // restores editHistory[2].oldValue.
        if (drawingView.historyIndex > 0) {
            drawingView.historyIndex--
            val step = drawingView.editHistory[drawingView.historyIndex]
            drawingView.setColorEntry(step.index, step.oldValue)
            drawingView.requestRender()
            drawingView.historyListener?.let { hl ->
                hl.setToolbarButtonEnabled(true)
                // Reaching index 0 means no step is left to undo, so the edit-button flag is
                // cleared.
                if (drawingView.historyIndex <= 0) {
                    hl.setEditButtonEnabled(false)
                }
            }
        }
    }

    fun onClickRedo(view: View) {
        if (drawingView.canRedo()) {
            // Reads the step at the current index, then advances past it, reapplying its newValue.
            val step = drawingView.editHistory[drawingView.historyIndex++]
            drawingView.setColorEntry(step.index, step.newValue)
            drawingView.requestRender()
            drawingView.historyListener?.let { hl ->
                hl.setEditButtonEnabled(true)
                if (!drawingView.canRedo()) {
                    hl.setToolbarButtonEnabled(false)
                }
            }
        }
    }

    fun onClickDone(view: View) {
        // Saving starts only when the DrawingView has a positive outline texture; otherwise the
        // tap does nothing.
        if (drawingView.outlineTexture > 0) {
            progressView.visibility = View.VISIBLE
            // The overlay is shown half-transparent with its text, retry, error, progress and
            // close children hidden while the save runs.
            progressView.alpha = 0.5f
            progressView.gradientTextView?.visibility = View.GONE
            progressView.retryButton?.visibility = View.GONE
            progressView.errorTipView?.visibility = View.GONE
            progressView.progressBar?.visibility = View.GONE
            progressView.closeButton?.visibility = View.GONE
            ActivityScopes.lifecycleScope(this).launch(ioDispatcher!!) {
                doneSaveCoroutine(this@ColoringActivity)
            }
        }
    }

    fun onClickHelp(view: View) {
        Log.d("ColoringActivity", "help")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
