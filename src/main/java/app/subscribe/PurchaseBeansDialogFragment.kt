/*
 * Builds the beans purchase dialog. It inflates the layout, fills a list with a special offer and
 * four bean packs, and dims the screen behind the dialog. A constructor flag switches the title
 * and text to a not-enough-coins message. Two BeansRewardObserver instances watch the view model's
 * failure count and its rewards, while BeansBalanceLoader fetches the balance and the animation on
 * the IO dispatcher. The helpers share the binding, balance and beansAnimator fields, and the
 * binding is cleared when the view is destroyed.
 */
package app.subscribe

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.PurchaseBeansBinding
import app.dialogs.HiltBaseFragment
import app.session.LayoutInflaters
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.purchase.PurchaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseBeansDialogFragment(
    private val notEnoughCoins: Boolean = false
) : HiltBaseFragment(18) {

    /**
     * Set in onCreateDialog and nulled in onDestroyView; other classes read it as well.
     */
    @JvmField internal var binding: PurchaseBeansBinding? = null

    /**
     * Written by BeansBalanceLoader and read by BeansRewardObserver as the balance before a
     * reward.
     */
    @JvmField internal var balance = 0

    private val viewModel: PurchaseViewModel by viewModels()

    /**
     * One Lottie drawable is shared: the loader sets its composition, and the reward observer
     * passes it to the floating label.
     */
    internal val beansAnimator = com.airbnb.lottie.LottieDrawable()

    companion object {
        // The kind value that makes BeansRewardObserver handle failure counts.
        const val R_CONST = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.purchae_beans_dialog, null, false)
        binding = PurchaseBeansBinding.bind(view)

        val viewModel = getViewModel()
        val adapter = PurchaseAdapter(viewModel, requireActivity())
        binding!!.recyclerView.adapter = adapter
        // The offer row has no label text, and each bean pack row carries its own string resource.
        adapter.submitList(
            listOf(
                PurchaseItem(
                    1,
                    "special_offer",
                    null
                ),
                PurchaseItem(
                    2,
                    "beans_level1",
                    getString(R.string.beans_level1)
                ),
                PurchaseItem(
                    2,
                    "beans_level2",
                    getString(R.string.beans_level2)
                ),
                PurchaseItem(
                    2,
                    "beans_level3",

                    getString(R.string.beans_level3)
                ),
                PurchaseItem(
                    2,
                    "beans_level4",
                    getString(R.string.beans_level4)
                )
            )
        )

        val mBuilder = AlertDialog.Builder(requireContext())
            .setView(binding!!.root)
            .setNegativeButton(
                R.string.close,
                null
            )
        val dialog = mBuilder.create()
        dialog.window!!.apply {
            // The flags are replaced outright, which leaves only FLAG_DIM_BEHIND with a 0.9 dim.
            val layoutParams = LayoutInflaters.windowAttributes(dialog)
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            layoutParams.dimAmount = 0.9f
            attributes = layoutParams
        }

        binding!!.run {
            if (notEnoughCoins) {
                title.setText(R.string.not_enough_coins)
                description.setText(R.string.not_enough_coins_msg)
            } else {
                title.setText(R.string.purchase_beans)
                description.setText(R.string.beans_desc)
            }
        }
        // Both observers use the fragment as their lifecycle owner rather than the view.
        getViewModel().observeBeans().observe(this, BeansRewardObserver(this, R_CONST))

        getViewModel().observeRewards().observe(this, BeansRewardObserver(this, 1))

        // Balance loading runs on IO, and the loader switches to Main itself to write the balance
        // text.
        lifecycleScope.launch(Dispatchers.IO) {
            BeansBalanceLoader(this@PurchaseBeansDialogFragment).load()
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    internal fun getViewModel() = viewModel
}
