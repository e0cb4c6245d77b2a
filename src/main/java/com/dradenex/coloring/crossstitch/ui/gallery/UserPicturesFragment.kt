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
import databinding.ImageBaseBinding
import entity.GalleryItem
import helper.ViewBindingHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserPicturesFragment: Fragment() {

    /**
     * Nullable so the field exists before onCreateView runs; every read after inflate uses !!
     * because inflate has assigned it by then.
     */
    private var binding: ImageBaseBinding? = null
    private var timestamp: Long = 0

    private val viewModelHolder = ViewBindingHolder(this) { }
    private val viewModel: UserPicturesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageBaseBinding.inflate(inflater, container, false)
        // With no context attached, the inflated root is returned without registering the layout
        // listener below.
        if (context == null) return binding!!.root

        var cardWidth = 0f

        // The grid width is only known after layout, so cardWidth is recomputed on every global
        // layout pass; for example, 900 px over 3 columns gives 300f.
        binding!!.modeTitle.viewTreeObserver.addOnGlobalLayoutListener {

            cardWidth = binding!!.modeTitle.width / binding!!.modeTitle.columnCount.toFloat()

        }

        return binding!!.root    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // picture returned for request code 69
        if (resultCode == Activity.RESULT_OK && requestCode == 69){

            // A RESULT_OK result for this request must carry a non-null Intent, or the !! throws.
            val resultUri = data!!.getParcelableExtra<Uri>("Cross_Stitch.OutputUri")
            val userPicture = GalleryItem(resultUri.toString())
            val model = viewModel
            // The save runs on the IO dispatcher in viewModelScope, so it is not tied to this view
            // and stops only when the ViewModel is cleared.
            model.viewModelScope.launch(Dispatchers.IO) {
                model.repository.saveUserPicture(userPicture)
            }

        }
    }

}
