/*
 * Reacts to purchase view-model updates for the beans dialog, and kind picks the behaviour. Kind 0
 * reads the value as a failure count and shows a toast when it is positive. Any other kind reads a
 * list of product ids and looks up the first id's price. It then plays a floating "+amount" label
 * over a scrim that covers the dialog's root overlay, and hands both drawables to
 * OverlayCleanupAction.
 */
package app.subscribe

import android.graphics.Rect
import android.widget.Toast
import app.sync3.ProductPrices
import app.dialogs.OverlayCleanupAction
import app.pixelart.LottieLabelDrawable as FloatingTextDrawable
import app.pixelart.ColorFillDrawable as ScrimDrawable
import com.dradenex.coloring.crossstitch.R
import kotlin.math.min

class BeansRewardObserver(
    private val fragment: PurchaseBeansDialogFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The value is cast to Int, so this branch only works with an Int value.
                if (p1 as Int > 0) {
                    Toast.makeText(fragment.activity, R.string.buy_fail, Toast.LENGTH_LONG).show()
                }
            }

            else -> {
                // An empty list shows nothing, and only the first id is used.
                val pair = p1 as List<String>
                if (pair.isNotEmpty()) {
                    // Ids with no entry in ProductPrices.prices produce no animation.
                    ProductPrices.prices[pair[0]]?.let { variable ->
                        "+${variable}".let { text ->
                            val old = fragment.balance
                            // The new balance is taken before the animation is built, so the
                            // cleanup action gets the earlier value together with the price.
                            val new = NoOpAction
                            fragment.binding!!.root.let { linearLayout ->
                                val width = linearLayout.width
                                val height = linearLayout.height
                                val drawable = FloatingTextDrawable(
                                    fragment.resources, fragment.beansAnimator,
                                    text
                                )
                                // The label sits in a centred square sized by the shorter side.
                                // For example, a 1080×600 root gives size 600, horInset 240 and
                                // vertInset 0.
                                val size = min(width, height)
                                val horInset = (width - size) / 2
                                val vertInset = (height - size) / 2
                                drawable.bounds = Rect(horInset, vertInset, horInset + size, vertInset + size)
                                // The scrim spans the whole root, while the label covers only the
                                // centred square.
                                val scrim = ScrimDrawable(1)
                                scrim.bounds = Rect(0, 0, width, height)
                                linearLayout.overlay.add(scrim)
                                linearLayout.overlay.add(drawable)
                                // The cleanup action receives the root, both overlay drawables,
                                // the fragment, the earlier balance, the price and NoOpAction.
                                drawable.playAnimation(
                                    OverlayCleanupAction(
                                        linearLayout,
                                        scrim,
                                        drawable,
                                        fragment,
                                        old,
                                        variable,
                                        new,
                                        1
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
