/*
 * Shows the unlock dialog for one group. onCreateDialog inflates the layout, checks that every
 * required child view exists and wraps them in an UnlockCategoryBinding, then builds an
 * AlertDialog around that binding. The binding is kept in a nullable field that
 * DialogButtonClickListener and ScaleAnimationListener read through the fragment, so those
 * listeners depend on onCreateDialog having run and on onDestroyView not yet having cleared the
 * field. The view model's balance LiveData keeps the balance text current, and show() falls back
 * to a state-loss tolerant commit when the normal show throws.
 */
package app.gallery

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.gallery.UnlockGroupViewModel
import com.dradenex.coloring.crossstitch.ui.view.CategoryImageView
import app.binding.UnlockCategoryBinding
import app.dialogs.HiltBaseFragment
import app.dialogs.ShowListener
import app.dialogutil.DialogWindows
import kotlin.jvm.internal.Ref

/**
 * requiredBeans is the price that DialogButtonClickListener compares against the balance and
 * spends, and groupId forms the stored "group_" key.
 */
class UnlockDialogFragment(
    val groupId: Int,
    val coinBonus: Int,
    val requiredBeans: Int,
    val groupName: String?,
    val subtitle: String?,
) : HiltBaseFragment(16) {

    /**
     * Set in onCreateDialog and cleared in onDestroyView; listeners that read it with !! must run
     * between those two points, while the balance observer uses ?. so that a late update is
     * skipped.
     */
    var binding: UnlockCategoryBinding? = null
    /**
     * Created lazily by the viewModels() delegate and scoped to this fragment, so both click
     * listeners and the balance observer share one instance.
     */
    val viewModel: UnlockGroupViewModel by viewModels()

    /**
     * The fragment framework recreates fragments through a no-argument constructor; an instance
     * built this way has groupId, coinBonus and requiredBeans set to 0 and both texts set to null.
     */
    constructor() : this(0, 0, 0, null, null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.unlock_category_layout, null, false)
        // id always holds the last view id looked up, so when a lookup returns null the exception
        // at the end names that view; for example, a missing price_icon leaves id at
        // R.id.price_icon.
        var id = R.id.add_coins
        val addCoins = ViewBindings.findChildViewById<ImageView>(view, R.id.add_coins)
        if (addCoins != null) {
            id = R.id.animation_view
            val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animation_view)
            if (animationView != null) {
                id = R.id.balance
                val balance = ViewBindings.findChildViewById<TextView>(view, R.id.balance)
                if (balance != null) {
                    id = R.id.blue_botton
                    val blueButton = ViewBindings.findChildViewById<ImageView>(view, R.id.blue_botton)
                    if (blueButton != null) {
                        id = R.id.cancel
                        val cancel = ViewBindings.findChildViewById<TextView>(view, R.id.cancel)
                        if (cancel != null) {
                            id = R.id.category_name
                            val categoryName = ViewBindings.findChildViewById<TextView>(view, R.id.category_name)
                            if (categoryName != null) {
                                id = R.id.img
                                val img = ViewBindings.findChildViewById<CategoryImageView>(view, R.id.img)
                                if (img != null) {
                                    id = R.id.picture_num
                                    val pictureNum = ViewBindings.findChildViewById<TextView>(view, R.id.picture_num)
                                    if (pictureNum != null) {
                                        id = R.id.price
                                        val price = ViewBindings.findChildViewById<TextView>(view, R.id.price)
                                        if (price != null) {
                                            id = R.id.price_button
                                            val priceButton = ViewBindings.findChildViewById<LinearLayout>(view, R.id.price_button)
                                            if (priceButton != null) {
                                                id = R.id.price_icon
                                                val priceIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.price_icon)
                                                if (priceIcon != null) {
                                                    id = R.id.sub
                                                    val sub = ViewBindings.findChildViewById<LinearLayout>(view, R.id.sub)
                                                    if (sub != null) {
                                                        id = R.id.total_coins
                                                        val totalCoins = ViewBindings.findChildViewById<TextView>(view, R.id.total_coins)
                                                        if (totalCoins != null) {
                                                            // Reached only when all thirteen child views were
                                                            // found; the root is cast to FrameLayout, so the
                                                            // layout's root must be one.
                                                            this.binding = UnlockCategoryBinding(
                                                                view as FrameLayout,
                                                                addCoins,
                                                                animationView,
                                                                balance,
                                                                blueButton,
                                                                cancel,
                                                                categoryName,
                                                                img,
                                                                pictureNum,
                                                                price,
                                                                priceButton,
                                                                priceIcon,
                                                                sub,
                                                                totalCoins
                                                            )
                                                            // The click listeners get the dialog through this
                                                            // shared ObjectRef, and the cancel and purchase
                                                            // paths use it to dismiss the dialog.
                                                            val dialogRef = Ref.ObjectRef<AlertDialog>()
                                                            val builder = AlertDialog.Builder(requireActivity())
                                                            builder.setView(this.binding!!.root)
                                                            val alertDialog = builder.create()
                                                            dialogRef.element = alertDialog
                                                            val params = DialogWindows.layoutParams(alertDialog)
                                                            // Plain assignment replaces any flags the params
                                                            // already carried instead of adding to them;
                                                            // dimAmount 0.9 darkens the content behind the
                                                            // dialog almost fully.
                                                            params.flags = 2
                                                            params.dimAmount = 0.9f
                                                            dialogRef.element.window!!.attributes = params
                                                            dialogRef.element.setOnShowListener(ShowListener(this, 2))
                                                            val value = viewModel
                                                            // The observer is tied to this fragment's lifecycle,
                                                            // and each new bean count is shown as its plain
                                                            // integer text.
                                                            value.balance.observe(this) { beans ->
                                                                binding?.balance?.text = beans.toString()
                                                            }
                                                            // Mode 0 on addCoins opens the bean purchase dialog;
                                                            // mode 1 on priceButton tries to unlock the group
                                                            // with beans, as DialogButtonClickListener handles
                                                            // it.
                                                            this.binding!!.addCoins.setOnClickListener(DialogButtonClickListener(this, dialogRef, 0))
                                                            this.binding!!.cancel.setOnClickListener(com.applovin.impl.a.a.c_2(dialogRef, 10))
                                                            this.binding!!.sub.setOnClickListener(com.applovin.impl.a.a.c_2(this, 11))
                                                            this.binding!!.priceButton.setOnClickListener(DialogButtonClickListener(this, dialogRef, 1))
                                                            // The returned dialog is the one the DialogFragment
                                                            // shows and dismisses along with this fragment.
                                                            return dialogRef.element
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the recorded id into its full
        // resource name for the message.
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the listeners' !! reads of binding would throw, so clicks and animation
        // updates must not arrive once the view is destroyed.
        this.binding = null
    }

    /**
     * Any Exception is caught, not only IllegalStateException, so every failure of super.show
     * takes the fallback path.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // show() failed (e.g. after state was saved): add the dialog with a state-loss tolerant commit
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }
}
