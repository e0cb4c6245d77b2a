/*
 * Builds an Android LocaleSpan from a Compose LocaleList, keeping the locale order, and returns it
 * typed as Any, so callers must cast the result.
 */
package app.text.intl

import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.LocaleList

internal object LocaleListAdapter {
    fun toPlatformLocaleList(localeList: LocaleList): Any {
        val locales = localeList.map { it.platformLocale }.toTypedArray()
        return LocaleSpan(android.os.LocaleList(*locales))
    }

    // No implementation; always throws.
    fun setTextLocales(textPaint: f1.a_2, localeList: LocaleList) {
        throw NullPointerException()
    }
}
