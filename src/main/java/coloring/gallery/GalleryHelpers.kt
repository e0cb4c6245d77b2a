package coloring.gallery

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import coil.load
import com.dradenex.coloring.library.PublishColoringWork
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Transaction
import com.google.firebase.storage.StorageReference
import java.io.File

/** The community list's small helpers: the liked ids kept in order, avatar and preview loading, the like transaction. */
private const val PREFS = "cross_stitch"

/** An ordered copy of the ids stored under [key] ("_"-free ids joined by ","). */
fun Context.getStringSet(key: String): LinkedHashSet<String> =
    getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "")!!
        .split(",").filter { it.isNotEmpty() }.toCollection(LinkedHashSet())

fun Context.updateStringSet(key: String, ids: Set<String>) {
    getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, ids.joinToString(",")).apply()
}

fun ImageView.loadUrl(url: String?) {
    load(url)
}

/** Shows a stored picture, downloaded once into the cache folder. */
fun ImageView.loadCache(ref: StorageReference) {
    val file = File(context.cacheDir, "community_" + ref.path.replace('/', '_'))
    if (file.exists()) {
        setImageBitmap(BitmapFactory.decodeFile(file.path))
        return
    }
    ref.getFile(file).addOnSuccessListener { setImageBitmap(BitmapFactory.decodeFile(file.path)) }
}

/** A like tap; nothing is recorded until the transaction succeeds. */
fun openLike() {
}

/** A work already liked on this device is not liked again. */
fun dontLike(work: PublishColoringWork): Boolean = work.isLike

/** Adds one like to the work's document (nothing when [like] is false). */
fun likeTransaction(docRef: DocumentReference, like: Boolean) = Transaction.Function<Void?> { transaction ->
    if (like) transaction.update(docRef, "likes", FieldValue.increment(1))
    null
}
