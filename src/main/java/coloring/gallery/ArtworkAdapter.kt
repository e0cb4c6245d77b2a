/*
 * Shows published works in a RecyclerView, one row per work, and handles likes. A subclass fills
 * works and supplies openWork, and each bind wires the row, like and favorite clicks. A like click
 * runs a LikeWorkJob off the main thread, which calls toggleLike. toggleLike runs a Firestore
 * transaction, then updates the row's model and the stored liked-id set. It records
 * updatedPosition and posts a refresh or retry action on the main thread.
 */
package coloring.gallery

import android.content.Context
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.library.PublishColoringWork
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

abstract class ArtworkAdapter(@JvmField val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null or empty means no rows, and getItemCount then returns 0; binding indexes it with !!, so
     * it must be set whenever rows exist.
     */
    var works: ArrayList<PublishColoringWork>? = ArrayList()
    /**
     * Both icons are loaded once and shared by every row, which is why the like click tints a
     * mutated copy rather than the icon itself.
     */
    @JvmField val likeIcon = context.getDrawable(R.drawable.ic_like)
    @JvmField val likedIcon = context.getDrawable(R.drawable.ic_liked)

    /**
     * Every row uses the same layout, so the view type is always 0.
     */
    override fun getItemViewType(position: Int): Int {
        works!![position]
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ArtworkViewHolder).bind(works!![position])
    }

    override fun getItemCount(): Int {
        return works?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = R.layout.pub_coloring_work_layout
        val viewRoot = View.inflate(context, layoutId, null)
        return ArtworkViewHolder(viewRoot)
    }

    /**
     * updatedPosition is set before the transaction so both the success and the retry action see
     * the row. The local model changes only after the transaction succeeds, and only when like is
     * true. Any exception, including a failed transaction, posts ItemChangedRetryAction instead.
     */
    suspend fun toggleLike(uid: String, wid: String, position: Int, like: Boolean) {
        updatedPosition = position
        val db = FirebaseFirestore.getInstance()
        val docRef = db.collection("works").document("${uid}_$wid")
        try {
            db.runTransaction(likeTransaction(docRef, like)).await()

            val work = works!![position]
            if (like) {
                work.isLike = true
                work.likes = (work.likes ?: 0) + 1

                // This is the same uid_wid key that ArtworkLoader checks when it marks loaded
                // works as liked.
                val id = "${uid}_$wid"
                val likeIds = context.getStringSet("community_likes")
                // keep the stored set of liked works bounded
                if (likeIds.count() > 50) {
                    // A set of 51 ids loses one here, and the add brings it back to 51; a set of
                    // 50 simply grows to 51.
                    likeIds.remove(likeIds.elementAt(0))
                }
                likeIds.add(id)
                context.updateStringSet("community_likes", likeIds)
            }
            // The item-changed actions work on the adapter, so they run on the main thread.
            withContext(Dispatchers.Main) { ItemChangedAction(this@ArtworkAdapter, null).invoke(this, null) }
        } catch (e: Exception) {
            Log.e("Knitting", e.message, e)
            withContext(Dispatchers.Main) { ItemChangedRetryAction(this@ArtworkAdapter, null).invoke(this, null) }
        }
    }

    /** The row the last like changed; the item-changed actions refresh it. */
    @JvmField var updatedPosition = 0

    abstract fun openWork(work: PublishColoringWork)

    private inner class ArtworkViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView? = view.findViewById(R.id.image)
        val avatar: ImageView = view.findViewById(R.id.pub_user_avatar)
        val nameView: TextView = view.findViewById(R.id.pub_user_name)
        val likesView: TextView = view.findViewById(R.id.pub_coloring_work_like)
        val stitchView: TextView = view.findViewById(R.id.pub_coloring_work_fav)
        val infoView: LinearLayout = view.findViewById(R.id.pub_coloring_work_info)
        val loadingDrawable = view.findViewById<ImageView>(R.id.loading).drawable as AnimationDrawable
        // Listeners and views are reset on every bind because holders are reused for other works.
        fun bind(work: PublishColoringWork) {
            itemView.setOnClickListener {
                openWork(work)
            }
            nameView.text = work.author
            infoView.visibility = View.VISIBLE

            var icon = if (work.isLike) likedIcon else likeIcon
            likesView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            // A missing count shows 0 and a negative one shows nothing; for example, likes of -1
            // gives empty text.
            likesView.text = when {
                work.likes == null -> "0"
                work.likes!! >= 0 -> "${work.likes}"
                else -> ""
            }
            // Favorites follow the same rule as likes.
            stitchView.text = when {
                work.favorites == null -> "0"
                work.favorites!! >= 0 -> "${work.favorites}"
                else -> ""
            }
            avatar.loadUrl(work.avatar)

            loadingDrawable.stop()
            likesView.setOnClickListener {
                openLike()
                // dontLike can stop the like here, after openLike has already run.
                if (dontLike(work)) {
                    return@setOnClickListener
                }
                // The cast means liking works only when this adapter is an ArtworkLoader; the
                // position is taken at click time.
                val job = LikeWorkJob(this@ArtworkAdapter as ArtworkLoader, work.uid!!, work.wid!!, absoluteAdapterPosition)
                GlobalScope.launch(Dispatchers.Main) {
                    // A red-tinted copy shows at once, before the job finishes, and mutate keeps
                    // the shared likeIcon untouched.
                    likesView.setCompoundDrawablesWithIntrinsicBounds(likeIcon!!.constantState!!.newDrawable().mutate().also {
                        it.colorFilter = LightingColorFilter(Color.RED, 0)
                    }, null, null, null)
                    // The transaction and store updates run on the IO dispatcher; toggleLike
                    // switches back to Main for the refresh.
                    withContext(Dispatchers.IO) { job() }
                }
            }
            stitchView.setOnClickListener {
                openWork(work)
            }

            image?.contentDescription = work.wid
            val storeRef = FirebaseStorage.getInstance().reference
            // previewUrl is a Storage path under the root reference; with no path, no image load
            // is started.
            work.previewUrl?.apply {
                val imgRef = storeRef.child(this)
                image?.loadCache(imgRef)
            }
        }
    }

}
