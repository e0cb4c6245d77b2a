package g

import android.opengl.GLES20
import com.dradenex.coloring.editor.DrawingView

/** Queued on the editor's GL thread as it closes (kind 25): frees the drawing's textures and program. */
class ViewRunnable(private val view: DrawingView, private val kind: Int) : Runnable {
    override fun run() {
        val textures = intArrayOf(view.colorsTexture, view.colors2Texture, view.gradientsTexture, view.patternTexture, view.outlineTexture)
        GLES20.glDeleteTextures(textures.size, textures, 0)
        GLES20.glDeleteProgram(view.colorProgram)
    }
}
