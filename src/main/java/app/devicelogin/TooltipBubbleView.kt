/*
 * Inflates a tooltip bubble layout into this frame and keeps its two pointer images, body frame
 * and close button as fields, so the popup can show, hide or place them after construction.
 */
package app.devicelogin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dradenex.coloring.crossstitch.R

/** Content view of a [TooltipHost] popup. */
internal class TooltipBubbleView(
    host: TooltipHost,
    context: Context,
) : FrameLayout(context) {

    val topPointer: ImageView
    val bottomPointer: ImageView
    val bodyFrame: View
    val closeButton: ImageView

    init {
        // Inflation must run first, because each findViewById below searches the children it adds
        // to this view.
        LayoutInflater.from(context).inflate(R.layout.com_facebook_tooltip_bubble, this)
        topPointer = findViewById(R.id.com_facebook_tooltip_bubble_view_top_pointer)
        bottomPointer = findViewById(R.id.com_facebook_tooltip_bubble_view_bottom_pointer)
        bodyFrame = findViewById(R.id.com_facebook_body_frame)
        closeButton = findViewById(R.id.com_facebook_button_xout)
    }
}
