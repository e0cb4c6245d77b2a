/*
 * Acts as a Coil Fetcher that loads an image from Firebase Storage, with a disk cache keyed by the
 * reference's path. On a cache hit, fetch returns the cached file as a DISK source. Otherwise it
 * awaits the download, buffers all the bytes in memory, and passes one copy to writeToCache. It
 * then returns the other copy as a NETWORK source. Both kinds of result are labelled
 * "application/jpg".
 */
package app.callbacks

import coil.decode.DataSource
import coil.decode.ImageSource
import coil.disk.DiskCache
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.tasks.await
import okio.buffer
import okio.source
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

internal class FirebaseImageFetcher(
    private val storageRef: StorageReference,
    private val options: Options,
    private val cache: DiskCache?
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // Check disk cache first
        val snapshot: DiskCache.Snapshot? = cache?.get(storageRef.path)
        if (snapshot != null) {
            val file = snapshot.data
            // The snapshot is passed as the source's closeable, so it is released when Coil closes
            // the source.
            val source = ImageSource(file, cache!!.fileSystem, storageRef.path, snapshot)
            return SourceResult(source, "application/jpg", DataSource.DISK)
        }

        // Fetch from Firebase Storage
        val snapshotTask = storageRef.stream
        // This suspends until the stream task completes, and a failed task throws out of fetch.
        val taskSnapshot = snapshotTask.await()

        // Read all data from the stream
        val destinationStream = ByteArrayOutputStream()
        taskSnapshot.stream.use { input ->
            destinationStream.use { output -> input.copyTo(output) }
        }

        // Source stream for output
        val sourceStream = ByteArrayInputStream(destinationStream.toByteArray())
        // Separate copy for cache write
        val cacheStream = ByteArrayInputStream(destinationStream.toByteArray())

        // Write to disk cache
        writeToCache(cacheStream)

        // Wrap the downloaded bytes for decoding
        val finalSource = ImageSource(sourceStream.source().buffer(), options.context)
        return SourceResult(finalSource, "application/jpg", DataSource.NETWORK)
    }

    fun writeToCache(stream: ByteArrayInputStream) {
        // Coil returns null when no editor is available, and then nothing is written.
        val editor = cache?.edit(storageRef.path)
        if (editor != null) {
            try {
                cache?.let { diskCache ->
                    diskCache.fileSystem?.let { fs ->
                        fs.write(editor.data) {
                            writeAll(stream.source())
                        }
                    }
                }
                editor.commit()
            } catch (e: Exception) {
                // The partial entry is discarded before the exception is rethrown.
                editor.abort()
                throw e
            }
        }
    }
}
