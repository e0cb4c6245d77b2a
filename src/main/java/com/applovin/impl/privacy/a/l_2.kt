/*
 * Styles the buttons of an AlertDialog once it is shown, choosing the work by the kind code a and
 * casting b and c to the objects that kind expects. The listener has to be attached before the
 * dialog shows, because AlertDialog buttons exist only after showing. Kind 1 sets up the reward
 * button of a DailySignDialog. Kind 2 colours both buttons of a RateDialog. Every kind other than
 * 0, 1 and 2 colours the positive button of a TransactionDialogFragment.
 */
package com.applovin.impl.privacy.a

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.dialog.RateDialog
import app.dialogs.DailySignDialog
import kotlin.jvm.internal.Ref
import app.subscribe.TransactionDialogFragment

/**
 * The types of b and c depend on a: kind 1 takes a DailySignDialog and an ObjectRef, kind 2 takes
 * an AlertDialog and a RateDialog, and the rest take an ObjectRef and a TransactionDialogFragment.
 */
class l_2(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        when (a) {
            0 -> {
                // Kind 0 is the ad SDK's own consent dialog, which the app never builds.
            }

            1 -> {
                val dsd = b as DailySignDialog
                val dia = c as Ref.ObjectRef<AlertDialog>
                // The ref's element must already hold the dialog, or the !! throws.
                dsd.receiveButton = dia.element!!.getButton(AlertDialog.BUTTON_POSITIVE)
                if (dsd.receiveButton != null) {
                    dsd.receiveButton!!.setTypeface(Typeface.DEFAULT_BOLD)
                }
                if (dsd.receiveButton != null) {
                    dsd.receiveButton!!.setTextColor(dsd.resources.getColor(R.color.color_FFC800))
                }

                val isMakeUpAvailable = dsd.isMakeUpAvailable()
                val isResetAvailable = dsd.isResetAvailable()
                if (dsd.rewardPending || isMakeUpAvailable || isResetAvailable) {
                    if (dsd.receiveButton != null) {
                        dsd.receiveButton!!.visibility = View.VISIBLE
                    }
                } else {
                    if (dsd.receiveButton != null) {
                        dsd.receiveButton!!.visibility = View.GONE
                    }
                }

                // When both make-up and reset are available, the make-up text wins; when neither
                // is, the button keeps the text it already has.
                if (isMakeUpAvailable) {
                    if (dsd.receiveButton != null) {
                        dsd.receiveButton!!.setText(R.string.make_up)
                    }
                } else if (isResetAvailable) {
                    if (dsd.receiveButton != null) {
                        dsd.receiveButton!!.setText(R.string.restart)
                    }
                }

                if (dsd.receiveButton != null) {
                    // Replacing the button's click listener sends taps to claimLogic instead of
                    // the dialog's built-in button handling.
                    dsd.receiveButton!!.setOnClickListener { dsd.claimLogic() }
                }
            }

            2 -> {
                // RateDialog
                val dialog = b as AlertDialog
                val rd = c as RateDialog
                // Any exception is caught and leaves the remaining buttons unstyled, for example
                // requireContext throwing when the fragment is no longer attached.
                try {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(rd.requireContext(), R.color.dialog_posi))
                    // Button code -1 is BUTTON_POSITIVE, so this bolds the same button that was
                    // coloured above.
                    dialog.getButton(-1).typeface = Typeface.DEFAULT_BOLD
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).typeface = Typeface.DEFAULT_BOLD
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                } catch (e: Exception) {
                }
            }

            else -> {
                // Reached for every kind other than 0, 1 and 2.
                val tmpDialog = b as Ref.ObjectRef<AlertDialog>
                val tdf = c as TransactionDialogFragment

                tmpDialog.element!!.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(tdf.resources.getColor(R.color.color_FFC800))
                tmpDialog.element!!.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTypeface(Typeface.DEFAULT_BOLD)
            }
        }
    }
}
