/*
 * Hosts a preview screen for one work, read from the "wid" intent extra, with an avatar, a name
 * field, a radio group and a share button that starts disabled. Loading is handed to a loader
 * launched in lifecycleScope during onCreate, and runPreviewSequence, when called, steps
 * videoPlayer through a timed loop of animations until finish() clears active. An image result
 * arriving in onActivityResult is shown in the avatar view and saved on an IO coroutine. onDestroy
 * recycles the player's bitmaps and sets videoPlayer to null, so later uses of the player see
 * null.
 */
package com.dradenex.coloring.crossstitch.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.dradenex.coloring.crossstitch.R
import app.binding.ActivityPreviewBinding
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.airbnb.lottie.LottieDrawable as JsonAnimation
import media.BgmLauncher
import app.pixelart.PixelArtDrawable
import app.share.PreviewAvatarSaver as AvatarUpdateTask
import app.share.BaseActivity
import share.ListItem
import app.share.PreviewLoader as PreviewLoadTask
import share.PreviewResultHandler
import app.share.RadioSelectionListener as RadioChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import watchers.NameTextWatcher
import app.ads.AdManager

class PreviewActivity : BaseActivity(1) {
    val viewModel: PreviewViewModel by viewModels()
    lateinit var binding: ActivityPreviewBinding
    /**
     * Stays -1 when the intent has no "wid" extra.
     */
    @JvmField var workId: Int = -1

    /**
     * Holds the string form of the last Uri accepted in onActivityResult.
     */
    @JvmField var outputUri: String? = null
    @JvmField var imagePath: String? = null

    /**
     * The loop in runPreviewSequence reads this only at the top of each pass, so clearing it lets
     * any pass already running finish its current steps and delays first.
     */
    var active = true
    /**
     * runPreviewSequence dereferences this with !!, so it must be set before that call and must
     * not yet have been nulled by onDestroy.
     */
    @JvmField var videoPlayer: PixelArtDrawable? = null

    val pendingCallbacks = JsonAnimation()


    val bgmLauncher = BgmLauncher(this,PreviewResultHandler(this, 0))

    // Replays the preview steps while the activity is active; whenever the player
    // reports finished, waits briefly and starts the cycle over.
    suspend fun runPreviewSequence() {
        // A pass that completes without the player reporting finished waits 300 + 400 + 500 + 1000
        // = 2200 ms in delays, plus the time the steps themselves take.
        while (active) {
            // While finished stays true, the loop only polls every 100 ms and does not reset the
            // player, so nothing replays until the flag clears or active goes false.
            if(videoPlayer!!.finished) {
                delay(100)
                continue
            }

            videoPlayer!!.reset()
            videoPlayer!!.animateTicks()
            videoPlayer!!.needsMaskReset = true
            videoPlayer!!.showRemainingPanel = true
            videoPlayer!!.animateFitCenter()
            videoPlayer!!.hideOverlay = true
            videoPlayer!!.skipAnimation = false
            videoPlayer!!.showOriginal = true
            if(videoPlayer!!.finished) {
                delay(100)
                continue
            }
            delay(300)

            videoPlayer!!.animateFingerPath()
            if(videoPlayer!!.finished) {
                delay(100)
                continue
            }
            delay(400)

            videoPlayer!!.animateScaleToFit()
            videoPlayer!!.zoomed = true
            videoPlayer!!.hideLabels = false
            if(videoPlayer!!.finished) {
                delay(100)
                continue
            }
            delay(500)

            videoPlayer!!.animateIntro()
            delay(1000)
        }
    }

    override fun finish() {
        super.finish()
        // The exit slide is applied after super.finish(), and clearing active stops the preview
        // loop at its next check.
        overridePendingTransition(R.anim.slide_left_in,R.anim.slide_right_out);
        active = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("Knitting","$resultCode-----------onActivityResult------------$requestCode")
        super.onActivityResult(requestCode, resultCode, data)
        // Check which request we're responding to
        if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            val resultUri = data!!.getParcelableExtra<Uri>("Cross_Stitch.OutputUri").toString()

            outputUri = resultUri
            binding.avatar.load(resultUri)
            // The save runs on Dispatchers.IO so it does not block the UI thread, and it receives
            // the same string as both arguments.
            lifecycleScope.launch(Dispatchers.IO) {
                AvatarUpdateTask(this@PreviewActivity, resultUri, resultUri).save()
            }


        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter slide is set before super.onCreate.
        overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
        super.onCreate(savedInstanceState)
        Firebase.analytics

        binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolBar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true);
        supportActionBar?.setTitle(R.string.preview)

        workId = intent.getIntExtra("wid",-1)
        // The avatar and the share button share one ListItem handler class, told apart by the int
        // argument 0 or 1.
        binding.avatar.setOnClickListener(ListItem(this, 0))

        binding.shareBtn.isEnabled = false
        binding.shareBtn.setOnClickListener(ListItem(this, 1))

        binding.nameText.addTextChangedListener(NameTextWatcher(this, 1))
        binding.radioGroup.setOnCheckedChangeListener(RadioChangeListener(this, 0))

        // The loader receives both the activity and the coroutine scope, and lifecycleScope
        // cancels the work when the activity is destroyed.
        lifecycleScope.launch {
            PreviewLoadTask(this@PreviewActivity).load(this)
        }


        AdManager.getInstance().showInterstitial(this, null)
    }



    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers the case where the player was never set.
        videoPlayer?.recycleBitmaps()
        videoPlayer = null
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow goes through onBackPressed, and the call to super still decides the
        // return value.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val ZERO = 0
    }


}
