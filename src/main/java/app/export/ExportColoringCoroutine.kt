/*
 * Saves the file at the cache path given by FilePaths to the gallery as Coloring_ followed by the
 * current epoch milliseconds and .png, then runs ExportSuccessCoroutine on the main thread.
 */
package app.export

import templates.FilePaths
import app.util.SdCardUtils
import com.dradenex.coloring.export.ExportActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ExportColoringCoroutine(private val activity: ExportActivity, private val storage: FilePaths) {
   suspend fun run() {
      val file = File(storage.cachePath())
      val fileName = "Coloring_" + System.currentTimeMillis() + ".png"
      SdCardUtils.saveToGallery(activity, file, fileName)
      withContext(Dispatchers.Main) { ExportSuccessCoroutine(activity, null).invoke(this, null) }
   }
}
