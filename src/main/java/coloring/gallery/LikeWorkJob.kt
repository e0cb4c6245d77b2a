/*
 * Likes one work by calling toggleLike with like always set to true.
 */
package coloring.gallery

class LikeWorkJob(private val adapter: ArtworkLoader, private val uid: String, private val wid: String, private val position: Int) {
    suspend operator fun invoke() {
        adapter.toggleLike(uid, wid, position, true)
    }
}
