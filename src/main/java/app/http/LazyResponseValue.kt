/*
 * Computes a value from an OkHttp response only when invoked. Index 0 yields HttpBodies.body over
 * the headers. Any other index parses Content-Type through HttpBodies.mediaType, giving null if
 * the header is missing or invalid.
 */
package app.http

import app.worker2.HttpBodies
import okhttp3.Response as HttpResponse

internal class LazyResponseValue(private val response: HttpResponse, private val responseIndex: Int) : () -> Any? {
  override operator fun invoke(): Any? = when (responseIndex) {
    0 -> HttpBodies.body(response.headers)
    else -> {
      response.headers["Content-Type"]?.let {
        try {
          HttpBodies.mediaType(it)
        } catch (iae: IllegalArgumentException) {
          null
        }
      }
    }
  }
}
