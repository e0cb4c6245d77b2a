package com.dradenex.coloring.crossstitch.ui.gallery

import androidx.lifecycle.ViewModel
import app.sync3.GameStateRepository
import app.sync3.GroupRepository
import app.sync3.WorkRepository
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.model.Group
import com.dradenex.coloring.crossstitch.model.Picture
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The picture grid's data: the group's pictures from the catalogue, whether the group is open
 * (free, unlocked with beans, or the player is VIP), and whether a picture already has a work.
 */
@HiltViewModel
class PictureListViewModel @Inject constructor(
    val groupRepository: GroupRepository,
    val gameStateRepository: GameStateRepository,
    val workRepository: WorkRepository
) : ViewModel() {

    /**
     * A one-id lookup through the batch query; an unknown id gives null.
     */
    fun findGroup(groupId: Int): Group? =
        groupRepository.getGroupsByIds(listOf(groupId)).firstOrNull() as Group?

    /** The group provider's lookup for the unlock click (ClickHandler2 kind 3). */
    fun getGroup(groupId: Int): Group? = findGroup(groupId)

    /**
     * This suspends, so the activity calls it from its IO coroutine.
     */
    suspend fun loadPictures(group: Group): List<Picture> = group.getPictures()

    /** A group opens its pictures when it costs nothing, was unlocked ("group_<id>" = 1) or the player is VIP. */
    fun isUnlocked(group: Group): Boolean =
        KnittingApp.isVip || group.price <= 0 || gameStateRepository.getStateValue("group_${group.id}") == 1

    /** The number of saved works of the picture at [path]. */
    fun countPictures(path: String): Int = if (workRepository.findByPicPath(path) != null) 1 else 0
}
