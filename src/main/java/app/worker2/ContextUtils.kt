package app.worker2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Finds the activity behind a context by unwrapping context wrappers; null when there is none. */
object ContextUtils {
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
