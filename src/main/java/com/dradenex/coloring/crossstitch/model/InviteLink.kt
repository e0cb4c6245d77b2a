package com.dradenex.coloring.crossstitch.model

/** The player's own invite link (table InviteLink; userId is stored in column uid). */
data class InviteLink(
    var id: Int? = null,
    var userId: String? = null,
    var link: String? = null,
    var username: String? = null
)
