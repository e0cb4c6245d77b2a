package app.pixelart

/** The labels of the time-lapse palette's (at most 32) colours, in palette order. */
object PixelLabels {
    @JvmField
    val LETTERS: Array<String> = (('A'..'Z') + ('a'..'f')).map { it.toString() }.toTypedArray()
}
