/*
 * Shows a finished video for sharing: it plays a preview, fills a list of share options from a
 * background load, and watches the work record named by the "wid" extra, closing if that record
 * goes away. When the user comes back from a share started through shareResultLauncher,
 * viewModel.sharing is set. The next onResume turns that flag into a bean reward, a share-record
 * update, a snackbar and an analytics event, each given at most once per activity instance. Ads
 * start with an interstitial, and the banner comes afterwards.
 */
package com.dradenex.coloring.crossstitch.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import app.ads.AdManager

import app.callbacks.BaseActivity

import com.dradenex.coloring.crossstitch.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import databinding.ShareVideoActivityLayoutBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.share.ColoringAdListener
import app.share.ShareOptionsPresenter
import app.callback.ActivityResultHandler
import app.share.ReplaceShareRecordTask
import app.share.ShareOptionsLoader
import app.share.ShareRewardUpdater
import app.share.ShareVideoCallback
import app.share.ShareVideoSaver

class ShareVideoActivity : BaseActivity(2) {

    val viewModel: ShareViewModel by viewModels()
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Set from the "videoPath" extra and checked non-null in onCreate, so later uses can rely on
     * it.
     */
    @JvmField var videoPath: String? = null
    private var workId: Int = -1
    /**
     * Set on the main thread as soon as the reward is queued, so a second resume cannot queue the
     * reward again while the IO tasks are still running.
     */
    @JvmField var beanRewarded = false
    private var shareLogged = false
    private var shareResultLauncher: ActivityResultLauncher<Intent>? = null
    lateinit var binding: ShareVideoActivityLayoutBinding
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun getAdContainer(): ViewGroup = binding.adViewContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        // binding is assigned inside let before the root view is passed on, so every later use in
        // onCreate finds it set.
        setContentView(ShareVideoActivityLayoutBinding.inflate(layoutInflater).let {
            binding = it
            it.root
        })
        setSupportActionBar(binding.tool_bar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.share)
        }

        workId = intent.getIntExtra("wid", -1)
        videoPath = intent.getStringExtra("videoPath")
        // Both extras are needed. Returning here skips all listener and launcher setup, so the
        // activity only closes.
        if (workId == -1 || videoPath == null) {
            finish()
            return
        }

        val presenter = ShareOptionsPresenter(ShareVideoCallback(this, 1))
        binding.listView.adapter = presenter
        lifecycleScope.launch(Dispatchers.IO) {
            ShareOptionsLoader(this@ShareVideoActivity, presenter).load()
        }

        // A null work means the record is gone, so the screen closes instead of showing stale
        // data.
        viewModel.observeWork(workId).observe(this) { work ->
            if (work == null) finish() else ShareVideoCallback(this, 0).invoke(work)
        }

        binding.run {
            preview.setVideoURI(Uri.parse(videoPath))
            preview.requestFocus()
            // The play button appears only after playback ends. onResume hides it again when it
            // restarts the preview.
            preview.setOnCompletionListener {
                play.visibility = View.VISIBLE
            }
            play.setOnClickListener {
                preview.start()
            }
        }

        // This launcher is registered in onCreate because the result API requires registration
        // before the activity starts. Any result, including a cancelled share, sets sharing, and
        // onResume then consumes the flag.
        shareResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (!viewModel.sharing) {
                viewModel.sharing = true
            }
        }

        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultHandler(this, 16)::onResult)

        // When showInterstitial returns false, the banner loads at once.
        if (!AdManager.getInstance().showInterstitial(this@ShareVideoActivity, ColoringAdListener(this, 1)))
            initAds()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow is treated like the back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        binding.preview.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.preview.start()
        binding.play.visibility = View.GONE
        // Back from a completed share: reward beans and log the share once
        if (!beanRewarded && viewModel.sharing) {
            viewModel.sharing = false
            if (!beanRewarded) {
                lifecycleScope.launch(Dispatchers.IO) {
                    ReplaceShareRecordTask(viewModel, workId).execute()
                    ShareRewardUpdater(viewModel).execute()
                }
                beanRewarded = true
                Snackbar.make(
                    binding.main_content, getString(
                        R.string.share_get_beans,
                        200
                    ), Snackbar.LENGTH_LONG
                ).show()
            }
            if (!shareLogged) {
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundleOf("type" to "video"))
                shareLogged = true
            }
        }
    }

    fun uploadVideo() {
        // Returns silently when there is no path. Otherwise the save runs off the main thread.
        if (videoPath == null) return
        lifecycleScope.launch(Dispatchers.IO) {
            ShareVideoSaver(this@ShareVideoActivity).save()
        }
    }

    /** Called by the interstitial's callback once it is up: the banner comes after it. */
    fun continueAfterAd() = initAds()

    companion object {
        const val DEFAULT_ID = 0
    }

}
