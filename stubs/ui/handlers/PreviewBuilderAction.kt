// Stand-in for the Mojito image viewer's start-from-a-list extension (Mojito is not served here): it turns
// the app's options into the viewer's builder.
package ui.handlers

import android.view.View
import app.mywork.tasks.MojitoOptions
import preview.PreviewBuilder

/** Fills the viewer's builder from the options the app's callback sets. */
class PreviewBuilderAction(
    private val configure: (MojitoOptions) -> Unit,
    private val list: View,
    private val imageId: Int,
    private val kind: Int,
) : (PreviewBuilder) -> Unit {
    override fun invoke(builder: PreviewBuilder) {
        val options = MojitoOptions()
        configure(options)
        builder.images = options.urls
        builder.startIndex = options.position
    }
}
