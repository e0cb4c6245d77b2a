/*
 * Shows the user's own pictures and stores any picture that comes back through onActivityResult.
 * onCreateView inflates ImageBaseBinding and attaches a layout listener to the list.
 * onActivityResult wraps the returned URI in a GalleryItem and saves it through the view model's
 * repository, on an IO coroutine in viewModelScope.
 */
package com.dradenex.coloring.crossstitch.ui.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import com.dradenex.coloring.crossstitch.databinding.ImageBaseBinding
import app.items.GalleryItem
import app.gallery.LayoutWidthListener
import cropfragment.FragmentCropLauncher
import kotlin.jvm.internal.Ref
import picker.FragmentImagePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserPicturesFragment: Fragment() {

    /**
     * Null until onCreateView runs, so the !! reads in this class depend on that call coming
     * first.
     */
    var binding: ImageBaseBinding? = null
    var timestamp: Long = 0

    val imagePicker = FragmentImagePicker(this, FragmentCropLauncher(this))
    /**
     * The view model is created lazily on the first read of value, which in this class happens
     * only in onActivityResult.
     */
    val viewModel: Lazy<UserPicturesViewModel> = viewModels()

    // What Hilt's generated base gave an @AndroidEntryPoint fragment: view models from the app's component.
    override val defaultViewModelProviderFactory
        get() = app.common.Extensions.fragmentViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageBaseBinding.inflate(inflater, container, false)
        // Without a context, the bare root is returned and no layout listener is added, so the
        // list is never set up for that view.
        if (context == null) return binding!!.root

        var cardWidth = 0f

        // The grid width is only known after layout; the listener sets up the list once it is.
        binding!!.list.viewTreeObserver.addOnGlobalLayoutListener(LayoutWidthListener(Ref.IntRef(), this, 1))

        return binding!!.root    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // picture returned for request code 69
        if (resultCode == Activity.RESULT_OK && requestCode == 69){

            // The result intent must carry the picture's URI in the Cross_Stitch.OutputUri extra.
            val resultUri = data!!.getParcelableExtra<Uri>("Cross_Stitch.OutputUri")
            val userPicture = GalleryItem(resultUri.toString())
            val model = viewModel.value
            // viewModelScope outlives the fragment's view, so the save still finishes if the view
            // is torn down, and Dispatchers.IO keeps it off the main thread.
            model.viewModelScope.launch(Dispatchers.IO) {
                model.repository.saveWithTimestamp(userPicture)
            }

        }
    }

}
