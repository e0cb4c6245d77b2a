/*
 * Shows a dialog that offers to import a picture, either for free or for a coin price, with links
 * to buy coins or to subscribe. onCreateDialog inflates the layout into a binding, sets the click
 * listeners, loads the picture into the image view and starts observing the view model's import
 * and game state. onClick acts on the tapped view by launching jobs in the view model's scope and
 * then dismisses the dialog. The constructor arguments carry the picture path, price, list
 * position and free-mode flag.
 */
package app.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.alert.AlertDialogBuilder
import app.binding.ActivityPreviewBinding
import app.callbacks.DecrementImportsTask
import app.callbacks.SavePictureKeyFreeModeJob
import app.callbacks.SavePictureKeyJob
import app.callbacks.SetGameStateJob
import coil.Coil as ImageLoaderProvider
import app.observers.CallbackObserver
import app.subscribe.PurchaseBeansDialogFragment
import app.format.NumberFormatter
import app.dialogutil.DialogWindows as DialogWindowParams
import com.dradenex.coloring.crossstitch.GameStateViewModel
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.purchase.SubscribeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import coil.request.ImageRequest.Builder as ImageRequestBuilder

class ImportDialogFragment(
    private val picPath: String = "",
    private val requiredCoins: Int = 0,
    private val position: Int = 0,
    private val freeMode: Boolean = false
) : HiltBaseFragment(6), View.OnClickListener {

    /**
     * Fragment-scoped view model; the jobs launched in onClick receive it and run in its
     * viewModelScope.
     */
    private val gameState: GameStateViewModel by viewModels()
    /**
     * Null outside the span from onCreateDialog to onDestroyView; the !! accesses below run right
     * after it is assigned.
     */
    var binding: ActivityPreviewBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = LayoutInflater.from(context).inflate(R.layout.import_dialog_layout, null, false)
        // Every child view of the layout is mandatory
        fun <T : View> requiredChild(id: Int): T = contentView.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(id)))
        // A missing view stops dialog creation here with a NullPointerException that names the
        // resource, before any listener or observer is attached.
        binding = ActivityPreviewBinding(
            contentView as LinearLayout,
            requiredChild<ImageView>(R.id.add_coins),
            requiredChild(R.id.balance),
            requiredChild(R.id.cancel),
            requiredChild(R.id.free_import),
            requiredChild(R.id.img),
            requiredChild(R.id.price),
            requiredChild(R.id.sub),
            requiredChild(R.id.sub_cancel),
            requiredChild(R.id.tip_msg),
            requiredChild(R.id.tip_title),
            requiredChild(R.id.total_coins)
        )
        (binding!!.rateRef as TextView).text = String.format(requireContext().getString(R.string.import_msg), requiredCoins)
        (binding!!.pickImageRef as View).setOnClickListener(this)
        (binding!!.addonsRef as View).setOnClickListener(this)
        (binding!!.todayRef as View).setOnClickListener(this)
        (binding!!.discoverRef as ImageView).run {
            // Coil loads picPath asynchronously and sets the result on this ImageView; the request
            // is enqueued even when the path is empty.
            val imgLoader = ImageLoaderProvider.imageLoader(context)
            val request = ImageRequestBuilder(context).data(picPath).target(this).build()
            imgLoader.enqueue(request)
        }
        // Both observers are bound to this fragment's lifecycle and differ only in the index
        // passed to FreeImportObserver.
        gameState.importState.observe(this, CallbackObserver(10, FreeImportObserver(this, 0)))
        gameState.gameState.observe(this, CallbackObserver(10, FreeImportObserver(this, 1)))
        (binding!!.recentRef as TextView).text = NumberFormatter.format(requiredCoins)
        val builder = AlertDialogBuilder(requireActivity())
        builder.setView(binding!!.rootView as View)
        val dialog = builder.create()
        // flags = 2 dims the content behind the dialog
        val params = DialogWindowParams.layoutParams(dialog).apply { flags = 2; dimAmount = 0.9f }
        dialog.window!!.attributes = params
        dialog.show()
        // Both values equal their defaults when the fragment was built through the no-argument
        // constructor, for example when the FragmentManager re-creates it. There is then no
        // picture or price to offer, so the dialog closes at once.
        if (TextUtils.isEmpty(picPath) && requiredCoins == 0) {
            dialog.dismiss()
        }
        return dialog
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.add_coins -> PurchaseBeansDialogFragment(false).show(requireActivity().supportFragmentManager, "PurchaseBeansDialog")
            R.id.free_import -> {
                // Each job is launched separately on Dispatchers.Default, so the jobs have no
                // order among themselves and may still be running when KnittingActivity starts.
                gameState.viewModelScope.launch(Dispatchers.Default, block = DecrementImportsTask(gameState))
                if (freeMode) {
                    gameState.viewModelScope.launch(Dispatchers.Default, block = SavePictureKeyFreeModeJob(gameState, position))
                } else {
                    gameState.viewModelScope.launch(Dispatchers.Default, block = SavePictureKeyJob(gameState, position))
                }
                // KnittingActivity receives the picture path under the "imgPath" extra.
                val intent = Intent(context, KnittingActivity::class.java).apply { putExtra("imgPath", picPath) }
                startActivity(intent)
            }
            R.id.price -> {
                // A null balance counts as 0. For example, with a balance of 50 and a price of 30,
                // the code charges and opens the picture. With a balance of 20, it opens the coin
                // purchase dialog instead.
                val coins = gameState.gameState.value ?: 0
                if (coins >= requiredCoins) {
                    gameState.viewModelScope.launch(Dispatchers.Default, block = SetGameStateJob(gameState, requiredCoins, 4))
                    if (freeMode) {
                        gameState.viewModelScope.launch(Dispatchers.Default, block = SavePictureKeyFreeModeJob(gameState, position))
                    } else {
                        gameState.viewModelScope.launch(Dispatchers.Default, block = SavePictureKeyJob(gameState, position))
                    }
                    val intent = Intent(context, KnittingActivity::class.java).apply { putExtra("imgPath", picPath) }
                    startActivity(intent)
                } else {
                    PurchaseBeansDialogFragment(true).show(requireActivity().supportFragmentManager, "PurchaseBeansDialog")
                }
            }
            R.id.sub -> requireActivity().startActivity(Intent(activity, SubscribeActivity::class.java))
            else -> {}
        }
        // Runs after every branch, including ids with no case, so any click that reaches this
        // listener closes the dialog.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // super.show commits normally and throws if the host's state is already saved. The
        // fallback adds the fragment with no container and commits allowing state loss, so the
        // dialog is still shown.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(0, this, tag)
            ft.commitAllowingStateLoss()
        }
    }
}
