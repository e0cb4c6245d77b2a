/*
 * Handles the two paying buttons of the unlock dialog, chosen by mode. Mode 0 opens a
 * PurchaseBeansDialogFragment with false and dismisses the dialog. Any other mode checks the
 * balance against requiredBeans. When the balance is enough, it spends the beans and plays the
 * purchase animation with the dialog still open. Otherwise it dismisses the dialog and opens the
 * purchase dialog with true. All view access goes through owner.binding, so the binding must still
 * be set when a click arrives.
 */
package app.gallery

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.dradenex.coloring.crossstitch.R
import app.ui2.AnimatorCallback
import app.subscribe.PurchaseBeansDialogFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogButtonClickListener(
    private val owner: UnlockDialogFragment,
    private val dialog: Ref.ObjectRef<AlertDialog>,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (mode != 0) {
            // A null balance counts as too low and leads to the purchase dialog; with
            // requiredBeans 50, a balance of 50 unlocks and 49 does not.
            if (owner.viewModel.balance.value != null && (owner.viewModel.balance.value as Int) >= owner.requiredBeans) {
                val value = owner.viewModel
                val price = owner.requiredBeans
                val groupId = owner.groupId
                // The spend and the replaceValue call run in order on Dispatchers.Default, and the
                // animation below starts without waiting for them; groupId 42 stores the key
                // "group_42".
                value.viewModelScope.launch(Dispatchers.Default) {
                    value.repository.spendBeans(price, 3)
                    value.repository.store.replaceValue(1, "group_$groupId")
                }

                val location = IntArray(2)
                owner.binding!!.balance.getLocationInWindow(location)
                val xCoin = location[0]
                val yCoin = location[1]

                // If priceIcon is null, both end coordinates stay 0, so the width and height below
                // become the negated balance position.
                var xBean = 0
                var yBean = 0
                if (owner.binding!!.priceIcon != null) {
                    owner.binding!!.priceIcon!!.getLocationInWindow(location)
                    xBean = location[0]
                    yBean = location[1]
                }

                // Stretch the animation view from the balance to the price icon
                val layoutParams = owner.binding!!.animationView.layoutParams as FrameLayout.LayoutParams
                // Example: a balance at window position (100, 400) and a price icon at (300, 900)
                // give margins 100 and 400, width 200 and height 500.
                layoutParams.setMargins(xCoin, yCoin, 0, 0)
                val layoutParams2 = owner.binding!!.animationView.layoutParams as FrameLayout.LayoutParams
                layoutParams2.width = xBean - xCoin
                val layoutParams3 = owner.binding!!.animationView.layoutParams as FrameLayout.LayoutParams
                layoutParams3.height = yBean - yCoin
                owner.binding!!.animationView.requestLayout()

                // Failures while loading or playing the Lottie animation are only printed, so the
                // scale animation below still runs.
                try {
                    owner.binding!!.animationView.setAnimation(R.raw.beans_buy_without_sub)
                    owner.binding!!.animationView.playAnimation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val animatorSet = AnimatorSet()
                val scaleDownAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                    addUpdateListener(ScaleAnimationListener(owner, 0))
                    interpolator = AccelerateInterpolator(2.0f)
                    duration = 200L
                }
                val scaleUpAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                    addUpdateListener(ScaleAnimationListener(owner, 1))
                    interpolator = DecelerateInterpolator(2.0f)
                    duration = 200L
                    addListener(AnimatorCallback(owner, 2))
                }
                // The price text shrinks from 1 to 0 over 200 ms, then the blue button grows from
                // 0 to 1 over 200 ms, 400 ms in all; AnimatorCallback(owner, 2) receives the
                // second animator's events.
                animatorSet.play(scaleUpAnimator).after(scaleDownAnimator)
                animatorSet.play(scaleDownAnimator)
                animatorSet.start()
            } else {
                dialog.element?.dismiss()
                val purchaseDialog = PurchaseBeansDialogFragment(true)
                purchaseDialog.show(owner.requireActivity().supportFragmentManager, "PurchaseBeansDialog")
            }
        } else {
            val purchaseDialog = PurchaseBeansDialogFragment(false)
            purchaseDialog.show((owner.activity as FragmentActivity).supportFragmentManager, "PurchaseBeansDialog")
            dialog.element.dismiss()
        }
    }
}
