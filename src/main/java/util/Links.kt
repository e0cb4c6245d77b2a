package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the store page of the app whose package name [link] is (a house ad's key), on the web when no store app is there. */
fun openLink(context: Context, link: String) {
    try {
        // The market: scheme needs a store app; without one, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$link")))
    } catch (e: ActivityNotFoundException) {
        // A failure of this second start is not caught here.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$link")))
    }
}
