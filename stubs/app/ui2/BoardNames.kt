// Compile-only stand-ins for the board members that ClickHandler's kinds 1 and 2 (cases nothing
// constructs) read from KnittingActivity; the game screen has no such board.
package app.ui2

import android.graphics.Point
import android.graphics.PointF
import androidx.lifecycle.MutableLiveData
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel
import databinding.ActivityKnittingBinding
import knitting.PaintMode

private fun unused(): Nothing = throw UnsupportedOperationException("compile-only stand-in")

/** A board that fills regions and flies a reward to a point. */
internal class BoardView {
    fun setFlyStart(point: Point): Unit = unused()
    fun flyTo(point: PointF): Unit = unused()
    fun fill(color: Int, index: Int, mode: PaintMode): Unit = unused()
}

internal val ActivityKnittingBinding.boardView: BoardView get() = unused()
internal val KnittingViewModel.selectedColor: MutableLiveData<Int> get() = unused()
internal fun KnittingViewModel.onFilled(): Unit = unused()
