// Stands in for an R8-merged Runnable of dotsindicator (com.tbuonomo): kind 3 refreshes the dots.
package ke

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

/** Posted after the indicator is attached; kind 3 redraws its dots. */
class a_2(private val indicator: BaseDotsIndicator, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) indicator.refreshDots()
    }
}
