// R8 names of okio and OkHttp members as ScreenAction's library cases call them, handed on to the real ones.
package app.mywork.tasks

import okhttp3.Handshake
import okio.BufferedSource
import okio.FileHandle
import okio.FileSystem
import okio.Path
import okio.Source
import java.security.cert.Certificate

internal fun Handshake.a(): List<Certificate> = peerCertificates
internal fun FileSystem.j(path: Path): FileHandle = openReadOnly(path)
internal fun FileHandle.c(): Long = size()
internal fun FileHandle.d(offset: Long): Source = source(offset)
internal fun BufferedSource.a0(): Int = readIntLe()
internal fun BufferedSource.c(): Short = readShortLe()
internal fun BufferedSource.i0(): Long = readLongLe()
internal fun BufferedSource.d(byteCount: Long): String = readUtf8(byteCount)
