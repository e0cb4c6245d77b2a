/*
 * Runs the invite screen, which shows an invite message, loads invite data through the view model
 * and keeps shareUrl as the current invite link. shareUrl is shared state: the LiveData observer
 * and a successful short-link request both write it, and copyLink reads it when it copies to the
 * clipboard. The first copy also grows the share row open with a height animation. createShortLink
 * shows a progress dialog, builds a Firebase dynamic link, shortens it and hands it to the storing
 * callback. It then either opens a share chooser or does no sharing, depending on its two flags.
 */
package com.dradenex.coloring.crossstitch.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.dradenex.coloring.crossstitch.BuildConfig
import com.dradenex.coloring.crossstitch.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.share.BaseActivity
import app.share.InviteClickHandler
import app.share.ShareLinkCallback
import app.binding.InviteBinding

class InviteActivity : BaseActivity(0), DialogInterface.OnKeyListener, View.OnClickListener {
    lateinit var binding: InviteBinding
    val viewModel: InviteViewModel by viewModels()
    /**
     * Null until the observer or a short-link success sets it; copyLink copies whatever it holds
     * at that moment.
     */
    @JvmField var shareUrl: String? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_STATE = 0
    }
    /**
     * Registered as a field initializer so registration happens before the activity starts. A
     * launched screen returning Constants.BILLING_PAY_SUCCESS closes this one, and any other
     * result code leaves it open.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback {
        if (it.resultCode == Constants.BILLING_PAY_SUCCESS) {
            finish()
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        // Entry slide, paired with the reverse slide in finish.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        binding = InviteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(R.string.invite_title)
        // Null emissions are ignored, so shareUrl keeps its previous link.
        viewModel.inviteListLiveData.observe(this) {
            if (it != null) shareUrl = it.link
        }
        // Runs on the IO dispatcher; its result reaches the screen only through the observer
        // above.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getInviteData()
        }
        // signs in first, copies a made link, or makes (and stores) one
        binding.copyLink.setOnClickListener(InviteClickHandler(this, 0))
        // The two numbers are substituted in order into the placeholders of invite_msg.
        binding.msg.text = getString(R.string.invite_msg).format(500, 200)
        // The share-row lookup runs only when a user is signed in; with no user it is skipped.
        FirebaseAuth.getInstance().currentUser?.apply {
            lifecycleScope.launch(Dispatchers.IO) {
                // the share targets are looked up here, then the row is filled on the main thread
                app.share.InviteCoroutine(this@InviteActivity, null).invoke(this, null)
            }
        }

    }

    fun copyLink() {
        val systemService = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Share Url", shareUrl)
        systemService.setPrimaryClip(clip)
        Toast.makeText(this, R.string.copy_successfully, Toast.LENGTH_SHORT).show()
        // Only the first reveal animates; once the row is visible, later copies just copy and log.
        if (binding.shareLinear.visibility != View.VISIBLE) {
            var endValue = 0
            endValue = resources.getDimensionPixelSize(R.dimen.dimen_136dp)
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.setDuration(400)
            animator.setStartDelay(0)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.shareLinear.visibility = View.VISIBLE
                }

                // Pins the final height to endValue whatever the last update frame produced.
                override fun onAnimationEnd(animation: Animator) {
                    val params = binding.shareLinear.layoutParams
                    params.height = endValue
                    binding.shareLinear.layoutParams = params
                }
            })
            // Each frame sets height to endValue times the fraction, truncated by toInt. For
            // example, with endValue 408 px (136dp at 3x density), a fraction of 0.5 gives 204.
            animator.addUpdateListener {
                val currentValue = it.animatedValue as Float
                val animatedValue = endValue.toFloat() * currentValue
                val params = binding.shareLinear.layoutParams
                params.height = animatedValue.toInt()
                binding.shareLinear.layoutParams = params
            }
            // Created but never applied to the animator.
            val interpolator = AccelerateDecelerateInterpolator()
            animator.start()
        }
        // Logged on every copy, whether or not the row animated.
        firebaseAnalytics.logEvent("copy_link", null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen, but super is still consulted for the return value.
        if (android.R.id.home == item.itemId) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Overriding finish gives every exit path the exit slide, including the billing result and the
     * home button.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

    override fun onClick(view: View) {
        // The clicked id is read, but no view gets handled here.
        when (view.id) {
        }
    }

    // Swallows every key so the loading dialog cannot be dismissed.
    override fun onKey(dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Returning true consumes every key, including back.
        return true
    }

    /**
     * If fromFirstButton is true, it opens a chooser with the invite_share_dradenex text and logs
     * an event. Otherwise, if isMore is true, it shares the invite_share_more text after a
     * newline. With both false, the link is only stored.
     */
    fun createShortLink(
        user: FirebaseUser,
        fromFirstButton: Boolean,
        isMore: Boolean
    ) {
        // Shown before the async request; both the success and the failure listener dismiss it.
        val pd = ProgressDialog(this)
        pd.setCanceledOnTouchOutside(false)
        pd.setOnKeyListener(this)
        pd.setMessage(getString(R.string.loading))
        pd.show()

        val uid = user.uid
        val displayName = user.displayName
        // the invite link: uid and encoded name, with its Android, campaign and preview parameters
        val dynamicLink = Firebase.dynamicLinks.dynamicLink(app.share.InviteLinkBuilder(uid, displayName, this))
        // The long link's URI is sent to the shortening service, and its result carries the short
        // link.
        Firebase.dynamicLinks.shortLinkAsync {
            longLink = dynamicLink.uri
        }.addOnSuccessListener { value ->
            shareUrl = value.shortLink?.toString()
            // stores the link (a new row, or the renamed one when isMore) as the invite callback does
            ShareLinkCallback(this, uid, displayName ?: "", !isMore, pd, false).invoke(value)
            // The isShowing check avoids a second dismiss if the callback that was given pd
            // already closed it.
            if (pd.isShowing) {
                pd.dismiss()
            }
            // Sharing happens only when a short link came back; a null short link skips it.
            value.shortLink?.let {
                val shareLink = value.shortLink.toString()
                if (fromFirstButton) {
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_share_dradenex, displayName, shareLink))
                        type = "text/plain"
                    }
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    startActivity(shareIntent)
                    firebaseAnalytics.logEvent(Constants.EVENT_SHARE_COLOR_FEEL, null)
                } else {
                    if (isMore) {
                        val string = "\n" + getString(R.string.invite_share_more, displayName, shareLink)
                        startShare(string)
                    }
                }
            }

        }.addOnFailureListener {
            // On failure, the dialog is closed and the exception goes to ExceptionHandle; shareUrl
            // is left unchanged.
            if (pd.isShowing) {
                pd.dismiss()
            }
            ExceptionHandle.handleException(this@InviteActivity, it)
        }
    }

    /**
     * Opens a plain-text chooser with no title for the given message.
     */
    private fun startShare(string: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT, string
            )
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

}
