package com.dradenex.coloring.crossstitch.model

/** A picture the player imported (table UserPicture); workPath points at its saved work once one exists. */
data class UserPicture(
    var id: Int? = null,
    var src: String = "",
    var workPath: String? = null
)
