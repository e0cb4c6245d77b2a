/*
 * Each of the three switch modes stores the new checked state under its own key in the
 * "cross_stitch" shared preferences, then pushes it into the hosting KnittingActivity, so the
 * setting lasts across launches and takes effect at once. Mode 0 drives sound_effect and the
 * activity's active field. Mode 1 drives fill_effect and animateCut. Mode 2 drives hide_blue_btn,
 * the busy field and the remaining-count label.
 */
package app.dialogs

import android.widget.CompoundButton
import com.dradenex.coloring.crossstitch.KnittingActivity

class SettingsCheckListener(
    private val owner: Any,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // Modes 0 to 2 require the owner to be a SettingDialog hosted in a
                // KnittingActivity, or the casts throw.
                val fragment = owner as SettingDialog
                val context = fragment.requireContext()
                // Mode 0 is Context.MODE_PRIVATE.
                val prefs = context.getSharedPreferences("cross_stitch", 0)
                val editor = prefs.edit()
                editor.putBoolean("sound_effect", isChecked)
                // commit writes synchronously, so the value is stored before the activity field
                // changes.
                editor.commit()

                val activity = fragment.activity as KnittingActivity
                activity.active = isChecked
            }
            1 -> {
                val fragment = owner as SettingDialog
                val context = fragment.requireContext()
                val prefs = context.getSharedPreferences("cross_stitch", 0)
                val editor = prefs.edit()
                editor.putBoolean("fill_effect", isChecked)
                // This uses the same preference file as mode 0, so all three switches share one
                // store.
                editor.commit()

                val activity = fragment.activity as KnittingActivity
                activity.animateCut = isChecked
            }
            2 -> {
                val fragment = owner as SettingDialog
                val context = fragment.requireContext()
                val prefs = context.getSharedPreferences("cross_stitch", 0)
                val editor = prefs.edit()
                editor.putBoolean("hide_blue_btn", isChecked)
                // The preference is saved before the view changes, in both branches below.
                editor.commit()

                // Checking hides the remaining-count label (the blue button) at once; unchecking
                // shows it again for the view model's current index.
                if (isChecked) {
                    val knittingActivity = fragment.activity as KnittingActivity
                    knittingActivity.busy = true
                    knittingActivity.binding.knittingView.hideRemaining()
                } else {
                    val knittingActivity = fragment.activity as KnittingActivity
                    knittingActivity.busy = false
                    knittingActivity.updateLabel(knittingActivity.viewModel.currentIndex())
                }
            }
            else -> {
                // The app builds only modes 0 to 2.
            }
        }
    }
}
