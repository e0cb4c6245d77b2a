/*
 * Updates the subscribe screen from observed values, with id choosing how value is read: ids 0 and
 * 1 set the title and message text, and 2 and 3 install click listeners whose mode depends on a
 * Boolean. Id 4 reports a failure code, and any other id checks a list of purchased product names.
 */
package app.subscribe

import android.widget.TextView
import android.widget.Toast
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.purchase.SubscribeActivity
import kotlin.jvm.internal.Lambda

// id selects which observer of the subscribe screen this instance serves
class SubscribeCallback(val activity: SubscribeActivity, val id: Int) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (this.id) {
            2 -> {
                // true gives mode 1 and false gives mode 2; a null value fails the Boolean cast.
                activity.binding.subscribeButton.setOnClickListener(
                    SubscribeClickListener(activity,
                        if (value as Boolean) 1 else 2
                    )
                )

            }

            1 -> (activity.binding.messageText as TextView).setText(value as String?)
            0 -> activity.binding.titleText.setText(value as String?)
            3 -> {
                activity.binding.restoreButton.setOnClickListener(
                    SubscribeClickListener(activity,
                        if (value as Boolean) 3 else 4
                    )
                )
            }

            4 -> {

                // Any positive code shows the failure toast; zero or below does nothing.
                if (((value) as Int) > 0) {
                    Toast.makeText(
                        activity,
                        R.string.buy_fail,
                        Toast.LENGTH_LONG
                    ).show()
                }

            }

            else -> {
                // Either product name sets the VIP flag after the success toast; a list without
                // them changes nothing.
                if ((value as List<String>).contains("monthly") || (value as List<String>).contains(
                        "yearly"
                    )
                ) {


                    Toast.makeText(
                        activity,
                        R.string.subscription_sucessful,
                        Toast.LENGTH_LONG
                    ).show()
                    KnittingApp.isVip = true
                }
            }

        }
    }

}
