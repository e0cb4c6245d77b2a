/*
 * Both sizes come from the given context's current display metrics, so they follow its
 * configuration, such as orientation.
 */
package util

import android.content.Context

/** The screen size in pixels. */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
