/*
 * Builds Coil image caches for the app: kind 0 gets a memory cache and any other kind gets a disk
 * cache. Each call builds a new cache instance.
 */
package app.callbacks

import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.dradenex.coloring.crossstitch.KnittingApp

class ServiceFactorySupplier(
    private val app: KnittingApp,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val context: Context = app
                val builder = MemoryCache.Builder(context)
                // The memory cache is capped at a quarter of available memory.
                builder.maxSizePercent(0.25)
                return builder.build()
            }
            else -> {
                val idleConnectionMonitor = DiskCache.Builder()
                val cachePath = app.cacheDir
                val cacheFile = cachePath.resolve("image_cache")
                idleConnectionMonitor.directory(cacheFile)
                // The disk cache lives in image_cache under the app's cache directory and is
                // capped at 12 percent of disk space.
                idleConnectionMonitor.maxSizePercent(0.12)
                return idleConnectionMonitor.build()
            }
        }
    }
}
