/*
 * Builds the view model's palette list from stored preferences, then hands it with the callback to
 * ApplyListLambda on the main dispatcher. Keys under the store's prefix name the palettes, and
 * each name's stored string holds its colors joined by underscores. With no names, the built-in
 * plain palettes are used.
 */
package app.callback

import android.text.TextUtils
import app.ui2.ColorPalettes
import app.ui2.PaletteEntry
import com.dradenex.coloring.editor.ColoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import y4.PreferenceStore
import java.util.LinkedList

suspend fun viewModelInitCoroutine(viewModel: ColoringViewModel, function0: () -> Unit) {
    val palettesList = java.util.ArrayList<PaletteEntry>()

    val prefs = PreferenceStore.of(viewModel.query)

    val paletteNames = prefs.getKeys(prefs.getPrefix())

    val list: List<PaletteEntry> = if ((paletteNames == null) || paletteNames.isEmpty()) {
                ColorPalettes.plainPalettes.toList()
            } else {
                val list: MutableList<PaletteEntry> = java.util.ArrayList()
                for (name in paletteNames) {
                    // For example, prefix "p" and name "Warm" read key "p_Warm".
                    val key = "${prefs.getPrefix()}_$name"
                    val value = prefs.getPreferences().getString(key, null)

                    // A missing or empty value gives a palette with null colors rather than an
                    // empty list.
                    val colors = if (TextUtils.isEmpty(value)) null
                    else {
                        val v1 = value ?: ""

                        // For example, "12_ 34_" splits into "12", " 34" and "", giving [12, 34]
                        // after trimming and skipping blanks.
                        val split = v1.split("_")
                        val list2 = LinkedList<Int>()
                        for (colorStr in split) {
                            val v2 = colorStr.trim()
                            if (!TextUtils.isEmpty(v2)) {
                                // A piece that is not a decimal integer makes toInt throw
                                // NumberFormatException, which ends the whole coroutine.
                                list2.add(v2.toInt())
                            }
                        }
                        list2
                    }

                    list.add(PaletteEntry(name, colors))
                }

                list

            }

    palettesList.addAll(list)

    withContext(Dispatchers.Main) {
        ApplyListLambda(viewModel, palettesList, function0, null).invoke(this, null)
    }

}
