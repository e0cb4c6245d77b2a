package knitting

/** One cell of an undo entry: a stitch ([painted]) or an unpick, with its colour index. */
data class StitchRecord(val painted: Boolean, val x: Int, val y: Int, val colorIdx: Int)
