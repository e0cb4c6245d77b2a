package com.dradenex.coloring.crossstitch.ui.gallery

import androidx.lifecycle.ViewModel

import app.sync3.GameStateRepository
import app.sync3.GroupRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.Serializable

import javax.inject.Inject

/**
 * ViewModel: CategoryViewModel
 *
 * Provides data for the Category screen.
 *
 * Responsibilities:
 * - [getRandomList] picks one of the repository's lists by category id.
 * - [loadGroups] loads the groups whose category id is above 7.
 * - [loadGroupIds] loads the groups whose "group_<id>" game state is 1.
 *
 */

@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val repository: GroupRepository,
    @JvmField val gameStateRepository: GameStateRepository
) :
    ViewModel() {


    /**
     * Any category other than 2, 4, 5, 6 or 7 gets the default list.
     */
    fun getRandomList(category: Int): List<Int> {
        return when (category) {
            2 -> repository.category2RandomList
            4 -> repository.category4RandomList
            5 -> repository.category5RandomList
            6 -> repository.category6RandomList
            7 -> repository.category7RandomList
            else -> repository.defaultRandomList
        }
    }

    suspend fun loadGroups() = repository.getAllGroups()

    /** The groups of one category, in the category's shuffled order. */
    fun getCategoryPictures(category: Int): List<*> = repository.getGroupsByIds(getRandomList(category))

    suspend fun loadGroupIds(): List<*> {

        // If a key repeats, associate keeps the last value.
        val keys = gameStateRepository.store.getAllGameStates().associate { it.key to it.value }

        val ids = keys.mapNotNull { (key, value) ->
            try {
                val match = key.startsWith("group_") &&
                        value == 1
                // "group_" is 6 characters long, so "group_12" yields 12. A non-numeric suffix
                // throws, and the catch below skips that entry.
                if (match) key.substring(6).toInt() else null
            } catch (e: java.lang.Exception) {
                null
            }
        }
        return repository.getGroupsByIds(ids)
    }
}
