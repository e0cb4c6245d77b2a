// Compile-only stand-ins for the board members that ClickHandler's kind 2 (the level tip's Get)
// reads from KnittingActivity; nothing in the tree holds that board fill.
package app.ui2

import androidx.lifecycle.MutableLiveData
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel
import databinding.ActivityKnittingBinding
import knitting.PaintMode

private fun unused(): Nothing = throw UnsupportedOperationException("compile-only stand-in")

/** A board that fills regions. */
internal class BoardView {
    fun fill(color: Int, index: Int, mode: PaintMode): Unit = unused()
}

internal val ActivityKnittingBinding.boardView: BoardView get() = unused()
internal val KnittingViewModel.selectedColor: MutableLiveData<Int> get() = unused()
internal fun KnittingViewModel.onFilled(): Unit = unused()
