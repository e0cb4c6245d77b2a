package app.gallery

import data.GalleryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.isAppInstalled
import util.showColoringBook
import util.showKnittingGames

/**
 * Decides whether the two promotion entries appear, then regroups the list.
 */
class CheckInstalledAppsCoroutine(
    private val presenter: CategoryAdapter,
    private val pictures: List<GalleryItem>
) {
    suspend fun run() {
        // A promotion entry is shown only while the matching app is not installed.
        showKnittingGames = !isAppInstalled("com.example.stitchgames");
        showColoringBook = !isAppInstalled("com.example.coloringbook");
        // UpdateGroupsLambda touches the adapter, so it must run on Main whatever dispatcher
        // called run().
        withContext(Dispatchers.Main) {
            UpdateGroupsLambda(
                presenter,
                pictures
            ).invoke()
        }
    }
}
