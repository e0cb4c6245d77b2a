package state

import com.dradenex.coloring.crossstitch.R

/** The pictures of the collectable cards, by card index: a set of 9 for small patterns, 12 for larger. */
object CardDrawables {
    /**
     * All slots hold the same drawable; only the array length tells the sets apart.
     */
    @JvmField
    val SMALL = IntArray(9).apply { fill(R.drawable.collect_card) }

    @JvmField
    val FULL = IntArray(12).apply { fill(R.drawable.collect_card) }
}
