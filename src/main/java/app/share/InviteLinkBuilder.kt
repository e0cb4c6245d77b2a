/*
 * Configures a Firebase Dynamic Links builder for an invite with a deep link carrying the user id
 * and name, the link domain prefix, and Android parameters for this app's package. It also sets
 * analytics campaign tags and a social preview title, image and description. The class is a
 * function type, so it can be passed directly as the builder block.
 */
package app.share

import android.net.Uri
import com.dradenex.coloring.crossstitch.activity.InviteActivity
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import java.net.URLEncoder

class InviteLinkBuilder(
    private val uid: String,
    private val name: String?,
    private val activity: InviteActivity,
) : (DynamicLink.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.Builder) {
        // URL-encoding stops spaces or ampersands in the name from breaking the query string.
        val realName = name?.let {
            URLEncoder.encode(it, "utf-8")
        }
        builder.setLink(Uri.parse("https://www.invite-link.example/?uid=$uid&name=$realName"))
        builder.domainUriPrefix = "https://example.app.goo.gl"
        builder.androidParameters(
            activity.packageName,
            AndroidParametersInit,
        )
        builder.googleAnalyticsParameters {
            source = "android-app"
            medium = "social"
            campaign = "mgm"
        }
        builder.socialMetaTagParameters {
            title = "Cross Stitch"
            imageUrl =
                Uri.parse("https://assets.example/crossstitch_logo.png")
            description = "Take up a relaxing hobby, such as cross stitch."
        }
    }
}
