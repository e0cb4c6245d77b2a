/*
 * Renders a DrawingView's canvas with OpenGL ES 2.0, reading and writing its state directly
 * through the view's fields. onSurfaceCreated builds the offscreen pass, loads three shader
 * programs and the gradient texture. onDrawFrame lazily turns the view's bitmaps into textures,
 * draws the base layer into a 2048×2048 overlay pass, loads the outline image once, and composites
 * overlay and outline on screen. A texture handle of 0 means not yet uploaded, so each upload is
 * retried on later frames until its source exists, and the first frame with all three textures in
 * place starts the progress fade.
 */
package app.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.editor.ColoringActivity;
import com.dradenex.coloring.editor.DrawingView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import binding.BindingAdapters;
import app.render.OffscreenPass;
import app.render.ShaderProgram;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class GlRendererCallback extends GLES20 implements GLSurfaceView.Renderer {
    public final DrawingView view;

    public GlRendererCallback(DrawingView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        Bitmap bitmap;
        Log.d("Knitting", "onDrawFrame");
        DrawingView view = this.view;
        Bitmap indexMap = view.indexMap;
        // Textures must be created on the GL thread with its context current, so the uploads
        // happen here; a null bitmap just leaves the handle at 0 for a later frame.
        if (view.patternTexture == 0 && indexMap != null) {
            view.patternTexture = BindingAdapters.uploadBitmap(indexMap);
        }
        Bitmap colorsBitmap = view.colorsBitmap;
        if (view.colorsTexture == 0 && colorsBitmap != null) {
            view.colorsTexture = BindingAdapters.uploadBitmap(colorsBitmap);
        }
        Bitmap colorsBitmap2 = view.colorsBitmap2;
        if (view.colors2Texture == 0 && colorsBitmap2 != null) {
            view.colors2Texture = BindingAdapters.uploadBitmap(colorsBitmap2);
        }
        if (view.overlayPass == null) {
            // The overlay pass is created once at 2048×2048; the filter calls after it act on
            // whichever texture is bound to GL_TEXTURE_2D at that moment.
            view.overlayPass = new ShaderProgram(2048, 2048);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        }
        view.drawBase(view.overlayPass);
        String path = view.title;
        // The outline is read from the path in view.title only while outlineTexture is 0; if
        // decoding fails or the asset is missing, the handle stays 0 and the load runs again next
        // frame.
        if (path != null && view.outlineTexture == 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // No density scaling and a sample size of 1 keep the outline at its stored pixel size;
            // RGB_565 stores it with 16 bits per pixel and no alpha.
            options.inScaled = false;
            options.inSampleSize = 1;
            options.inDensity = 0;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // Load the outline from a file on disk, falling back to the bundled asset of the same path
            try {
                File file = new File(path);
                InputStream stream;
                if (file.exists()) {
                    stream = new FileInputStream(file);
                } else {
                    stream = null;
                }
                InputStream inputStream = stream;
                if (stream == null) {
                    inputStream = KnittingApp.instance.getAssets().open(path);
                }
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }
            Log.d("Helper", "Bitmap " + bitmap);
            if (bitmap != null) {
                int[] textures = {0};
                GLES20.glGenTextures(1, textures, 0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                // texImage2D copies the pixels into GL memory, so the bitmap can be recycled right
                // after and only the handle is kept.
                GLUtils.texImage2D(3553, 0, bitmap, 0);
                Log.d("Helper", "textureHandle " + textures[0]);
                int texture = textures[0];
                bitmap.recycle();
                view.outlineTexture = texture;
            }
        }
        // Framebuffer 0 is the window surface; rebinding it and setting the viewport each frame
        // makes the screen the target again after drawBase, and handles size changes since
        // onSurfaceChanged sets nothing.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, view.getWidth(), view.getHeight());
        int color = view.getResources().getColor(R.color.editor_background);
        // The color is split into 8-bit channels and scaled to 0..1; for example a red byte of
        // 0x40 gives 64 / 255 ≈ 0.25.
        float red = (color >> 16) & 255;
        float green = (color >> 8) & 255;
        gl.glClearColor(red / 255.0f, green / 255.0f, (color & 255) / 255.0f, 1.0f);
        gl.glClear(16640);
        if (view.outlineTexture == 0) {
            Log.d("Knitting", "pdf not yet rendered");
            return;
        }
        GLES20.glUseProgram(view.fullSizeLayer);
        // aspectRatio is (1, width / height), e.g. a 1080 × 1920 view gives (1, 0.5625).
        GLES20.glUniform2f(GLES20.glGetUniformLocation(view.fullSizeLayer, "aspectRatio"), 1.0f, (float) view.getWidth() / view.getHeight());
        // Pixel pan offsets become clip-space units through 2 / size, as clip space spans 2 units
        // per axis: panX 540 on a 1080-wide view gives 1.0. panY is negated because screen Y grows
        // downward.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(view.fullSizeLayer, "viewMatrix"), 1, false,
                new float[]{view.zoom * 1.0f, 0.0f, 0.0f, view.panX * 2.0f / view.getWidth(), 0.0f, view.zoom * 1.0f, 0.0f,
                -view.panY * 2.0f / view.getHeight(), 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}, 0);
        GLES20.glUniform4f(GLES20.glGetUniformLocation(view.fullSizeLayer, "reveal"), view.editCenterU, view.editCenterV, view.highlightAlpha, view.highlightScale);
        // The overlay goes on texture unit 1 and the outline on unit 0, matching the sampler
        // values set just below; changing one side means changing the other.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, view.overlayPass.texture);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, view.outlineTexture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(view.fullSizeLayer, "outline"), 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(view.fullSizeLayer, "tex"), 1);
        view.offscreenPass.draw();
        // Once all textures are uploaded, fade out the progress view a single time
        if (view.patternTexture != 0 && view.colorsTexture != 0 && view.colors2Texture != 0) {
            HistoryListener historyListener = view.historyListener;
            // This runs on the GL thread, so the fade is posted to the main dispatcher in the
            // activity's lifecycle scope; loaded is set first so later frames skip it.
            if (historyListener != null && !view.loaded) {
                view.loaded = true;
                ColoringActivity activity = historyListener.activity;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgressFadeTask(activity, null));
            }
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        Log.d("Knitting", "onSurfaceChanged");
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Log.d("Knitting", "onSurfaceCreated");
        GLES20.glDisable(GLES20.GL_DITHER);
        gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        gl.glClear(16640);
        this.view.offscreenPass = new OffscreenPass();
        DrawingView view = this.view;
        view.fullSizeLayer = BindingAdapters.loadShader("previewidx.fsh");
        view.smallLayer = BindingAdapters.loadShader("preview2.fsh");
        view.colorProgram = BindingAdapters.loadShader("burnidx.fsh");
        view.gradientsTexture = BindingAdapters.loadTexture("gradients.png");
        // These parameters act on whatever texture loadTexture left bound; REPEAT wrapping makes
        // coordinates outside 0..1 tile.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
    }
}
