/*
 * Hosts the user's pictures screen and saves the result of a crop flow. onCreate builds a
 * UserPicturesFragment, forwards the intent's "finish" flag to it as an argument, and swaps it
 * into the content container. When a result comes back as RESULT_OK with request code 69, the
 * output URI is wrapped in a GalleryItem and saved on a background dispatcher. Slide animations
 * are paired, with one set on entry and the reverse set on finish.
 */
package com.dradenex.coloring.crossstitch.ui.gallery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope

import app.callbacks.saveWork
import app.share.BaseActivity
import app.share.ScopedProvider

import com.dradenex.coloring.crossstitch.MainViewModel
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.databinding.ActivityImportBinding

import app.items.GalleryItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import picker.ImagePicker

/**
 * Activity: LocalPicturesActivity
 *
 * Displays the user's local pictures.
 *
 * Features:
 * - Uses the content container to host a [UserPicturesFragment], showing the user's local images.
 * - Takes the output URI of a crop result and hands it to [MainViewModel] via [saveWork].
 * - Creates an [ImagePicker] whose [ScopedProvider] crops for this gallery (800 by 800).
 *
 */
class LocalPicturesActivity : BaseActivity(4) {

    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: ActivityImportBinding
    private val viewModel: MainViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        super.onCreate(savedInstanceState)
        binding = ActivityImportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // The bar gets up navigation and a title but is then hidden; each !! throws if no support
        // action bar was set.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.hide()
        supportActionBar!!.setTitle(R.string.menu_local_pictures)
        // Defaults to false when the extra is absent and is passed on unchanged.
        val isFinish = intent.getBooleanExtra("finish", false)
        val galleryFragment = UserPicturesFragment()
        val arguments = Bundle()
        arguments.putBoolean("finish", isFinish)
        galleryFragment.arguments = arguments
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.content, galleryFragment)
        transaction.commit()
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so the exit slide replaces the default close transition.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("Knitting", resultCode.toString() + "-----------onActivityResult------------" + requestCode)
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                // Any other request code with RESULT_OK is ignored, and data!! throws if no intent
                // came back.
                if (requestCode == 69) {
                    val uri = data!!.getParcelableExtra<Uri>("Cross_Stitch.OutputUri")
                    val item = GalleryItem(uri.toString())
                    // Runs in the view model's scope, so the save is tied to the view model rather
                    // than this activity.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        saveWork(viewModel, item)
                    }

                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Only code 261 skips the superclass call.
        if (requestCode != 261) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }
        if (requestCode == 261 && grantResults.isNotEmpty()) {
            val granted = grantResults[0]
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Built while the activity is constructed, before onCreate runs.
     */
    private val imagePicker = ImagePicker(this, ScopedProvider(this, 1))


}
