/*
 * GL surface that renders through ExportRenderer and can hand the drawn frame back as a Bitmap.
 * The view holds three texture ids (texture, indexTexture, outlineTexture) and a JSON look. Each
 * setter stores its value and calls requestRender, because the view redraws only when marked
 * dirty. When a texture setter replaces a nonzero id with a different one, it first queues a
 * TextureReleaseEvent for the old id on the GL thread. captureBitmap queues a read on the GL
 * thread, blocks the caller until signalled, then copies the pixels into a 512x512 bitmap.
 */
package com.dradenex.coloring.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import exporter.ExportCallback;
import app.export.ExportRenderer;

import app.render.GlViewportHolder;
import app.render.OffscreenPass;
import app.render.ShaderProgram;

import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Random;

import callbacks.InterstitialCallback;

import events.TextureReleaseEvent;

public class ExportView extends GLSurfaceView implements GlViewportHolder {
    public final ShaderProgram[] textureBuffers = new ShaderProgram[4];
    public float scale = 1;
    public final ExportRenderer renderer;
    public final OffscreenPass gestureHelper = new OffscreenPass();
    public final Random random = new Random();
    public JsonObject look;
    public float animationX, animationY, animationZ, animationW;
    public double lastRandomTime;
    public final HashMap textureMap = new HashMap();

    public int texture;
    public int indexTexture;
    public int outlineTexture;

    public float offsetX = 0f, offsetY = 0f, pivotX = 0f, pivotY = 0f;
    public long lastEventTime;
    public int pendingFlag;

    // Reads the frame on the GL thread and waits until the pixels are in the buffer.
    public final Bitmap captureBitmap() {
        // 1048576 bytes is exactly 512 x 512 pixels x 4 bytes per ARGB_8888 pixel, the size of the
        // bitmap built below.
        ByteBuffer buffer = ByteBuffer.allocateDirect(1048576);
        // Native order and position 0 leave the buffer ready to be filled from its start.
        buffer.order(ByteOrder.nativeOrder());
        buffer.position(0);
        final int[] success = new int[]{0};
        // queueEvent runs the callback on the GL thread, the only thread where the renderer's
        // context is current.
        queueEvent(new InterstitialCallback(this, buffer, success));
        synchronized (buffer) {
            try {
                // Checking the flag under the buffer's monitor lets the caller skip waiting when
                // the callback has already finished.
                if (success[0] == 0)
                    buffer.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        return bitmap;
    }


    public ExportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeping the EGL context across pause lets the texture ids held here stay usable after
        // resume.
        setPreserveEGLContextOnPause(true);
        // A translucent surface lets transparent parts of the frame show what lies behind the
        // view.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        app.render.EglHelper.attach(this);

        this.renderer = new ExportRenderer(this);
        setRenderer(this.renderer);
        // With RENDERMODE_WHEN_DIRTY a frame is drawn only after requestRender, which is why every
        // setter below calls it.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        requestRender();

    }


    public void setOutlineTexture(int texture) {
        // Zero means no texture is held; passing the same id again skips the release, so the
        // texture still in use is not freed.
        if ((this.outlineTexture != 0) && (this.outlineTexture != texture)) {
            queueEvent(new TextureReleaseEvent(this.outlineTexture, 2, this));
        }
        this.outlineTexture = texture;
        requestRender();
    }

    public void setIndexTexture(int texture) {
        if ((this.indexTexture != 0) && (this.indexTexture != texture)) {
            queueEvent(new TextureReleaseEvent(this.indexTexture, 2, this));
        }
        this.indexTexture = texture;
        requestRender();
    }

    public void setTexture(int texture) {
        if ((this.texture != 0) && (this.texture != texture)) {
            queueEvent(new TextureReleaseEvent(this.texture, 2, this));
        }
        this.texture = texture;
        requestRender();


    }

    public int getTexture() {
        return texture;
    }

    public void setLook(JsonObject look) {
        this.look = look;
        requestRender();
    }

    public int getOutlineTexture() {
        return outlineTexture;
    }

    public int getIndexTexture() {
        return indexTexture;
    }

    public void setCallback(ExportCallback callback) {
    }
}
