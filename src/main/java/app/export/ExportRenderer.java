/*
 * Renders the export preview with OpenGL ES 2.0, reading and writing all shared state (source
 * textures, blur buffers, look program, pending look) on the export view. Each frame first builds,
 * once, a four-level blurred copy of the combined picture. Next it applies any newly set look by
 * compiling its shader and reloading its textures. When everything is ready, it draws the picture
 * through that shader, with uniforms set by updateUniforms. Every pass attaches textures to
 * samplers through bindTextureUniform.
 */
package app.export;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.export.ExportView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.render.GlViewportHolder;
import app.render.OffscreenPass;
import app.render.ShaderProgram;
import binding.BindingAdapters;

import java.util.Iterator;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class ExportRenderer extends GLES20 implements GLSurfaceView.Renderer {
    public static final int DEFAULT_FLAGS = 0;
    public final ExportView view;

    public ExportRenderer(ExportView exportView) {
        super();
        this.view = exportView;
    }

    /**
     * Binds textureId to the given texture unit and points the sampler uniform at it. 33984 is
     * GL_TEXTURE0 and 3553 is GL_TEXTURE_2D. When the program lacks the uniform, the location is
     * -1 and no GL state changes. The location is returned so callers can tell whether a unit was
     * used.
     */
    public static int bindTextureUniform(int program, int unit, String name, int textureId) {
        int location = GLES20.glGetUniformLocation(program, name);
        if (location != -1) {
            GLES20.glActiveTexture(33984 + unit);
            GLES20.glBindTexture(3553, textureId);
            GLES20.glUniform1i(location, unit);
        }
        return location;
    }

    /**
     * Sets the per-frame uniforms on the look program in view.pendingFlag, then draws the
     * geometry. time is the animation clock in seconds, from 0 up to just below 12. Nothing is
     * bound until the blur levels exist.
     */
    public final void updateUniforms(float time) {
        if (view.textureBuffers[0] == null) {
            return;
        }
        // Units 0 to 2 are kept for tex, outline and indexTex. Look textures therefore start at
        // unit 3, in the map's iteration order.
        int unit = 3;
        for (Object item : view.textureMap.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            bindTextureUniform(view.pendingFlag, unit, (String) entry.getKey(), (Integer) entry.getValue());
            unit++;
        }
        for (int i = 0; i < view.textureBuffers.length; i++) {
            // A blur level takes the next unit only if the shader declares that blurmap uniform.
            // For example, with look textures on units 3 and 4 and only blurmap1 declared,
            // blurmap1 gets unit 5.
            if (bindTextureUniform(view.pendingFlag, unit, "blurmap" + i, view.textureBuffers[i].texture) != -1) {
                unit++;
            }
        }
        // New random animation values when the time wrapped around or moved on by more than 0.025 s
        double delta = time - view.lastRandomTime;
        if (delta < 0.0 || delta > 0.025) {
            view.animationX = view.random.nextFloat();
            view.animationY = view.random.nextFloat();
            view.animationZ = view.random.nextFloat();
            view.animationW = view.random.nextFloat();
            view.lastRandomTime = time;
        }
        bindTextureUniform(view.pendingFlag, 2, "indexTex", view.indexTexture);
        bindTextureUniform(view.pendingFlag, 1, "outline", view.outlineTexture);
        bindTextureUniform(view.pendingFlag, 0, "tex", view.texture);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(view.pendingFlag, "iResolution"), view.getWidth(), view.getHeight());
        GLES20.glUniform2f(GLES20.glGetUniformLocation(view.pendingFlag, "timeStrength"), time, 0.0f);
        GLES20.glUniform4f(GLES20.glGetUniformLocation(view.pendingFlag, "animationVec"), view.animationX, view.animationY, view.animationZ, view.animationW);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(view.pendingFlag, "randomOffset"), 0.0f, 0.0f);
        // This draws with the program already in use; onDrawFrame selects pendingFlag with
        // glUseProgram before calling here.
        view.gestureHelper.draw();
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        int color = view.getResources().getColor(R.color.export_background);
        gl.glClearColor((color >> 16 & 0xff) / 255.0f, (color >> 8 & 0xff) / 255.0f, (color & 0xff) / 255.0f, 1.0f);
        // 16640 clears both the colour and depth buffers (16384 | 256).
        gl.glClear(16640);

        // The blur pyramid is built at most once, on the first frame where both source textures
        // are loaded. After that, textureBuffers[0] is non-null and this block is skipped.
        if (view.textureBuffers[0] == null && view.texture != 0 && view.outlineTexture != 0) {
            ShaderProgram buffer = new ShaderProgram(1024, 1024);

            int tempFlag = BindingAdapters.loadProgram("combine.fsh");
            GLES20.glUseProgram(tempFlag);
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(tempFlag, "viewMatrix"), 1, false, GlViewportHolder.viewMatrix, 0);
            GLES20.glUniform2f(GLES20.glGetUniformLocation(tempFlag, "aspectRatio"), 1.0f, -1.0f);
            bindTextureUniform(tempFlag, 1, "outline", view.outlineTexture);
            // 10241 and 10240 are the min and mag filters, and 9729 is GL_LINEAR. These settings
            // act on the texture just bound, so they stay on the outline and source textures.
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            bindTextureUniform(tempFlag, 0, "tex", view.texture);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);


            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            buffer.bindAndClear();
            OffscreenPass renderObject = view.gestureHelper;
            renderObject.draw();

            GLES20.glDeleteProgram(tempFlag);
            int fragmentShader = BindingAdapters.loadProgram("dblur.fsh");
            GLES20.glUseProgram(fragmentShader);
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(fragmentShader, "viewMatrix"), 1, false, GlViewportHolder.viewMatrix, 0);
            GLES20.glUniform2f(GLES20.glGetUniformLocation(fragmentShader, "aspectRatio"), 1.0f, 1.0f);
            int resolutionLocation = GLES20.glGetUniformLocation(fragmentShader, "blurVec");

            int mipLevelResolution;
            ShaderProgram buffer2;
            // Each level halves the size: 1024, 512, 256, 128. Level 0 reads the combined buffer,
            // and each later level reads the previous one. Every level is blurred horizontally
            // into the temporary buffer2, then vertically into textureBuffers[i].
            for (int i = 0; i < 4; i++) {
                mipLevelResolution = 1024 / (1 << i);

                buffer2 = new ShaderProgram(mipLevelResolution, mipLevelResolution);
                GLES20.glTexParameteri(3553, 10241, 9729);
                GLES20.glTexParameteri(3553, 10240, 9729);
                // 10242 and 10243 are the S and T wrap modes, set here to 33071, clamp to edge.
                GLES20.glTexParameteri(3553, 10242, 33071);
                GLES20.glTexParameteri(3553, 10243, 33071);


                ShaderProgram buffer3 = new ShaderProgram(mipLevelResolution, mipLevelResolution);

                view.textureBuffers[i] = buffer3;
                GLES20.glTexParameteri(3553, 10241, 9729);
                GLES20.glTexParameteri(3553, 10240, 9729);
                GLES20.glTexParameteri(3553, 10242, 33071);
                GLES20.glTexParameteri(3553, 10243, 33071);
                if (i == 0) {
                    bindTextureUniform(fragmentShader, 0, "SamplerRGB", buffer.texture);
                } else {
                    bindTextureUniform(fragmentShader, 0, "SamplerRGB", view.textureBuffers[i - 1].texture);
                }
                buffer2.bindAndClear();

                GLES20.glClearColor(0.0f, 1.0f, 0.0f, 1.0f);
                GLES20.glClear(16640);

                // The blur step is (2i² + 1) / 2048: 1/2048, 3/2048, 9/2048 and 19/2048 for levels
                // 0 to 3, so coarser levels spread further.
                float progress = (i * i * 2 + 1) * 0.00048828125f;
                GLES20.glUniform2f(resolutionLocation, progress, 0.0f);
                renderObject.draw();
                bindTextureUniform(fragmentShader, 0, "SamplerRGB", buffer2.texture);
                view.textureBuffers[i].bindAndClear();
                GLES20.glClear(16640);
                GLES20.glUniform2f(resolutionLocation, 0.0f, progress);
                renderObject.draw();
                buffer2.release();
                buffer.release();
            }
            GLES20.glBindFramebuffer(36160, 0);
        }
        // A new look is applied once: its shader replaces view.pendingFlag, its textures replace
        // the old ones, and look is then cleared.
        if (view.look != null) {
            // The "fsh" value has "shaders/" stripped and ".fsh" appended, so "shaders/warm" loads
            // "warm.fsh".
            int tempFlag = BindingAdapters.loadProgram(view.look.get("fsh").getAsString().replace("shaders/", "") + ".fsh");
            view.pendingFlag = tempFlag;
            // The previous look's textures are deleted on the GPU before the map is emptied, so
            // they are not left allocated when looks change.
            if (!view.textureMap.isEmpty()) {
                int[] numArr = new int[view.textureMap.size()];
                Integer[] intValues = (Integer[]) view.textureMap.values().toArray(new Integer[view.textureMap.size()]);
                for (int i2 = 0; i2 < intValues.length; i2++) {
                    numArr[i2] = intValues[i2];
                }
                GLES20.glDeleteTextures(numArr.length, numArr, 0);
                view.textureMap.clear();
            }
            if (view.look.get("textures") != null) {
                Iterator entryIterator = view.look.get("textures").getAsJsonObject().entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    JsonObject jsonObject = ((JsonElement) entry.getValue()).getAsJsonObject();
                    JsonElement nameElement = jsonObject.get("name");
                    // Missing fields read as null. A texture without "name" makes the replace call
                    // below throw NullPointerException.
                    String name = nameElement == null ? null : nameElement.getAsString();
                    JsonElement resampleElement = jsonObject.get("resample");
                    String resample = resampleElement == null ? null : resampleElement.getAsString();
                    JsonElement wrapElement = jsonObject.get("wrap");
                    String wrap = wrapElement == null ? null : wrapElement.getAsString();
                    int loadTex = BindingAdapters.loadTexture(name.replace("assets/", ""));
                    // These parameters act on the 2D texture bound on the active unit. Any
                    // resample value other than "linear" or "mipmap" leaves filtering unchanged.
                    // "mipmap" uses 9985, GL_LINEAR_MIPMAP_NEAREST, and generates the levels that
                    // filter samples.
                    if ("linear".equals(resample)) {
                        int resId2 = 3553;
                        int resId = 10241;
                        GLES20.glTexParameteri(resId2, resId, 9729);
                        resId = 10240;
                        GLES20.glTexParameteri(resId2, resId, 9729);
                    }
                    if ("mipmap".equals(resample)) {
                        int resId2 = 3553;
                        int resId = 10241;
                        GLES20.glTexParameteri(resId2, resId, 9985);
                        resId = 10240;
                        GLES20.glTexParameteri(resId2, resId, 9729);
                        GLES20.glGenerateMipmap(3553);
                    }
                    // 10497 is GL_REPEAT on both axes. Without "repeat", the wrap mode is left as
                    // it was.
                    if ("repeat".equals(wrap)) {
                        int resId2 = 3553;
                        int resId = 10242;
                        GLES20.glTexParameteri(resId2, resId, 10497);
                        resId = 10243;
                        GLES20.glTexParameteri(resId2, resId, 10497);
                    }
                    // The JSON key becomes the sampler uniform name that updateUniforms binds this
                    // texture to.
                    view.textureMap.put((String) entry.getKey(), loadTex);
                }
            }
            view.look = null;
            // Resetting the event time restarts the animation clock at 0 for the new look.
            view.lastEventTime = System.currentTimeMillis();
        }
        int pendingFlag2;
        // Drawing needs the blur pyramid, both source textures, a look program and a non-zero view
        // size. Otherwise the frame shows only the cleared background.
        if (view.textureBuffers[0] != null && view.texture != 0 && view.outlineTexture != 0 && (pendingFlag2 = view.pendingFlag) != 0 && view.getWidth() != 0 && view.getHeight() != 0) {
            GLES20.glViewport(0, 0, view.getWidth(), view.getHeight());
            GLES20.glUseProgram(pendingFlag2);
            // The shorter side is scaled: a 1080 by 1920 view gets (1, 0.5625), and a 1920 by 1080
            // view gets (0.5625, 1).
            if (view.getWidth() < view.getHeight()) {
                GLES20.glUniform2f(GLES20.glGetUniformLocation(pendingFlag2, "aspectRatio"), 1.0f, (float) view.getWidth() / view.getHeight());
            } else {
                GLES20.glUniform2f(GLES20.glGetUniformLocation(pendingFlag2, "aspectRatio"), (float) view.getHeight() / view.getWidth(), 1.0f);
            }
            // The array is read column by column. Its only non-identity entry, index 7, is ((h -
            // w) / 2, halved as an int) / h. That gives 420 / 1920 = 0.21875 for a 1080 by 1920
            // view, and a negative value for landscape.
            GLES20.glUniformMatrix4fv(
                    GLES20.glGetUniformLocation(pendingFlag2, "viewMatrix"),
                    1,
                    false,
                    new float[]{
                            1f, 0f, 0f, 0f,
                            0f, 1f, 0f, -((float) (-(view.getHeight() - view.getWidth()) / 2)) / view.getHeight(),
                            0f, 0f, 1f, 0f,
                            0f, 0f, 0f, 1f
                    },
                    0
            );
            // Elapsed seconds since the look was applied, modulo 12, so the clock wraps back to 0
            // every 12 seconds.
            updateUniforms((System.currentTimeMillis() - view.lastEventTime) / 1000.0F % 12.0f);

            ShaderProgram buffer = view.textureBuffers[0];
        }

    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig gLConfig) {
        int color = view.getResources().getColor(R.color.export_background);
        gl.glClearColor((color >> 16 & 0xff) / 255.0f, (color >> 8 & 0xff) / 255.0f, (color & 0xff) / 255.0f, 1.0f);
        gl.glClear(16640);

        // The surface is cleared again to opaque white (16384 is the colour buffer only), and
        // 3042, GL_BLEND, is disabled for later passes.
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        GLES20.glClear(16384);
        GLES20.glDisable(3042);

    }

    /**
     * Nothing happens on resize, because onDrawFrame sets the viewport from the view's size every
     * frame.
     */
    @Override
    public final void onSurfaceChanged(GL10 gl, int i, int i2) {
    }

}
