/*
 * Holds one picture's source path and derives from it an asset URL, a bare name and whether the
 * picture is a coloring one.
 */
package com.dradenex.coloring.crossstitch.model

data class Picture (
    var id : Int = 0,
    var src: String,
    var width: Int = 0,
    var height: Int = 0,
    var gid: Int = 0,
    var orderNo: Int = 0,
    var workPath: String ?= null
) {
    fun getAbsoluteSrcPath(): String {
        return if (src.startsWith("file:///android_asset/", true) || src.startsWith("gs://", true))
            src
        else "file:///android_asset/$src"
    }

    fun getName(): String {
        // The file name without its folders and its three-letter extension: the template's name.
        return src.substring(src.lastIndexOf("/") + 1, src.length - 4)
    }

    /**
     * The match is case-insensitive and may occur anywhere in the path.
     */
    fun isColoringPic(): Boolean {
        return src.contains("coloring/", true)
    }
}
