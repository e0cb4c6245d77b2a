package ui.handlers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mywork.tasks.MojitoOptions
import app.mywork.tasks.WorkPreviewLambda
import preview.PreviewBuilder

/**
 * Fills the image viewer's builder for a works list (kind 3): the urls and start position the
 * options block gives, and the list items' image views (imgViewId) as the views they open from.
 */
class PreviewBuilderAction(
    private val options: WorkPreviewLambda,
    private val list: View,
    private val imgViewId: Int,
    private val kind: Int
) : (PreviewBuilder) -> Unit {
    override fun invoke(builder: PreviewBuilder) {
        val picked = MojitoOptions()
        // The options block fills picked before any of its fields are read.
        options.invoke(picked)
        builder.images = picked.urls
        builder.startIndex = picked.position
        builder.enabled = picked.showSaveButton
        // The list must be a RecyclerView, or this throws ClassCastException.
        val recycler = list as RecyclerView
        // Only rows now laid out have a view holder, so off-screen positions give null. List
        // positions must line up with url indices.
        builder.originImages = picked.urls.indices.map { recycler.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(imgViewId) }
    }
}
