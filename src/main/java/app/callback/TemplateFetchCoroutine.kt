/*
 * Takes the template entry held in an ObjectRef and suspends until the editor has loaded it.
 */
package app.callback

import com.dradenex.coloring.editor.ColoringActivity
import kotlin.jvm.internal.Ref
import templates.TemplateEntry

suspend fun templateFetchCoroutine(editorActivity: ColoringActivity, apiJsonArticlesRef: Ref.ObjectRef<*>) {

    // A null element, or one of another type, makes this cast throw.
    val element = apiJsonArticlesRef.element as TemplateEntry
    ColoringActivity.awaitTemplateLoad(editorActivity, element)

}
