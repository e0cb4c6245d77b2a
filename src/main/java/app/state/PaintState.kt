package app.state

/**
 * The palette state of a game: the selected colour [index] (-1: none, the needle/eraser), and per
 * colour whether it is painted by the 3x3 booster, completed, or locked (protected), and the
 * stitch count.
 */
class PaintState(
    @JvmField var index: Int,
    @JvmField var painted: BooleanArray,
    @JvmField var completed: BooleanArray,
    @JvmField var locked: BooleanArray,
    @JvmField var stitchCount: Int,
)
