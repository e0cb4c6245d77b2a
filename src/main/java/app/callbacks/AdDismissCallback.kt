/*
 * When a full-screen ad is dismissed, this scrolls the knitting view to the first two entries of
 * coordinates, but only if the shared flag is true at that moment. The flag is a Ref, so its
 * creator can still change it after handing it over.
 */
package app.callbacks

import android.graphics.PointF
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.jvm.internal.Ref

class AdDismissCallback(
    private val flagRef: Ref.BooleanRef,
    private val activity: KnittingActivity,
    private val coordinates: IntArray
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        if (flagRef.element) {
            activity.binding.knittingView.scrollToScreenPoint(
                floatArrayOf(
                    coordinates[0].toFloat(),
                    coordinates[1].toFloat()
                )
            )
        }
    }
}
