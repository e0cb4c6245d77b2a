// Stands in for an R8 name of kotlin.text's lastIndexOf with defaulted arguments.
package sg

/** Kotlin string helpers. */
object i_2 {
    /** The last index of [other] in [text], or -1 (the mask says which arguments were defaulted). */
    @JvmStatic
    fun v0(text: String, other: String, mask: Int): Int = text.lastIndexOf(other)
}
