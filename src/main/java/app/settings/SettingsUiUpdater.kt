/*
 * Fills the settings screen from observed values: id 0 reads each value as a user profile and
 * shows its name, avatar and greeting, while any other id reads a pair of product name and start
 * date. In that case it switches between the upgrade prompt and the subscription details with a
 * renew date. Views are looked up again under view on every call. Extending Lambda with arity 1
 * lets an instance be passed where a one-argument function is expected.
 */
package app.settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import user.UserLiveEvent as UserProfile
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.settings.SettingsFragment
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Lambda

// id selects which observer of the settings screen this instance serves
class SettingsUiUpdater(val view: View?, val fragment: SettingsFragment, val id: Int) :
    Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {

        this.id.let { id ->
            when (id) {

                0 -> {


                    // A null profile is allowed: the name falls back to the guest text and the
                    // avatar request gets null data.
                    val userInfo = value as UserProfile?
                    val avatar = this.view?.findViewById<ImageView>(R.id.avatar)
                    val name = this.view?.findViewById<TextView>(R.id.name)
                    val hello = this.view?.findViewById<TextView>(R.id.hello)

                    name?.setText(
                        userInfo?.username
                            ?: fragment.resources.getText(R.string.guest)
                    )
                    if (avatar != null) {
                        val url = userInfo?.avatar
                        val loader = coil.Coil.imageLoader(avatar.context)
                        val builder = coil.request.ImageRequest.Builder(avatar.context)
                        builder.data(url)
                        builder.target(avatar)
                        // One drawable serves as placeholder, error and fallback, so the default
                        // avatar shows while loading, on failure and, in Coil, when the data is
                        // null.
                        builder.placeholder(R.drawable.avatar)
                        builder.error(R.drawable.avatar)
                        builder.fallback(R.drawable.avatar)
                        val request = builder.build()
                        loader.enqueue(request)
                    }
                    // The greeting is only set, never cleared, so without a profile it keeps its
                    // previous text.
                    if (userInfo != null) {
                        hello?.setText(R.string.have_a_good_day)
                    }
                }

                else -> {

                    val sku = value as Pair<*, *>?
                    android.util.Log.d("Knitting", "SettingFragment===================${sku?.first as String?}")
                    // Details show only for a non-null pair whose first element is a non-empty
                    // string; otherwise the upgrade prompt shows.
                    if ((sku != null && !(sku.first as CharSequence?).isNullOrEmpty()) ) {
                        this.view?.findViewById<View>(R.id.upgrade)?.visibility = View.GONE
                       this.view?.findViewById<View>(R.id.detail_layout)?.visibility =
                            View.VISIBLE
                        var c = java.util.Calendar.getInstance()
                        val product = sku.first as String
                        c.time = sku.second as Date
                        // Only "monthly" and "yearly" move the date and set sku_name; any other
                        // product shows the start date itself as the renew date. Calendar clamps
                        // overflow, so the 31st plus one month lands on a shorter month's last
                        // day.
                        when ( product) {
                            "monthly" -> {
                                c.add(java.util.Calendar.MONTH, 1)
                                (this.view?.findViewById<View>(R.id.sku_name) as TextView).text =
                                    fragment.getString(R.string.monthly_sub)
                            }

                            "yearly" -> {
                                c.add(java.util.Calendar.YEAR, 1)
                                (this.view?.findViewById<View>(R.id.sku_name) as TextView).text =
                                    fragment.getString(R.string.yearly_sub)
                            }
                        }
                        val dt= SimpleDateFormat("yyyy-MM-dd").format(c
                            .time)
                        (this.view?.findViewById<View>(R.id.renew_date) as TextView).text =
                            fragment.getString(
                                R.string.renew_date,dt
                            )
                    } else {
                        this.view?.findViewById<View>(R.id.upgrade)?.visibility =
                            View.VISIBLE
                        this.view?.findViewById<View>(R.id.detail_layout)?.visibility =
                            View.GONE
                    }
                }
            }
        }
    }
}
