/*
 * Hands Coil image bytes streamed from a Firebase Storage object, using the reference and request
 * options given at construction.
 */
package app.firebase

import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.tasks.await
import okio.buffer
import okio.source

/**
 * A [Fetcher] that uses [StorageReference.getStream] to fetch a Firebase Storage object as an [ImageSource].
 */
class FirebaseStreamFetcher(
    private val storageReference: StorageReference,
    private val options: Options
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // Suspends until the stream task finishes; if the task fails, await throws and fetch fails
        // with it.
        val downloadTask = storageReference.stream.await()
        // Wraps the task's InputStream as a buffered Okio source, the form ImageSource takes.
        val stream = downloadTask.stream.source().buffer()
        // No mime type is given, so the decoder has to work out the format; NETWORK marks the
        // bytes as downloaded.
        return SourceResult(
            source = ImageSource(stream, options.context),
            mimeType = null,
            dataSource = DataSource.NETWORK,
        )
    }
}
