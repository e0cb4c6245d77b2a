/*
 * Sets the Work's knittingPath to a PNG in the app directory named from the session start
 * timestamp, so timestamp 12345 gives appDir/work_12345.png and every save of one session targets
 * the same file.
 */
package app.callbacks

import binding.BindingAdapters
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.model.Work
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun KnittingActivity.SetKnittingPathCoroutine(w: Ref.ObjectRef<Work>) {
    w.element!!.knittingPath = BindingAdapters.appDir(this).absolutePath + File.separator + "work_" + viewModel.startTimestamp + ".png"
}
