package app.rewards

import android.content.Context
import android.widget.Toast

/** A short "+N" note over the store after a beans pack is credited; nothing shows without a context. */
class BeansRewardPopup(private val context: Context?) {
    var amount = 0

    fun showReward() {
        context ?: return
        Toast.makeText(context, "+$amount", Toast.LENGTH_SHORT).show()
    }
}
