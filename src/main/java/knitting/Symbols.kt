package knitting

/** The symbol printed on each cell, one per palette index (128, the largest palette). */
object Symbols {
    @JvmField
    val chars: Array<String> =
        ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!#$%&*+=?@~^<>/|{}[]()" +
            "αβγδεζηθικλμνξπρστυφχψωΓΔΘΛΞΠΣΦΨΩ♠♣♥♦§¶£¥€¤©").map { it.toString() }.toTypedArray()
}
