/*
 * Dialog offering to share the work as an image or as a video. The constructor flags choose the
 * message texts and whether the share buttons work. Each button calls shareAction, with 0 for the
 * image and 1 for the video. The AlertDialog reaches its DialogShowListener through a
 * Ref.ObjectRef, and the window is dimmed the same way as in the card dialog.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.databinding.ShareWorkDialogBinding
import kotlin.jvm.internal.Ref

class ShareDialog(
    val isImage: Boolean,
    val showAll: Boolean,
    val allowSave: Boolean,
    @JvmField val shareAction: (Int) -> Unit
) : HiltBaseFragment(12) {

    var binding: ShareWorkDialogBinding? = null

    /**
     * Android recreates fragments through a no-argument constructor. Such an instance has every
     * flag false and a shareAction that only converts its argument to Int, so its buttons stay
     * disabled.
     */
    constructor() : this(false, false, false, SimpleCallback.onNumberChanged)

    companion object {
        const val DEFAULT_ID = 0
        const val INITIAL_STATE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.share_work_dialog, null, false)
        val b = ShareWorkDialogBinding.bind(view)
        binding = b

        var format = getString(R.string.share_msg_unfinish)
        if (isImage) {
            b.tipMsg.visibility = View.GONE
            format = getString(R.string.share_msg)
        }

        // Both lines use the format chosen above, with the media name and a number; showAll and
        // allowSave below can then replace them.
        b.description.text = String.format(format, getString(R.string.image), 100)
        b.descriptionVideo.text = String.format(format, getString(R.string.video), 200)

        if (showAll) {
            b.description.text = getString(R.string.share_image_more)
        }

        if (allowSave) {
            b.descriptionVideo.text = getString(R.string.share_video_more)
        }

        val ref = Ref.ObjectRef<AlertDialog>()
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(b.root)
        builder.setCancelable(true)
        // An empty listener is enough because AlertDialog dismisses itself after a button click.
        builder.setPositiveButton(R.string.close) { _, _ -> }

        val dialog = builder.create()

        ref.element = dialog

        val params = dialog.window!!.attributes
        params.flags = 2
        params.dimAmount = 0.9f
        ref.element.window!!.attributes = params

        ref.element.setOnShowListener(DialogShowListener(2, ref))

        b.shareBtn.setOnClickListener { shareAction(0) }
        b.shareVideo.setOnClickListener { shareAction(1) }

        // Both buttons are enabled only when isImage is true, whatever showAll or allowSave say.
        b.shareBtn.isEnabled = isImage
        b.shareVideo.isEnabled = isImage

        return ref.element
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Falls back to adding the fragment with state loss allowed when showing fails.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            manager.beginTransaction().apply {
                add(0, this@ShareDialog, tag)
                commitAllowingStateLoss()
            }
        }
    }
}
