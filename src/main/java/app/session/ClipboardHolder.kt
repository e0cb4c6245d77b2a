/*
 * Wraps the system clipboard service, looked up once from the given context at construction.
 */
package app.session

import android.content.ClipboardManager
import android.content.Context

import app.session.y0_2

class ClipboardHolder(context: Context) : y0_2 {
    val clipboard: ClipboardManager = context.getSystemService("clipboard") as ClipboardManager
}
