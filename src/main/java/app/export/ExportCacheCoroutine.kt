/*
 * Builds a handle to the shared cached render in the filter activity's cache directory and passes
 * it to FilterKnittingCoroutine on the main thread.
 */
package app.export

import com.dradenex.coloring.export.FilterActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrepareExportCoroutine(private val activity: FilterActivity) {
   suspend fun run() {
      val out = File(activity.cacheDir, "coloring2crossstitch.png")
      withContext(Dispatchers.Main) { FilterKnittingCoroutine(activity, out, null).invoke(this, null) }
   }
}
