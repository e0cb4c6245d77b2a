/*
 * Suspends on ColoringActivity.awaitTemplateLoad with the given editor and template entry, adding
 * nothing else.
 */
package app.callback

import com.dradenex.coloring.editor.ColoringActivity
import templates.TemplateEntry

suspend fun applyFinalTemplate(editorActivity: ColoringActivity, templateEntry: TemplateEntry) {
    ColoringActivity.awaitTemplateLoad(editorActivity, templateEntry)
}
