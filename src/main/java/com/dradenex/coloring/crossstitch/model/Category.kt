package com.dradenex.coloring.crossstitch.model

import android.content.Context
import android.os.Build

data class Category(
    var id: Int = 0,
    var name: String = "",
    var nameZhCn: String? = null,
    var nameZhTw: String? = null,
    var cover: String,
    var orderNo: Int = 0,
    var isNew: Boolean = false
) {
    fun coverPath(): String =
        if (cover.startsWith("gs://", true) ||
            cover.startsWith("file:///android_asset/", true)
        ) cover else "file:///android_asset/" + cover

    fun displayName(context: Context): String {

        // API 24 and later read the first entry of the locale list. Older versions use the single
        // deprecated locale.
        val language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].language
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale.language
        }

        val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].country
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale.country
        }

        // For example, zh-HK with nameZhTw null falls back to name. Any zh country other than TW
        // or HK uses nameZhCn.
        return when {
            language.equals("zh", true) -> {
                when {
                    country.equals("tw", true) || country.equals("hk", true) -> nameZhTw
                    else -> nameZhCn
                } ?: name
            }
            else -> name
        }
    }

    companion object {
        const val COLORING = 7
    }
}
