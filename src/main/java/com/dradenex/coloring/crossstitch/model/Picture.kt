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
        // Drops the text up to the first slash at or after index 6 and the last four characters,
        // meant for a dot plus three-letter extension.
        return src.substring(src.indexOf("/", 6) + 1, src.length - 4)
    }

    fun isColoringPic(): Boolean {
        return src.contains("coloring/", true)
    }
}
