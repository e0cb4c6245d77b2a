// Compile-only stand-in for okio's ZipFileSystem (its constructor is internal).
package yh

import okio.FileSystem
import okio.Path

/** A read-only file system over one zip file's entries. */
class j0_2(val zipPath: Path, val fileSystem: FileSystem, val entries: Map<Path, zh.f_2>)
