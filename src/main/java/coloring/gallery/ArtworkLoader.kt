/*
 * Loads pages of published works from the fragment's Firestore query into the adapter, and opens a
 * chosen work in the matching editor. fetchWorks keeps lastDocument as the paging cursor. A clean
 * load starts over and replaces works, while a later call continues after the cursor and appends.
 * Results and errors go to fragment actions on the main thread.
 */
package coloring.gallery

import android.content.Context
import android.content.Intent
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.editor.ColoringActivity
import com.dradenex.coloring.explore.UserArtworkListFragment
import com.dradenex.coloring.library.PublishColoringWork
import com.google.firebase.firestore.QueryDocumentSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class ArtworkLoader(private val fragment: UserArtworkListFragment, context: Context?) : ArtworkAdapter(context!!) {
    var lastDocument: QueryDocumentSnapshot? = null
    override fun openWork(work: PublishColoringWork) {
        val uid = work.uid
        val wid = work.wid
        val version = work.version
        if (version != null && version == 2) {
            val intent = Intent(context, ColoringActivity::class.java)
            intent.putExtra("colorsUrl", work.colorsV2Url)
            intent.putExtra("name", work.tplName)
            intent.putExtra("coloringUid", uid)
            intent.putExtra("coloringWid", wid)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, KnittingActivity::class.java)
            intent.putExtra("imgPath", "gs://" + work.colorsUrl)
            intent.putExtra("new", true)
            intent.putExtra("coloringUid", uid)
            intent.putExtra("coloringWid", wid)
            context.startActivity(intent)
        }
    }

    /**
     * For example, a clean load returning 20 documents leaves lastDocument at the 20th; the next
     * call with clean false queries after it and appends to those 20 works.
     */
    suspend fun fetchWorks(clean: Boolean) {
        val requestQuery = UserArtworkListFragment.buildArtworkQuery(fragment)
        // With no cursor yet, a next-page request fetches the first page and replaces the list.
        val fromStart = clean || lastDocument == null
        val query = when {
            fromStart -> requestQuery
            else -> UserArtworkListFragment.buildArtworkQuery(fragment).startAfter(lastDocument!!)
        }
        // The cursor is cleared only for clean loads; the query above already ignores it.
        if (clean) {
            lastDocument = null
        }

        try {
            val document = query.get().await()
            val newList = ArrayList<PublishColoringWork>()
            if (!fromStart) {
                newList.addAll(works!!)
            }
            document.run {
                val likeIds = context.getStringSet("community_likes")
                // A document that fails to convert is logged and skipped, but it still moves the
                // cursor, so the next page does not fetch it again.
                forEach { doc ->
                    try {
                        var t = doc.toObject(PublishColoringWork::class.java)
                        // Liked state comes from the locally stored uid_wid set that toggleLike
                        // writes, not from the server.
                        t.isLike = likeIds.contains("${t.uid}_${t.wid}")
                        newList += t
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    lastDocument = doc
                }
                // The list is swapped whole, after all documents are read.
                works = newList
                withContext(Dispatchers.Main) {
                    ArtworkResultUpdateAction(clean, fragment, this@ArtworkLoader, document, null).invoke(this, null)
                }
            }
        } catch (e: Exception) {
            // If the query fails, works is left as it was, though a clean load has already cleared
            // the cursor.
            withContext(Dispatchers.Main) {
                ErrorToastAction(clean, fragment, null).invoke(this, null)
            }
        }
    }
}
