package wheel

/** One slot of the lucky wheel: its label (the bean reward), colour and draw weight. */
class WheelItem {
    /**
     * A new slot has an empty label, colour 0 and weight 0 until set.
     */
    var label: String = ""
    var color: Int = 0
    var weight: Int = 0
}
