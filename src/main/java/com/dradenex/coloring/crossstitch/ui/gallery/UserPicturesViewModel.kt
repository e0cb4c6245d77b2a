/*
 * Gives the gallery screen the user's picture list as LiveData and counts the work records that
 * match a tag.
 */
package com.dradenex.coloring.crossstitch.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import app.items.GalleryItem
import app.sync3.WorkTimestampWriter as GalleryRepository
import app.sync3.WorkRepository
import util.ActivityScopes
import javax.inject.Inject

@HiltViewModel
class UserPicturesViewModel

@Inject
constructor(

    val repository: GalleryRepository,
    val knittingRepository: WorkRepository

) : ViewModel() {

    // asLiveData collects the repository flow only while this LiveData has active observers.
    val pictureList: LiveData<List<GalleryItem>> = repository.pictureList.asLiveData()

    suspend fun countPictures(tag: String): Int {
        // parseFlag must return non-null for tag, or !! throws NullPointerException.
        val result = knittingRepository.findBySrcMd5OrPicPath(tag, ActivityScopes.parseFlag(tag)!!)
        return result.count()
    }
}
