/*
 * Displays a drawing on an OpenGL surface where each pixel of indexMap names one of 4096 color
 * slots, and each slot holds a 64-bit entry split across two 64×64 bitmaps: colorsBitmap holds the
 * low word and colorsBitmap2 the high word. A short tap in onTouchEvent writes currentColor into
 * the tapped pixel's slot through setColorEntry, records an EditStep and requests a render, while
 * drags pan the view and pinches go to the scale detector. drawBase and drawOutline make GL calls,
 * so they need a current GL context; they re-upload both color bitmaps as textures and bind the
 * other textures before ending the offscreen pass. saveState writes the color bitmaps with
 * ColorMapCodec and can call renderToPng, which asks the GL thread for pixels and blocks until
 * they arrive before writing a PNG.
 */
package com.dradenex.coloring.editor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;

import k7.EditStep;
import app.callback.GlRendererCallback;
import app.callback.HistoryListener;
import app.callback.PixelReadTask;
import app.callback.ScaleGestureListener;
import app.callback.TouchGestureListener;

import m1.ColorMapCodec;

import templates.FilePaths;
import templates.StorageManager;

import app.ui2.PaletteColors;
import app.ui2.PaletteEntry;

import app.render.GlViewportHolder;
import app.render.OffscreenPass;
import app.render.ShaderProgram;

public class DrawingView extends GLSurfaceView implements GlViewportHolder {
	/**
	 * Last non-zero entry read under the finger while picking; it is copied into currentColor when
	 * that touch lifts.
	 */
	public long lastPickedColor;

	public final ScaleGestureDetector scaleDetector;

	// maps each drawing pixel to a color index kept in its red and green bits
	public Bitmap indexMap;

	/**
	 * One int per color slot (64×64 = 4096, the full index range); painting adds 128 to the slot's
	 * value and stores it in bits 16-23 of the new high word.
	 */
	public final int indexBuffer[] = new int[64 * 64];
	// lower 32 bits of each color entry, one pixel per index
	public Bitmap colorsBitmap;
	// upper 32 bits of each color entry, one pixel per index
	public Bitmap colorsBitmap2;

	/**
	 * Starts with every bit set, so its low word is opaque white, and a tap with it makes the high
	 * word 0xffffffff.
	 */
	public long currentColor = -1L;
	public float lastTouchX = 0, lastTouchY = 0;

	// temporaries - reduce allocations
	public final int singlePixel[] = new int[1];

	/**
	 * A zero texture name makes drawBase skip the upload for that table.
	 */
	public int colorsTexture, colors2Texture;
	public int colorProgram;
	public HistoryListener historyListener;
	public OffscreenPass offscreenPass;
	public ShaderProgram overlayPass;

	public int outlineTexture;
	public int patternTexture;

	public int smallLayer;
	public int fullSizeLayer;
	public int gradientsTexture;
	public String title;

	public View colorPickerView;

	public boolean isTap = true;

	public FilePaths filePaths; // where to save pattern

	public float panX = 0, panY = 0;
	public float panBaseX = 0, panBaseY = 0;

	public float highlightAlpha = 0;
	public float highlightScale = 1;

	public float editCenterU = 0.5f, editCenterV = 0.5f; // last edit position, relative to the index map

	/**
	 * Zoom about the view centre; screenToMapPoint divides by it, so it must not be zero.
	 */
	public float zoom = 1;

	/**
	 * Finger-down position, used to measure how far a touch has moved before it stops counting as
	 * a tap.
	 */
	public float tapStartX = 0, tapStartY = 0;

	// history
	public final ArrayList<EditStep> editHistory = new ArrayList<EditStep>();
	/**
	 * Count of applied steps in editHistory; steps at or after this index can be redone, and a new
	 * edit drops them.
	 */
	public int historyIndex = 0;

	public boolean loaded = false;
	public boolean gesturesLocked = false;
	/**
	 * Makes saveState write the color map even when historyIndex is 0; it is set after a color map
	 * file has been read.
	 */
	public boolean colorsDirty = false;

	public DrawingView(Context context, AttributeSet attrs) {
		super(context, attrs);

		app.render.EglHelper.eglContext = EGL10.EGL_NO_CONTEXT;
		// Asks to keep the GL context across pause so that textures and programs need not be
		// rebuilt.
		setPreserveEGLContextOnPause(true);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureListener(this));
		final GestureDetector gestureDetector = new GestureDetector(
				new TouchGestureListener(this, 0));
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		app.render.EglHelper.attach(this);
		setRenderer(new GlRendererCallback(this));
		// Frames are drawn only on requestRender, which is why every pan, zoom and edit calls it.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}

	/**
	 * Reads the bitmap's ARGB ints, swaps the red and blue bytes, and loads the result into the
	 * texture bound on the active unit, so the caller must bind first. For 0xFF112233 the loop
	 * gives 0xFF332211, whose bytes in little-endian memory are 33 22 11 FF, the R, G, B, A order
	 * that GL_RGBA expects.
	 */
	public static void uploadTexture(Bitmap colorsBitmap) {
		int pix[] = new int[colorsBitmap.getWidth() * colorsBitmap.getHeight()];
		colorsBitmap.getPixels(pix, 0, colorsBitmap.getWidth(), 0, 0,
				colorsBitmap.getWidth(), colorsBitmap.getHeight());
		for (int i = 0; i < pix.length; i++) {
			pix[i] = (pix[i] & ~0xff00ff) | (pix[i] & 0xff) << 16
					| (pix[i] & 0xff0000) >> 16;
		}
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
				colorsBitmap.getWidth(), colorsBitmap.getHeight(), 0,
				GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, IntBuffer.wrap(pix));
	}

	private final String TAG = "Knitting";

	/**
	 * True while editHistory holds steps past historyIndex.
	 */
	public final boolean canRedo() {
		return editHistory.size() > historyIndex;
	}

	// a color entry is 64 bits: the low 32 bits come from colorsBitmap,
	// the high 32 bits from colorsBitmap2
	public final long readColorEntry(int map) {
		// The slot number splits into x = low 6 bits and y = next 6 bits, so slot 127 reads pixel
		// (63, 1); singlePixel is reused so no array is allocated per call.
		colorsBitmap.getPixels(singlePixel, 0, colorsBitmap.getWidth(), map
				& 63, (map >> 6) & 63, 1, 1);
		// The mask stops the int's sign bit from spreading into the high word.
		long rgb = singlePixel[0] & 0xffffffffL;
		colorsBitmap2.getPixels(singlePixel, 0, colorsBitmap2.getWidth(), map
				& 63, (map >> 6) & 63, 1, 1);
		long rgb2 = ((long) singlePixel[0]) << 32;
		long t = rgb2 | rgb;
		Log.d(TAG, "get coloridx " + map + " = " + Long.toHexString(t));
		return t;
	}

	public final int colorIndexAt(int x, int y) {
		int pixel = indexMap.getPixel(x, y);
		// Top six bits of red become bits 0-5 and top six bits of green become bits 6-11; pixel
		// 0x00FC0400 gives 63 | 64 = 127.
		int color = ((pixel & 0xfc0000) >> 18) | ((pixel & 0xfc00) >> 4);
		Log.d(TAG,
				"idx " + x + " " + y + " " + Integer.toHexString(pixel)
						+ " => " + Integer.toHexString(color));
		return color;
	}

	/**
	 * Replaces both color tables with those decoded from the file, and otherwise makes sure each
	 * one is at least a 64×64 table, so later reads never meet a null bitmap.
	 */
	public final void loadColorMap(File file) {
		Log.d(TAG, "load");
		if (file.exists()) {
			FileInputStream fileInputStream = null;
			try {
				fileInputStream = new FileInputStream(file);
				Bitmap b[] = ColorMapCodec.read(fileInputStream);
				fileInputStream.close();
				if (b != null) {
					setColorsBitmap(b[0]);
					setColorsBitmap2(b[1]);
				}
				// Set after any read that does not throw, even when decoding yields null, so the
				// next saveState writes the file again.
				colorsDirty = true; // ensure we get rewritten
			} catch (IOException e) {
				Log.d(TAG, "failed to load colormap " + file + " exception:" + e);
			}
			finally {
				if (fileInputStream != null) {
					try {
						fileInputStream.close();
					} catch (IOException e) {
						// ignored
					}
				}
			}
		}
		
		// Also reached when the file is missing or reading failed; a white-filled table reads back
		// as 0xffffffffffffffff in every slot.
		if (colorsBitmap == null) {
			Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(0xffffffff);
			setColorsBitmap(bitmap);
		}
		if (colorsBitmap2 == null) {
			Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(0xffffffff);
			setColorsBitmap2(bitmap);
		}
	}

	/**
	 * Sets colorProgram's uniforms and re-uploads both color tables, so changes made by
	 * setColorEntry since the last frame appear. It binds pattern to unit 1, colors to units 2 and
	 * 3 and gradients to unit 4, matching the sampler uniforms set below.
	 */
	public final void drawBase(ShaderProgram target) {
		target.use();
		GLES20.glUseProgram(colorProgram);
		int aspectRatioLoc = GLES20.glGetUniformLocation(colorProgram,
				"aspectRatio");
		GLES20.glUniform2f(aspectRatioLoc, 1, -1);
		int viewMatrixLoc = GLES20.glGetUniformLocation(colorProgram,
				"viewMatrix");
		GLES20.glUniformMatrix4fv(viewMatrixLoc, 1, false,
				GlViewportHolder.viewMatrix, 0);

		GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
		// Binding must come before the upload, because uploadTexture writes into whatever texture
		// is bound on the active unit.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, colorsTexture);
		if (colorsTexture != 0) {
			uploadTexture(colorsBitmap);
		}
		GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, colors2Texture);
		if (colors2Texture != 0) {
			uploadTexture(colorsBitmap2);
		}

		GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, gradientsTexture);

		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, patternTexture);

		GLES20.glUniform1i(GLES20.glGetUniformLocation(colorProgram, "tex"), 1);
		GLES20.glUniform1i(GLES20.glGetUniformLocation(colorProgram, "colors"),
				2);
		GLES20.glUniform1i(GLES20.glGetUniformLocation(colorProgram, "colors2"),
				3);
		GLES20.glUniform1i(
				GLES20.glGetUniformLocation(colorProgram, "gradients"), 4);

		// Rebinding framebuffer 0 sends later drawing to the screen.
		offscreenPass.end();
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
	}

	/**
	 * Same setup as drawBase for the given program, except that tex, texPrev and noise all sample
	 * overlayPass's texture on unit 1, and outline samples the outline texture on unit 0.
	 */
	public final void drawOutline(ShaderProgram target, int prog) {
		target.use();
		GLES20.glUseProgram(prog);
		int aspectRatioLoc = GLES20.glGetUniformLocation(prog, "aspectRatio");
		GLES20.glUniform2f(aspectRatioLoc, 1, -1);
		int viewMatrixLoc = GLES20.glGetUniformLocation(prog, "viewMatrix");
		GLES20.glUniformMatrix4fv(viewMatrixLoc, 1, false,
				GlViewportHolder.viewMatrix, 0);

		GLES20.glUniform4f(GLES20.glGetUniformLocation(prog, "reveal"), 0.5f,
				0.5f, 1,
				10);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayPass.texture);
		GLES20.glUniform1i(GLES20.glGetUniformLocation(prog, "tex"), 1);
		GLES20.glUniform1i(GLES20.glGetUniformLocation(prog, "texPrev"), 1);
		GLES20.glUniform1i(GLES20.glGetUniformLocation(prog, "noise"), 1);

		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outlineTexture);
		int loc = GLES20.glGetUniformLocation(prog, "outline");
		GLES20.glUniform1i(loc, 0);
		// glGetError also clears the flag it reports, so this shows only errors raised since the
		// last check.
		Log.d(TAG, "texture uniform error:" + GLES20.glGetError());
		offscreenPass.end();
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Writes the color map when edits are applied or colorsDirty is set, and returns true at once
	 * if neither image is requested. Otherwise it needs a color map file on disk and renders
	 * 1024×1024 fullSizeLayer and/or 512×512 smallLayer images. Results combine with &=, so one
	 * failure gives false while the other outputs still run; any exception gives false.
	 */
	public final boolean saveState(boolean overwrite, boolean thumbnail) {
		try {
			boolean result = true;
			if (historyIndex > 0 || colorsDirty) {
				new File(filePaths.directory()).mkdirs();
				FileOutputStream fileOutputStream = new FileOutputStream(
						filePaths.colorMapFile());
				result &= ColorMapCodec.write(fileOutputStream, colorsBitmap,
						colorsBitmap2);
				fileOutputStream.close();
				if (!overwrite && !thumbnail) {
					return true;
				}
			}
			// With no saved color map, no image is produced.
			if (!filePaths.colorMapFile().exists()) {
				return false;
			}
			if (overwrite) {
				result &= renderToPng(1024, 1024, fullSizeLayer,
						new File(filePaths.crossStitchFile()));
			}
			if (thumbnail) {
				KnittingApp app = KnittingApp.instance;
				result &= renderToPng(512, 512, smallLayer, new File(
						getContext().getCacheDir(), "coloring2crossstitch.png"));
			}
			if (overwrite) {
				StorageManager.instance.flush();
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG, "save failed " + e);
			return false;
		}
	}

	/**
	 * Queues a PixelReadTask on the GL thread to fill a direct buffer of w*h*4 bytes (4 MiB at
	 * 1024×1024), then waits on the buffer's monitor while readResult[0] is 0; -1 means the read
	 * failed. Because it blocks, calling it on the GL thread would stop the queued task from ever
	 * running.
	 */
	public final boolean renderToPng(int pixelWidth, int pixelHeight, int layer,
			final File path_) throws IOException, InterruptedException {
		final int w = pixelWidth;
		final int h = pixelHeight;
		final File path = path_;
		final Bitmap bm2;
		final ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4);
		buffer.order(ByteOrder.nativeOrder());
		buffer.position(0);
		final int[] readResult = { 0 };
		final DrawingView self = this;
		queueEvent(new PixelReadTask(self, w, h, layer, buffer, readResult));
		// Checking readResult under the lock lets a task that has already finished skip the wait.
		synchronized (buffer) {
			if (readResult[0] == 0) {
				buffer.wait();
			}
		}
		if (readResult[0] == -1) {
			return false;
		}
		bm2 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bm2.copyPixelsFromBuffer(buffer);
        FileOutputStream out = new FileOutputStream(path);
		try {
            // PNG is lossless, so the quality value has no effect; the stream is closed and the
            // bitmap recycled even if compression throws.
            return bm2.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
            bm2.recycle();
        }
	}

	/**
	 * The inverse of readColorEntry: the low 32 bits go to colorsBitmap and the unsigned-shifted
	 * high 32 bits go to colorsBitmap2 at (index % 64, index / 64). It neither uploads nor sets
	 * colorsDirty; the next drawBase uploads the change.
	 */
	public final void setColorEntry(int index, long rgba) {
		Log.d(TAG,
				"setColorIndex " + index + " " + Long.toHexString(rgba));
		singlePixel[0] = (int) rgba;
		colorsBitmap.setPixels(singlePixel, 0,
				colorsBitmap.getWidth(), index % 64, index / 64, 1, 1);
		singlePixel[0] = (int) (rgba >>> 32);
		colorsBitmap2.setPixels(singlePixel, 0,
				colorsBitmap2.getWidth(), index % 64, index / 64, 1, 1);
	}

	/**
	 * Undoes pan and zoom about the view centre and scales to indexMap pixels; the vertical axis
	 * is also divided by the width/height ratio. In a 1000-wide view at zoom 2 with no pan, x =
	 * 750 gives (250 / 2 + 500) / 1000 = 0.625, which is column 320 of a 512-wide map. The int
	 * cast truncates toward zero, so points just left of or above the map land on 0; callers
	 * bounds-check the result.
	 */
	public final Point screenToMapPoint(float x, float y) {
		int pixels = getWidth();
		int indexTileMapX = (int) (((x - (pixels * 0.5f) - panX) / zoom + (pixels * 0.5f))
				/ pixels * indexMap.getWidth());
		pixels = getHeight();
		int indexTileMapY = (int) (((y - (pixels * 0.5f) - panY) / zoom
				/ (((float) getWidth()) / ((float) getHeight())) + (pixels * 0.5f))
				/ pixels * indexMap.getHeight());
		return new Point(indexTileMapX, indexTileMapY);
	}

	/**
	 * An int with zero alpha is made opaque. Alpha 0x80 marks a palette color (updateColorPicker
	 * looks these up in PaletteEntry): red and blue swap, then the low nibble of bits 16-19 moves
	 * to bits 4-7, so 0x80000305 becomes 0x80050300 and then 0x80000350. The int sign-extends into
	 * the long, but painting uses only the low 32 bits.
	 */
	public void setCurrentColor(int color) {
		if ((color >>> 24) == 0) {
			color = 0xff000000 | color;
		}
		if ((color & 0xff000000) == 0x80000000) {
			int c[] = PaletteColors.pixels;
			int swapped = color & 0xff00ff00
					| ((color & 0xff) << 16) | ((color & 0xff0000) >> 16);
			currentColor = (swapped & 0xfff0ff00) + ((swapped & 0x000f0000) >> 12);
		} else {
			currentColor = color;
		}
		Log.d(TAG, "setCurrentCOlor " + Integer.toHexString(color) + "===="
				+ Long.toHexString(currentColor));
	}

	/**
	 * Each setter changes view state and requests a frame, since the view redraws only on request.
	 */
	public void setPx(float x) {
		panX = x;
		requestRender();
	}

	public void setPy(float y) {
		panY = y;
		requestRender();
	}

	public void setScale(float scale) {
		Log.d(TAG, "scale " + scale);
		zoom = scale;
		requestRender();
	}

	public float getScale() { return zoom; }

	public float getPx() {
		return panX;
	}

	public float getPy() {
		return panY;
	}

	// true while the user is picking a color from the drawing
	public boolean colorPickerActive;

	/**
	 * While picking, reads the entry under the finger and shows it on colorPickerView. A plain
	 * color tints the picker shape, while a 0x80-alpha color is found in PaletteEntry and its
	 * drawable is layered under a transparent picker shape. A zero entry or a point off the map
	 * leaves the look and lastPickedColor unchanged; the picker is centred on the finger in every
	 * case.
	 */
	public final void updateColorPicker(MotionEvent event) {
		if (!colorPickerActive) {
			return;
		}

		Point p = screenToMapPoint(event.getX(), event.getY());
		long colorBits = 0;
		int indexMapX = p.x;
		int indexMapY = p.y;
		if (indexMapX >= 0 && indexMapX < indexMap.getWidth() && indexMapY >= 0
				&& indexMapY < indexMap.getHeight()) {
			colorBits = readColorEntry(colorIndexAt(indexMapX, indexMapY));
		}

		if (colorBits != 0) {
			lastPickedColor = colorBits;
			if ((colorBits & 0xff000000L) != 0x80000000L) {
				final Resources resources = getResources();
				GradientDrawable drawable = (GradientDrawable) resources
						.getDrawable(R.drawable.colorpicker);
				colorPickerView.setBackgroundDrawable(drawable);
				// The cast keeps only the low 32 bits.
				drawable.setColor((int) colorBits);
			} else {
				int pi = -1;
				int color = (int) colorBits;
				PaletteEntry dp = PaletteEntry.paletteByColor.get(color);
				if (dp == null) {
					dp = PaletteEntry.paletteByColor.get(color + 1); // broken files
																// may have
																// changed
																// alpha
				}
				if (dp != null) {
					// The color's position within its palette selects the drawable; with no match,
					// nothing is layered.
					for (int i = 0; i < dp.colors.length; i++) {
						if (dp.colors[i] == color) {
							pi = i;
							break;
						}
					}
				}
				if (pi != -1) {
					final Resources resources = getResources();
					GradientDrawable drawable = (GradientDrawable) resources
							.getDrawable(R.drawable.colorpicker);
					colorPickerView.setBackgroundDrawable(drawable);
					drawable.setColor(Color.TRANSPARENT);
					Drawable nd = dp.loadDrawable(resources, pi,
							colorPickerView.getWidth());
					colorPickerView.setBackgroundDrawable(new LayerDrawable(
							new Drawable[] { nd, drawable }));
				}
			}
		}
		colorPickerView.setX(event.getX() - colorPickerView.getWidth() / 2);
		colorPickerView.setY(event.getY() - colorPickerView.getHeight() / 2);
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		if (indexMap == null) {
			return true;
		}
		if (gesturesLocked) {
			return true;
		}
		scaleDetector.onTouchEvent(event);

		if (scaleDetector.isInProgress()) {
			return true;
		}

		float x = event.getX();
		float y = event.getY();

		// In picking mode only the down event is handled here, restoring the picker's full size
		// and opacity.
		if (colorPickerActive) {
			if (event.getAction() == MotionEvent.ACTION_DOWN
					&& colorPickerView != null) {
				colorPickerView.setAlpha(1);
				colorPickerView.setScaleX(1);
				colorPickerView.setScaleY(1);
			}
		} else {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				tapStartX = x;
				tapStartY = y;
				lastTouchX = x;
				lastTouchY = y;
				isTap = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (!isTap) {
					Log.d(TAG, "ignore up, finger moved");
				} else {
					Point p = screenToMapPoint(x, y);
					int indexMapX = p.x;
					int indexMapY = p.y;
					long colorBits = currentColor;
					if (indexMapX >= 0 && indexMapX < indexMap.getWidth()
							&& indexMapY >= 0
							&& indexMapY < indexMap.getHeight()) {
						int colorIndexMap = colorIndexAt(indexMapX, indexMapY);
						long oldColorBits = readColorEntry(colorIndexMap);
						// The slot is rewritten when the low word differs, and always for a 0x80
						// palette color, whose high word records where the tap landed.
						if ((oldColorBits & 0xffffffffL) != (colorBits & 0xffffffffL)
								|| ((colorBits & 0xff000000L) == 0x80000000L)) {
							// high word: x offset (bits 0-7), flag 0x8000,
							// index offset + 128 (bits 16-23), y offset (bits 24-31)
							long newColorBits = ((colorBits & 0xff000000L) == 0xff000000L ? 0xffffffff00000000L
									: ((long) ((indexMapX * 256 / indexMap.getWidth())
											| 0x8000
											| ((indexBuffer[colorIndexMap] + 128) << 16)
											| ((indexMapY * 256 / indexMap.getHeight()) << 24))) << 32)
									| (colorBits & 0xffffffffL);
							{
								setColorEntry(colorIndexMap, newColorBits);
								// erase history tail if drawing
								if (canRedo()) {
									while (editHistory.size() > historyIndex) {
										editHistory.remove(historyIndex);
									}
								}
								EditStep step = new EditStep();
								step.index = colorIndexMap;
								step.oldValue = oldColorBits;
								step.newValue = newColorBits;
								editHistory.add(step);
								// With historyIndex equal to the size, canRedo below is false, so
								// setToolbarButtonEnabled(false) is always called after a paint.
								historyIndex = editHistory.size();

								// The edit position is stored as 0..1 fractions of the map, and
								// the highlight values are reset to 1 along with it.
								editCenterU = ((float) indexMapX)
										/ indexMap.getWidth();
								editCenterV = ((float) indexMapY)
										/ indexMap.getHeight();
								highlightAlpha = 1;
								highlightScale = 1;
								if (historyListener != null) {
									historyListener.setEditButtonEnabled(true);
									if (!canRedo()) {
										historyListener.setToolbarButtonEnabled(false);
									}
								}
							}
						}
					}
					// A render is requested even when nothing changed, for example after a tap off
					// the map.
					requestRender();
				}
			} else if (event.getAction() == MotionEvent.ACTION_MOVE
					&& !Float.isNaN(lastTouchX) && !Float.isNaN(lastTouchY)) {
				float xref = x - tapStartX;
				float yref = y - tapStartY;
				if (isTap) {
					// The squared distance is compared with 400. A move of (12, 16) gives 144 +
					// 256 = 400, which is not below 400, so the touch becomes a drag; once false,
					// isTap stays false until the next down.
					isTap = xref * xref + yref * yref < 20 * 20.0f;
				}
				if (!isTap) {
					isTap = false;
					// On the first drag event, lastTouchX/Y still hold the down position, so the
					// movement made within the tap allowance is applied too.
					panX += x - lastTouchX;
					panY += y - lastTouchY;
					lastTouchX = x;
					lastTouchY = y;
					requestRender();
				}
			}
		}

		updateColorPicker(event);

		// Lifting the finger ends picking and uses the last picked entry for painting; if nothing
		// non-zero was read during this touch, an earlier pick is kept.
		if (event.getAction() == MotionEvent.ACTION_UP
				&& colorPickerView != null && colorPickerActive) {
			currentColor = lastPickedColor;
			colorPickerActive = false;
		}
		return true;
	}

	public int getOutlineTexture() {
		return outlineTexture;
	}

	@Override
	public final void requestRender() {
		super.requestRender();
	}

	/**
	 * Recycles the old bitmap unless it is the same object, so no caller may keep using it.
	 * Premultiplication is off because entries hold raw 32-bit data: with alpha below 0xff, a
	 * premultiplied bitmap would scale the color channels in setPixels and getPixels.
	 */
	public void setColorsBitmap(Bitmap bitmap) {
		Bitmap previousBitmap = colorsBitmap;
		colorsBitmap = bitmap;
		colorsBitmap.setPremultiplied(false);
		if (previousBitmap != null && previousBitmap != bitmap) {
			previousBitmap.recycle();
		}
	}

	public void setColorsBitmap2(Bitmap bitmap) {
		Bitmap previousBitmap = colorsBitmap2;
		colorsBitmap2 = bitmap;
		colorsBitmap2.setPremultiplied(false);
		if (previousBitmap != null && previousBitmap != bitmap) {
			previousBitmap.recycle();
		}
	}
}
