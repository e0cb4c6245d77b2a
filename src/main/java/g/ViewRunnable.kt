package g

import android.opengl.GLES20
import com.dradenex.coloring.editor.DrawingView

/**
 * The app's merged Runnable (also seen as g.s0_2). Kind 25 is queued on the editor's GL thread as it
 * closes: frees the drawing's textures and program. Other kinds (24, posted by MultiAnimatorListener) do nothing.
 */
class ViewRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        // A null target or one that is not a DrawingView does nothing.
        val view = target as? DrawingView ?: return
        val textures = intArrayOf(view.colorsTexture, view.colors2Texture, view.gradientsTexture, view.patternTexture, view.outlineTexture)
        // All five in one call; GL ignores any name that is 0.
        GLES20.glDeleteTextures(textures.size, textures, 0)
        GLES20.glDeleteProgram(view.colorProgram)
    }
}
