/*
 * Lets the user try each look from assets/filters.json on a finished colouring, then save, convert
 * or publish the filtered picture. onCreate builds the rows from filters.json, so row indexes and
 * look indexes match. selectFilter updates the row state and unlock prompt through applyFilter,
 * then queues the row for the export view. Locked looks disable the next button until unlocked.
 * The export paths share the exportRunning guard and the workId and drawingName read from the
 * intent; publishing ends in uploadAndPublish, which uploads the preview and writes the gallery
 * document.
 */
package com.dradenex.coloring.export

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.KnittingItemClickHandler
import app.callbacks.SubscribeClickListener
import app.export.ExportOptionsClickListener
import app.export.ExportProgressListener
import app.export.ExportSaveSuccessToast
import app.export.FilterAdapter
import app.export.FilterItem
import app.export.FilterUploadProgressAbove50
import app.export.PrepareExportCoroutine
import app.export.UploadFilteredImageCoroutine
import app.filters.FilterSpecBuilder
import app.filters.FilterSpecParser
import app.filters.FilterSpecs
import app.share.BaseActivity
import app.ui2.DiffCallback
import app.util.SdCardUtils
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.R
import com.firebase.ui.auth.AuthUI
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import templates.FilePaths

/**
 * Shows a finished colouring through one GL look at a time. Premium and "lock" looks stay locked
 * until a rewarded ad (or VIP) unlocks them; the export dialog then saves the picture, turns it
 * into a cross-stitch or publishes it to the community gallery.
 */
class FilterActivity : BaseActivity(3) {
    companion object {
        const val initialFlags = 0

        @JvmStatic
        fun showUploadFailure(activity: FilterActivity) {
            // The retry action hands the activity back to ExportOptionsClickListener with 2; the
            // next button uses 0 and the unlock-video button uses 1.
            Snackbar.make(activity.nextBtn, activity.getText(R.string.upload_failure), Snackbar.LENGTH_LONG)
                .setAction(R.string.retry, ExportOptionsClickListener(activity, 2)).show()
        }

        /**
         * Uploads the filtered preview to colors/<uid>/<wid>.jpg and writes the work document
         * works/<uid>_<wid> pointing at [colorsUrl] (version 2: the gallery reopens it in the
         * editor); false when either step fails.
         */
        @JvmStatic
        suspend fun uploadAndPublish(activity: FilterActivity, colorsUrl: String?): Boolean {
            // With nobody signed in, nothing is uploaded or written.
            val user = FirebaseAuth.getInstance().currentUser ?: return false
            return try {
                val bytes = ByteArrayOutputStream()
                // The preview is whatever the export view shows at this moment, compressed as JPEG
                // at quality 90.
                activity.exportView.captureBitmap().compress(Bitmap.CompressFormat.JPEG, 90, bytes)
                val previewRef = FirebaseStorage.getInstance().reference
                    .child("colors/" + user.uid + "/" + activity.workId + ".jpg")
                // await suspends until the upload ends, and a failed upload task throws, which the
                // catch below turns into false.
                previewRef.putStream(ByteArrayInputStream(bytes.toByteArray()))
                    .addOnProgressListener(ExportProgressListener(2, FilterUploadProgressAbove50(activity)))
                    .await()
                // previewUrl holds the storage path, not a download URL. The same colorsUrl goes
                // under two keys. effect is null when no look is selected.
                val work = hashMapOf<String, Any?>(
                    "wid" to activity.workId,
                    "tplName" to activity.drawingName,
                    "uid" to user.uid,
                    "effect" to activity.selectedLook()?.get("title")?.asString,
                    "author" to user.displayName,
                    "avatar" to user.photoUrl?.toString(),
                    "colorsUrl" to colorsUrl,
                    "colorsV2Url" to colorsUrl,
                    "version" to 2,
                    "previewUrl" to previewRef.path,
                    "updateTime" to System.currentTimeMillis()
                )
                // The document id joins uid and work id, so publishing the same work again
                // replaces the earlier document, because set without merge overwrites it.
                FirebaseFirestore.getInstance().collection("works")
                    .document(user.uid + "_" + activity.workId).set(work).await()
                true
            } catch (e: Exception) {
                // Any failure in capture, upload or write gives false, leaving the caller to
                // report it.
                false
            }
        }
    }

    /**
     * Read from the "wid" and "drawing" extras; both feed the image path in hasEnoughColors and
     * the storage and document names.
     */
    @JvmField var workId: String? = null
    @JvmField var drawingName: String? = null
    /**
     * Created by publishWork before the upload coroutine starts.
     */
    @JvmField var progressDialog: ProgressDialog? = null
    /**
     * Set by saveToGallery and convertToCrossStitch; while it is true, both return at once.
     */
    @JvmField var exportRunning = false
    /**
     * One index into both items and filters, which share an order.
     */
    @JvmField var selectedFilter = 0
    /**
     * Row indexes of premium looks unlocked on this screen; applyFilter treats them as open.
     */
    @JvmField val unlockedFilters = HashSet<Int>()
    lateinit var exportView: ExportView
    lateinit var nextBtn: View
    lateinit var unlockLayout: View
    var filters: FilterSpecs? = null
    /**
     * Built in the same order as filters, which lookFor relies on to map a row back to its look.
     */
    private val items = ArrayList<FilterItem>()
    private val adapter = FilterAdapter(DiffCallback(18))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        workId = intent.getStringExtra("wid")
        drawingName = intent.getStringExtra("drawing")
        exportView = findViewById(R.id.export_view)
        // A missing extra gives texture id 0.
        exportView.setTexture(intent.getIntExtra("texture", 0))
        exportView.setOutlineTexture(intent.getIntExtra("outline", 0))
        exportView.setIndexTexture(intent.getIntExtra("indexTexture", 0))
        nextBtn = findViewById(R.id.next_btn)
        unlockLayout = findViewById(R.id.unlock_layout)
        nextBtn.setOnClickListener(ExportOptionsClickListener(this, 0))
        findViewById<View>(R.id.unlock_video_btn).setOnClickListener(ExportOptionsClickListener(this, 1))
        findViewById<View>(R.id.unlock_sub_btn).setOnClickListener(SubscribeClickListener(6))

        filters = (FilterSpecBuilder().fromJson(assets.open("filters.json").reader().readText()) as FilterSpecParser).build()
        filters!!.forEach {
            val look = it.asJsonObject
            // getIdentifier gives 0 when no drawable has that name, so the row is still added.
            val icon = resources.getIdentifier(look.get("icon").asString, "drawable", packageName)
            items.add(FilterItem(look.get("title").asString, icon, false, isLocked(look)))
        }
        adapter.itemClick = KnittingItemClickHandler(this, 3)
        findViewById<RecyclerView>(R.id.filter_list).adapter = adapter
        // Needs at least one look; an empty filters.json makes items[0] fail.
        selectFilter(0)
    }

    /**
     * Only the key's presence counts, so "premium": false still locks the look.
     */
    private fun isLocked(look: JsonObject) = look.has("premium") || look.has("lock")

    fun selectedLook(): JsonObject? = filters?.get(selectedFilter)?.asJsonObject

    /** The look of a filter row, as the export view's renderer reads it. */
    fun lookFor(item: FilterItem): JsonObject = filters!!.get(indexOf(item)).asJsonObject

    /**
     * Matches by title: two looks with one title both map to the first, and an unknown title gives
     * -1.
     */
    private fun indexOf(item: FilterItem) = items.indexOfFirst { it.title == item.title }

    /** Selects a look by row: marks the row and hands the look to the renderer on the GL thread. */
    fun selectFilter(index: Int) {
        // applyFilter runs first, so selectedFilter and the unlock prompt are already updated when
        // the event is queued.
        applyFilter(items[index])
        exportView.queueEvent(com.applovin.impl.sdk.a0_2(28, this, items[index]))
    }

    /** The screen half of a look change: the checked row, and the unlock prompt for a locked look. */
    fun applyFilter(item: FilterItem) {
        selectedFilter = indexOf(item)
        // For example, choosing row 2 when it is premium, not in unlockedFilters and the user is
        // not VIP shows the prompt and disables next.
        val locked = item.premium && selectedFilter !in unlockedFilters && !KnittingApp.isVip
        unlockLayout.visibility = if (locked) View.VISIBLE else View.GONE
        nextBtn.isEnabled = !locked
        // Fresh copies with the checked flag moved let the adapter's diff see which rows changed.
        adapter.submitList(items.mapIndexed { i, it -> FilterItem(it.title, it.iconResId, i == selectedFilter, it.premium) })
    }

    /** Renders the current look into cacheDir/filtered.png (off the main thread). */
    private fun renderToCache(): File {
        val out = File(cacheDir, "filtered.png")
        // PNG is lossless, so quality 100 has no effect; use closes the stream even if compress
        // throws.
        FileOutputStream(out).use { exportView.captureBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    /** Saves the filtered picture as Coloring_<ms>.png in the shared pictures. */
    fun saveToGallery() {
        if (exportRunning) return
        // Before Android 10 the shared pictures need the storage permission (request 888); a grant saves.
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 888)
            return
        }
        exportRunning = true
        // Rendering and saving run on IO; the toast is posted back on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            SdCardUtils.saveToGallery(this@FilterActivity, renderToCache(), "Coloring_" + System.currentTimeMillis() + ".png")
            withContext(Dispatchers.Main) { ExportSaveSuccessToast(this@FilterActivity, null).invoke(this, null) }
        }
    }

    /** Turns the picture the editor left in cacheDir/coloring2crossstitch.png into a new cross-stitch work. */
    fun convertToCrossStitch() {
        if (exportRunning) return
        exportRunning = true
        lifecycleScope.launch(Dispatchers.IO) {
            PrepareExportCoroutine(this@FilterActivity).run()
        }
    }

    /**
     * Publishes the work once it has at least 5 colours over 20 filled pixels; asks for a Google
     * sign-in first (request 999).
     */
    fun publishWork() {
        // The colour check comes before sign-in, so a too-sparse work never prompts a login.
        if (!hasEnoughColors()) {
            Toast.makeText(this, R.string.no_enough_area_fill, Toast.LENGTH_LONG).show()
            return
        }
        val user = FirebaseAuth.getInstance().currentUser
        if (user == null) {
            val intent = AuthUI.getInstance(FirebaseApp.getInstance()).createSignInIntentBuilder()
                .setAvailableProviders(listOf(AuthUI.IdpConfig.GoogleBuilder().build())).build()
            // The result reaches onActivityResult, which calls publishWork again.
            startActivityForResult(intent, 999)
            return
        }
        // Not cancelable, so the user waits while the upload advances it from 0 to 100.
        progressDialog = ProgressDialog(this).apply {
            setCancelable(false)
            setTitle(R.string.publishing)
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            max = 100
            show()
        }
        lifecycleScope.launch(Dispatchers.IO) { UploadFilteredImageCoroutine(this@FilterActivity, user).run() }
    }

    private fun hasEnoughColors(): Boolean {
        val bitmap = android.graphics.BitmapFactory.decodeFile(FilePaths(workId, drawingName).imagePath()) ?: return false
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // -1 is opaque white as an ARGB int, so only non-white pixels count as filled.
        val filled = pixels.filter { it != -1 }
        // For example, 30 filled pixels in 4 colours fail, and 25 filled pixels in 5 colours pass.
        return filled.toSet().size >= 5 && filled.size >= 20
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 888) return
        // A cancelled request gives empty results, so firstOrNull is null and the failure toast
        // shows.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) saveToGallery()
        else Toast.makeText(this, R.string.save_fail, Toast.LENGTH_SHORT).show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-entering publishWork repeats the colour check, then continues with the signed-in
        // user.
        if (requestCode == 999 && resultCode == RESULT_OK && FirebaseAuth.getInstance().currentUser != null) publishWork()
    }
}
