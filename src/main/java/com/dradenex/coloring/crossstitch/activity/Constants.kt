/*
 * Holds const vals only, so the compiler inlines each value at its use sites; changing one means
 * rebuilding every caller that reads it.
 */
package com.dradenex.coloring.crossstitch.activity

/** The invite screen's link parts, result code and event names. */
object Constants {
    /**
     * The one Int here, a result code; every other constant is a String.
     */
    const val BILLING_PAY_SUCCESS = 1001
    const val DYNAMIC_LINK_URL = "https://www.invite-link.example/"
    const val SHARE_INVITE_SHARE_CODE_KEY = "uid"
    const val SHARE_INVITE_DETAIL_USER_NAME_KEY = "name"
    const val DOMAIN_URL_PREFIX = "https://example.app.goo.gl"
    const val ANDROID_PACK_NAME = "com.dradenex.coloring.crossstitch"
    const val IOS_BUNDLE_ID = "com.dradenex.coloring.crossstitch"
    const val APP_STORE_ID = "0"
    const val EVENT_SHARE_COLOR_FEEL = "share_invite"
}
