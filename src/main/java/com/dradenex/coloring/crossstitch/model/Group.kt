/*
 * Describes an album and derives from its stored fields a cover path, a display name for the
 * current locale and its pictures. getPictures calls getPicture once for each index from 0 up to
 * size, so each picture's id and file name follow from the album's id and picPrefixName.
 */
package com.dradenex.coloring.crossstitch.model

import android.content.Context
import android.os.Build

data class Group (
    var id : Int = 0,
    var cid: Int = 0,
    var cover: String ?= null,
    var enable:Boolean = true,
    /**
     * 该相册的原始价格
     */
    var price:Int = 0,
    /**
     * 该相册包含图片数目
     */
    var size:Int = 0,
    /**
     * 标识该相册为新上线的相册，默认是假
     */
    var newGroup: Boolean = false,
    var name: String = "",
    var nameZhCn: String ?= null,
    var nameZhTw: String ?= null,
    /**
     * 相册内部排序号
     */
    var orderNo: Int = 0,
    var isNew:Boolean = false,
    // 图片前缀名：gothic-punk/02/11-05-knots-free
    var picPrefixName: String ?= null
) {
    /**
     * 把相册封面图片的根路径加进准备返回
     */
    fun coverPath(): String {
        // A null cover gives an empty string rather than a prefixed path.
        val path = cover ?: return ""
        return if (path.startsWith("file:///android_asset/", true) || path.startsWith("gs://", true))
            path
        else "file:///android_asset/$path"
    }

    /**
     * 按当前系统语言返回相册名称，繁体地区(tw/hk)用繁体名，其他中文地区用简体名
     */
    fun displayName(context: Context): String {
        // API 24 and later read the first locale in the list; older versions read the single
        // locale.
        val language = if (Build.VERSION.SDK_INT >= 24) {
            context.resources.configuration.locales[0].language
        } else {
            context.resources.configuration.locale.language
        }
        val country = if (Build.VERSION.SDK_INT >= 24) {
            context.resources.configuration.locales[0].country
        } else {
            context.resources.configuration.locale.country
        }
        // Taiwan and Hong Kong use the traditional name, other Chinese regions the simplified one,
        // and both fall back to name when it is null.
        if (language.startsWith("zh", true)) {
            return if (country.startsWith("tw", true)
                || country.startsWith("hk", true)) {
                nameZhTw ?: name
            } else {
                nameZhCn ?: name
            }
        } else {
            return name
        }
    }

    /**
     * 图片位置从分组参数中生成
     * @param index 相册图片索引，从0开始
     */
    fun getPicture(index: Int): Picture {
        // Throws if picPrefixName is null; a prefix containing "coloring" gives PNG files, any
        // other gives JPEG.
        val suffix = if (picPrefixName!!.contains("coloring")) {
            ".png"
        } else {
            ".jpg"
        }
        // Index 4 gives number "05", so prefix "x/" yields "x/05.jpg" with id equal to id + 4.
        val picturePath = "$picPrefixName${(index + 1).toString().padStart(2, '0')}$suffix"
        return Picture(id + index, picturePath)
    }

    fun getPictures(): List<Picture> {
        val pictures = mutableListOf<Picture>()
        repeat(size) { idx ->
            pictures.add(getPicture(idx))
        }
        return pictures
    }
}
