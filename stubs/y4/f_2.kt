// Stand-in for an R8-merged holder: Hilt's FragmentGetContextFix (X) and, compile-only, the flow
// wait of Compose's Recomposer.join (H, reached only by app.session's library case).
package y4

import android.content.Context

/**
 * H always throws here, unlike Flow's first, which returns a match.
 */
object f_2 {
    /** isFragmentGetContextFixDisabled(context): the fix stays on. */
    @JvmStatic
    fun X(context: Context): Boolean = false

    /** FlowKt.first(flow, predicate). */
    suspend fun H(flow: Any?, predicate: Any?): Any? = throw UnsupportedOperationException("compile-only stand-in")
}
