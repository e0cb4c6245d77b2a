package app.handlers

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import app.callbacks.WorkRenderLambda
import app.dialogs.ModeOption
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.model.Work
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The mode chosen in ModeSelectionFragment for a new work: off the main thread the picture becomes
 * a pattern of that size and colour count (WorkRenderLambda). Kind 1 is the only one the app builds.
 */
class GameLevelCallback(
    private val activity: KnittingActivity,
    private val bitmap: Bitmap,
    private val filledCells: Ref.ObjectRef<BooleanArray?>,
    private val colorIndices: Ref.ObjectRef<ByteArray?>,
    private val work: Work?,
    kind: Int
) : (ModeOption?) -> Unit {

    override fun invoke(option: ModeOption?) {
        // A null option starts no work.
        option ?: return
        // Launched in the activity's lifecycle scope, so leaving the screen cancels the coroutine.
        // IO keeps the bitmap work off the main thread.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            WorkRenderLambda(activity, bitmap, option, filledCells, colorIndices, work).run()
        }
    }
}
