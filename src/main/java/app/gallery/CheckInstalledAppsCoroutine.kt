/*
 * Sets two promotion flags in AppGlobals from whether two packages are installed, then switches to
 * the main dispatcher and runs UpdateGroupsLambda with the held adapter and pictures. The class is
 * itself a suspend function of a CoroutineScope, so it can be launched directly; invoke ignores
 * the scope and calls run.
 */
package app.gallery

import com.dradenex.coloring.crossstitch.model.Group as GalleryItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import config.AppGlobals.isAppInstalled
import config.AppGlobals.houseAdsEnabled as showColoringBook
import config.AppGlobals.promoteCrossStitch as showKnittingGames

class CheckInstalledAppsCoroutine(
    private val presenter: CategoryAdapter,
    private val pictures: List<GalleryItem>
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers build, as a coroutine body without a caller's continuation. */
    constructor(presenter: CategoryAdapter, pictures: List<GalleryItem>, completion: Continuation<*>?) : this(presenter, pictures)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Each flag is true only when its package is missing.
        showKnittingGames = !isAppInstalled("com.example.stitchgames");
        showColoringBook = !isAppInstalled("com.example.coloringbook");
        // The switch to Main happens after both flags are written, so the update step runs with
        // both already set.
        withContext(Dispatchers.Main) {
            UpdateGroupsLambda(
                presenter,
                pictures,
                null
            ).invoke(this, null)
        }
    }
}
