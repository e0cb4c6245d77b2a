/*
 * Loads the first page, replacing the list; the adapter must already exist.
 */
package coloring.gallery

import com.dradenex.coloring.explore.UserArtworkListFragment

class InitialPageLoader(private val fragment: UserArtworkListFragment) {
    suspend operator fun invoke() {
        fragment.adapter!!.fetchWorks(true)
    }
}
