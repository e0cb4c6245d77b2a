// Stands in for an R8-merged holder of okio helpers used by ResourceFileSystem.
package vh

import okio.Path
import okio.Path.Companion.toOkioPath
import java.io.File

/** Path helpers. */
object j_2 {
    /** The okio path of a file. */
    @JvmStatic
    fun h(file: File): Path = file.toOkioPath()

    /** Whether a resource path is kept: class files are not. */
    @JvmStatic
    fun b(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
