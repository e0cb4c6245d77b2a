package com.dradenex.coloring.crossstitch.activity

import android.content.Context
import android.widget.Toast

/** Tells the player that a request failed, with the failure's message. */
object ExceptionHandle {
    fun handleException(context: Context, e: Exception) {
        // Falls back to toString when there is no message, so the toast is never blank.
        Toast.makeText(context, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
    }
}
