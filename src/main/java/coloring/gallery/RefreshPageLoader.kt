/*
 * Reloads from the first page, doing nothing when the fragment has no adapter.
 */
package coloring.gallery

import com.dradenex.coloring.explore.UserArtworkListFragment

class RefreshPageLoader(private val fragment: UserArtworkListFragment) {
    suspend operator fun invoke() {
        fragment.adapter?.fetchWorks(true)
    }
}
