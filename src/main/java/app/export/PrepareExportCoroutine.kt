/*
 * Builds a handle to the shared cached render in the export activity's cache directory and passes
 * it to ExportKnittingCoroutine on the main thread.
 */
package app.export

import com.dradenex.coloring.export.ExportActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WaitForExportCacheCoroutine(private val activity: ExportActivity) {
   suspend fun run() {
      val file = File(activity.cacheDir, "coloring2crossstitch.png")
      withContext(Dispatchers.Main) { ExportKnittingCoroutine(activity, file, null).invoke(this, null) }
   }
}
