/*
 * Holds the home screen's data: the bean balance from GameStateRepository, six fixed category
 * sections each tied to a group list from GroupRepository, a count of work records for a type, and
 * a background progress save. The Hilt-injected repositories are the only data sources. The
 * category list is fixed when the view model is built. Progress saving hands off to syncSignDates
 * on an IO coroutine, so callers return at once.
 */
package com.dradenex.coloring.crossstitch.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dradenex.coloring.crossstitch.model.Category
import dagger.hilt.android.lifecycle.HiltViewModel
import entity.CategorySection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sync3.WorkTimestampWriter as GalleryRepository
import app.sync3.GameStateRepository
import app.sync3.GroupRepository
import app.sync3.WorkRepository
import util.ActivityScopes
import app.ui.picklist.syncSignDates
import javax.inject.Inject

@HiltViewModel
class HomeViewModel

@Inject
constructor(

    repository: GalleryRepository,
    @JvmField val gameStateRepository: GameStateRepository,
    groupRepository: GroupRepository,
    private val knittingRepository: WorkRepository

) : ViewModel() {

    // Built once and shared with rewards, so both read the same collection of observeBeans.
    private val gameState: LiveData<*> = gameStateRepository.observeBeans().asLiveData()

    /** The bean balance, for the daily sign's counter. */
    @Suppress("UNCHECKED_CAST")
    val rewards: LiveData<Int> get() = gameState as LiveData<Int>

    // Every section follows one pattern: a number, an English title with two more title strings,
    // an English description with two more description strings, and a group list. Each group
    // property is read once, while the view model is being constructed.
    val categories: ArrayList<CategorySection> = arrayListOf(
        CategorySection(4,
            "Landscape",
            "\u666f\u89c2",
            "\u666f\u89c0",
            "Including buildings and natural landscape...",
            "\u5305\u62ec\u5efa\u7b51\u548c\u81ea\u7136\u666f\u89c2...",
            "\u5305\u62ec\u5efa\u7bc9\u548c\u81ea\u7136\u666f\u89c0...",
            groupRepository.landscapeGroups),
        CategorySection(1,
            "Flowers",
            "\u82b1\u5349",
            "\u82b1\u5349",
            "Where flowers bloom so does hope.",
            "\u9c9c\u82b1\u76db\u5f00\u7684\u5730\u65b9\uff0c\u5e0c\u671b\u4e5f\u76db\u5f00\u3002",
            "\u82b1\u6735\u76db\u958b\u7684\u5730\u65b9\uff0c\u5e0c\u671b\u4e5f\u76db\u958b\u3002",
            groupRepository.flowerGroups),
        CategorySection(Category.COLORING,
            "Coloring",
            "\u586b\u8272",
            "\u586b\u8272",
            "Cross stitch after coloring the pattern.",
            "\u7ed9\u56fe\u6848\u4e0a\u8272\u540e\u518d\u5f00\u59cb\u5341\u5b57\u7ee3\u3002",
            "\u5c07\u5716\u6848\u4e0a\u8272\u5f8c\u518d\u958b\u59cb\u5341\u5b57\u7e61\u3002",
            groupRepository.coloringGroups),
        CategorySection(2,
            "Animals",
            "\u52a8\u7269",
            "\u52d5\u7269",
            "Including wild animals,pets,birds...",
            "\u5305\u62ec\u91ce\u751f\u52a8\u7269\u3001\u5ba0\u7269\u3001\u9e1f\u7c7b...",
            "\u5305\u62ec\u91ce\u751f\u52d5\u7269\u3001\u5bf5\u7269\u3001\u9ce5\u985e...",
            groupRepository.animalGroups),
        CategorySection(5,
            "Fruit",
            "\u6c34\u679c",
            "\u6c34\u679c",
            "The sweetness of the fruit is visible.",
            "\u6c34\u679c\u7684\u751c\u5473\u770b\u5f97\u89c1\u3002",
            "\u6c34\u679c\u7684\u751c\u5473\u770b\u5f97\u898b\u3002",
            groupRepository.fruitGroups),
        CategorySection(6,
            "Festival",
            "\u8282\u65e5",
            "\u7bc0\u6176",
            "Every festival has special cultural connotations.",
            "\u6bcf\u4e2a\u8282\u65e5\u90fd\u6709\u5176\u7279\u6b8a\u7684\u6587\u5316\u5185\u6db5\u3002",
            "\u6bcf\u500b\u7bc0\u65e5\u90fd\u6709\u5176\u7279\u6b8a\u7684\u6587\u5316\u5167\u6db5\u3002",
            groupRepository.festivalGroups)
    )

    // This is the same lookup as the gallery's countPictures: parseFlag must return non-null for
    // type, and the result is the number of matching records.
    suspend fun countItems(type: String): Int {
        val result = knittingRepository.findBySrcMd5OrPicPath(type, ActivityScopes.parseFlag(type)!!)
        return result.count()
    }

    fun saveProgress(stars: Int, time: Int, groupId: Int) {

        // The call returns right away. The save runs on the IO dispatcher and is cancelled if the
        // view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {

            // The qualified this is needed here, because inside launch a bare this refers to the
            // CoroutineScope.
            syncSignDates(this@HomeViewModel, stars, time, groupId)

        }

    }

}
