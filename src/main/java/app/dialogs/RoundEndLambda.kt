/*
 * Callback that marks the end of a nine-step round on the host dialog's description view.
 */
package app.dialogs

import android.widget.TextView
import com.dradenex.coloring.crossstitch.R

class RoundEndLambda(
    private val index: Int,
    private val host: DailySignDialog
) : () -> Unit {

    override fun invoke() {
        // True for index 8, 17, 26 and so on, the last of each group of nine. The ?. calls do
        // nothing when the binding is null.
        if (index % 9 == 8) {
            host.binding?.description?.setText(R.string.sign_round_end)
            host.binding?.description?.setTextColor(0xFFFFFF00.toInt())
        }
    }
}
