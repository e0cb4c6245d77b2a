// Stands in for an R8 name of kotlin.collections' plus.
package zf

/** Collection helpers. */
object p_2 {
    /** The elements of [first] then those of [second]. */
    @JvmStatic
    fun <T> A0(first: Collection<T>, second: Iterable<T>): List<T> = first + second
}
