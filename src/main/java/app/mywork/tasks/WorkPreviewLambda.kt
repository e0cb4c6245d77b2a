/*
 * Configures an image preview: all works' knitting paths become the URLs, opening at position with
 * the save button hidden, and a Notifier is set on ImageMojitoActivity.
 */
package app.mywork.tasks

import com.dradenex.coloring.crossstitch.model.Work
import net.mikaelzero.mojito.ui.ImageMojitoActivity
import worker.Notifier

class WorkPreviewLambda(private val position: Int, private val works: List<Work>) : Function1<MojitoOptions,Unit>{
    override fun invoke(options: MojitoOptions) {
        val list = works.map { it.knittingPath!! }
        options.urls = list
        options.position = position
        options.showSaveButton = false
        ImageMojitoActivity.o = Notifier(0)
    }
}
