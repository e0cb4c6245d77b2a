package knitting

import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Base of the pattern view's overlay drawables: a kept alpha, no colour filter, translucent. */
abstract class OverlayDrawable : Drawable() {
    /**
     * Stored, not applied: each subclass reads alpha and puts it on its own paints.
     */
    private var drawAlpha = 255

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
    }

    override fun getAlpha(): Int = drawAlpha

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
