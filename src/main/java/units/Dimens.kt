package units

import android.content.res.Resources

/** Density-independent sizes in pixels. */
object Dimens {
    /**
     * Uses the system's density, not an activity's. For example, 8 dp at density 2.75 is 22 px.
     */
    @JvmStatic
    fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density
}
