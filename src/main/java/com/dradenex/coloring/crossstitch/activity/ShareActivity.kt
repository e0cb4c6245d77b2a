/*
 * Shows share options for one work, read from the "wid" intent extra, and closes at once when that
 * extra is missing. onCreate fills a list adapter on an IO coroutine, registers a permission
 * launcher, observes the work through the view model and asks for an interstitial, falling back to
 * the banner through initAds when none is shown. shareFile hands the image to ShareImageTask on an
 * IO coroutine, but only while imageFile is set. Once viewModel.sharing has been flagged, onResume
 * grants the beans reward and logs a share event, each at most once per activity instance.
 */
package com.dradenex.coloring.crossstitch.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.databinding.ActivityShare1Binding
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.callbacks.BaseActivity as AdBaseActivity
import app.callback.ActivityResultHandler
import app.share.BuildShareOptionsTask
import app.share.ColoringAdListener
import app.share.ShareActivityInitTask
import share.ShareImageTask
import app.share.ShareOptionsPresenter
import app.share.ShareWorkObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.AdManager
import java.io.File

class ShareActivity : AdBaseActivity(1) {
    val viewModel: ShareViewModel by viewModels()
    /**
     * Registered in onCreate, because registerForActivityResult has to be called before the
     * activity reaches STARTED.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    lateinit var binding: ActivityShare1Binding
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @JvmField var imageFile: File? = null
    @JvmField var imageUri: Uri? = null
    @JvmField var workId: Int = -1
    /**
     * beansAwarded, together with analyticsLogged, limits the reward and the analytics event to
     * one each per activity instance.
     */
    @JvmField var beansAwarded = false
    var analyticsLogged = false

    /**
     * Reads binding, so it can only be called after onCreate has inflated the layout.
     */
    override fun getAdContainer(): ViewGroup = binding.adViewContainer

    fun shareFile() {
        // With no image file set, no task is launched.
        imageFile ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            ShareImageTask(this@ShareActivity).execute()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics

        binding = ActivityShare1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolBar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.share)
        }

        workId = intent.getIntExtra("wid", -1)
        // Returning here skips the adapter, the launcher registration, the observer and the ads,
        // although the layout has already been inflated.
        if (workId == -1) {
            finish()
            return
        }

        // ShareWorkObserver tag 1 wraps the adapter's callbacks, while tag 0 below observes the
        // work's data.
        val adapter = ShareOptionsPresenter(ShareWorkObserver(this, 1))
        binding.listView.adapter = adapter
        lifecycleScope.launch(Dispatchers.IO) {
            BuildShareOptionsTask(this@ShareActivity, adapter).execute()
        }

        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ActivityResultHandler(this, 15)::onResult
        )

        // The observer is tied to this activity's lifecycle, so updates stop when the activity is
        // destroyed.
        viewModel.observeWork(workId).observe(this, ShareWorkObserver(this, 0))

        val adManager = AdManager.getInstance()
        // Fall back to the banner when no interstitial is shown
        if (!adManager.showInterstitial(this, ColoringAdListener(this, 0))) {
            initAds()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // First resume after sharing: sharing is true and beansAwarded is false, so the code
        // continues. Any later resume sees beansAwarded true and returns here. Resetting sharing
        // also keeps a resume with no new share from getting past this line.
        if (beansAwarded || !viewModel.sharing) return
        viewModel.sharing = false

        if (!beansAwarded) {
            lifecycleScope.launch {
                ShareActivityInitTask(this@ShareActivity).execute()
            }
            beansAwarded = true
            // The reward message is formatted with 100 as its argument.
            Snackbar.make(binding.mainContent, getString(R.string.share_get_beans, 100), Snackbar.LENGTH_LONG)
                .show()
        }
        // Logged with type "image" the first time a share is rewarded.
        if (!analyticsLogged) {
            val bundle = bundleOf("type" to "image")
            firebaseAnalytics.logEvent("share", bundle)
            analyticsLogged = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /** Called by the interstitial's callback once it is up: the banner comes after it. */
    fun continueAfterAd() = initAds()

    companion object {
        const val ZERO = 0
    }


}
