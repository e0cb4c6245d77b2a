// Stands in for R8-merged OkHttp helpers (CacheControl.parse, String.toMediaType) as app.http names them.
package app.worker2

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** Reads cache directives and media types from response headers. */
object HttpBodies {
    /** The cache directives of [headers]. */
    @JvmStatic
    fun body(headers: Headers): CacheControl = CacheControl.parse(headers)

    /** The media type [value] names; throws IllegalArgumentException when it is not one. */
    @JvmStatic
    fun mediaType(value: String): MediaType = value.toMediaType()
}
