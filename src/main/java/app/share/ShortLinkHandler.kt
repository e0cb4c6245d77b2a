/*
 * Builder block that sets the given link's URI as the long link to shorten.
 */
package app.share

import com.google.firebase.dynamiclinks.DynamicLink

class ShortLinkHandler(private val link: DynamicLink) : (DynamicLink.Builder) -> Unit {
    override fun invoke(p0: DynamicLink.Builder) {
        p0.setLongLink(link.getUri())
    }
}
