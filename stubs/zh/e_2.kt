// Compile-only stand-ins for okio's internal ResourceFileSystem and ZipEntry.
package zh

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

/** A file system over a class loader's resources: loader [b], system file system [c]. */
class e_2(@JvmField val b: ClassLoader, @JvmField val c: FileSystem) {
    companion object {
        /** The root path. */
        @JvmField
        val e: Path = "/".toPath()
    }
}

/** One central directory entry: canonical path [a], local header offset [g]. */
class f_2(@JvmField val a: Path, @JvmField val g: Long)
