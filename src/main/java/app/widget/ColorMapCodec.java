/*
 * Combines a one-dimensional barcode renderer, bit packing helpers, a 64-pixel drawing file format
 * and a dots-indicator setup routine. encode checks its input, gets the module pattern from
 * encodeBits, then scales and centres it into a b_2 of the requested size. loadDrawing reads back
 * the 64x256 PNG that saveDrawing writes and turns its grey mask rows into alpha. attachIndicator
 * relies on the getAdapter, attachListener and createPager hooks, which throw here like the other
 * hooks.
 */
package app.widget;

import sorting.SortContext;
import sorting.SortEntry;
import sorting.SortItem;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import app.mywork.tasks.ScreenAction;
import app.render.GlViewportHolder;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import dots.DotsPager;

import items.ItemHolder;

import resource.ResourceContext;

import tables.ByteTable;

import encoding.CodeEncoder;
import com.google.zxing.EncodeHintType;

import handle.ResourceHandle;

import qd.b_2;

import r2.m_2;

public abstract class ColorMapCodec implements CodeEncoder, GlViewportHolder {
    /**
     * Writes runs of width pattern[k] from pos, switching colour after each run and starting with
     * startColor, then returns the sum of the widths. bits must have room for them. Pattern {2,1}
     * with true at pos 0 writes true, true, false and returns 3.
     */
    public static int appendPattern(boolean[] bits, int pos, int[] pattern, boolean startColor) {
        boolean color = startColor;
        int numAdded = 0;
        for (int width : pattern) {
            int j = 0;
            while (j < width) {
                bits[pos] = color;
                pos++;
                j++;
                numAdded++;
            }
            color = !color;
        }
        return numAdded;
    }

    // Merged base: its app.worker2 state subclasses implement none of these, so they throw.
    public boolean[] encodeBits(String contents) { throw new UnsupportedOperationException(); }

    /**
     * Default quiet zone in modules. encode adds it once to the code length, and centring splits
     * it across both sides.
     */
    public int getDefaultMargin() {
        return 10;
    }

    @Override
    public b_2 encode(String contents, int format, int width, int height, Map hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }

        int sidesMargin = getDefaultMargin();
        if (hints != null) {
            EncodeHintType marginHint = EncodeHintType.MARGIN;
            if (hints.containsKey(marginHint)) {
                // The MARGIN hint is parsed from its string form, so a non-integer value throws
                // NumberFormatException.
                sidesMargin = Integer.parseInt(hints.get(marginHint).toString());
            }
        }

        boolean[] code = encodeBits(contents);

        // The output widens to fit the code plus its margin, each module spans width/codeWidth
        // pixels, and the leftover space centres the code. With code 67, margin 10 and width 200:
        // codeWidth 77, multiple 2, leftPadding (200-134)/2 = 33. With width 0 the width becomes
        // 77, multiple 1, leftPadding 5.
        int codeWidth = code.length + sidesMargin;
        width = Math.max(width, codeWidth);
        height = Math.max(1, height);
        int multiple = width / codeWidth;
        int leftPadding = (width - (code.length * multiple)) / 2;

        b_2 output_ba = new b_2(width, height);
        int i = 0;
        // leftPadding advances one module per bit. Only set bits call c, with the current x, top
        // 0, the module width and the full height.
        for (; i < code.length; leftPadding += multiple) {
            if (code[i]) {
                output_ba.c(leftPadding, 0, multiple, height);
            }
            i += 1;
        }
        return output_ba;
    }

    /**
     * Pads with false to a multiple of 8, then packs each group most significant bit first, so
     * {true,false,true} becomes one byte 0xA0.
     */
    public static byte[] packBits(boolean[] ba) {
        Intrinsics.checkNotNullParameter(ba, "ba");
        if (ba.length % 8 > 0) {
            ba = Arrays.copyOf(ba, (8 - ba.length % 8) + ba.length);
            Intrinsics.checkNotNullExpressionValue(ba, "copyOf(...)");
        }

        int count = ba.length / 8;
        byte[] ba_out = new byte[count];

        for (int count2 = 0; count2 < count; count2++) {
            byte b = 0;
            int length = count2 * 8;

            for (int i = 0; i < 8; i++) {
                if (ba[length + i]) {
                    b = (byte) (b | (1 << (7 - i)));
                }
            }
            ba_out[count2] = b;
        }
        return ba_out;
    }

    /**
     * Inverts packBits bit for bit with 8 entries per byte, so any padding added during packing
     * stays at the end.
     */
    public static boolean[] unpackBits(byte[] data) {
        boolean[] out = new boolean[8 * data.length];

        int pos = 0;
        for (byte b : data) {
            byte[] bArr = ByteTable.table;
            boolean[] zArr = out;
            zArr[pos + 7] = (b & 1) != 0;
            zArr[pos + 6] = (b & 2) != 0;
            zArr[pos + 5] = (b & 4) != 0;
            zArr[pos + 4] = (b & 8) != 0;
            zArr[pos + 3] = (b & 16) != 0;
            zArr[pos + 2] = (b & 32) != 0;
            zArr[pos + 1] = (b & 64) != 0;
            zArr[pos] = (b & 128) != 0;
            pos += 8;
        }
        return out;
    }

    /**
     * Gives how far v lies from tt2 toward t2 as a fraction. With t2 0 and tt2 10, v 2.5 gives
     * 0.75, v 0 gives 1 and v 10 gives 0.
     */
    public static float reverseRatio(float v, float tt2, float t2) {
        return 1.0f - ((v - t2) / (tt2 - t2));
    }

    /**
     * Returns {main, overlay}, or null when decoding fails. A bitmap 64 high comes back unchanged
     * with a null overlay. Any other bitmap is read as the 64-wide, 256-high layout that
     * saveDrawing writes.
     */
    public static Bitmap[] loadDrawing(FileInputStream fileInputStream) {
        Log.d("DrawingLoader", "load");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap overlay = null;
        Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream, null, options);
        if (bitmap == null) {
            Log.d("DrawingLoader", "load null");
            return null;
        }
        if (bitmap.getHeight() != 64) {
            Bitmap.Config argb8888 = Bitmap.Config.ARGB_8888;
            Bitmap main = Bitmap.createBitmap(64, 64, argb8888);
            overlay = Bitmap.createBitmap(64, 64, argb8888);
            // Non-premultiplied, so setPixels stores the RGB values as given next to the new alpha
            // instead of scaling them.
            main.setPremultiplied(false);
            overlay.setPremultiplied(false);

            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Rows from 128 on hold the alpha masks in their blue channel
            int i = 0;
            // 8192 pixels cover rows 0 to 127. Each keeps its RGB and takes as alpha the blue byte
            // of the pixel 128 rows below it.
            for (int j = 0; j < 8192; j++) {
                pixels[i] = (pixels[i] & 16777215) | ((pixels[i + 8192] & 255) << 24);
                i++;
            }
            main.setPixels(pixels, 0, 64, 0, 0, 64, 64);
            // Offset 4096 starts at row 64, so the overlay gets the second block of 64 rows.
            overlay.setPixels(pixels, 4096, 64, 0, 0, 64, 64);
            bitmap.recycle();
            bitmap = main;
        }

        Log.d("DrawingLoader", "load done");
        return new Bitmap[]{bitmap, overlay};
    }

    /**
     * Writes a 64x256 PNG. Rows 0-63 and 64-127 hold the two images as opaque colour, and rows
     * 128-191 and 192-255 hold their alpha as grey. Both images must be at least 64x64, and the
     * stream is left open.
     */
    public static boolean saveDrawing(FileOutputStream fileOutputStream, Bitmap bitmap, Bitmap bitmap2) {
        Log.d("DrawingLoader", "save");
        Bitmap createBitmap = Bitmap.createBitmap(64, 256, Bitmap.Config.ARGB_8888);
        createBitmap.eraseColor(-16777216);
        Canvas canvas = new Canvas(createBitmap);

        int[] pixels = new int[4096];
        bitmap.getPixels(pixels, 0, 64, 0, 0, 64, 64);
        for (int i = 0; i < 4096; i++) pixels[i] |= 0xFF000000;
        createBitmap.setPixels(pixels, 0, 64, 0, 0, 64, 64);

        bitmap2.getPixels(pixels, 0, 64, 0, 0, 64, 64);
        for (int i = 0; i < 4096; i++) pixels[i] |= 0xFF000000;
        createBitmap.setPixels(pixels, 0, 64, 0, 64, 64, 64);

        // The copies leave the caller's bitmaps unchanged when premultiplication is switched on
        // for drawing, and only the copies are recycled.
        Bitmap bitmap3 = bitmap.copy(bitmap.getConfig(), true);
        Bitmap bitmap4 = bitmap2.copy(bitmap2.getConfig(), true);
        bitmap3.setPremultiplied(true);
        bitmap4.setPremultiplied(true);

        Paint paint = new Paint();
        // Multiplying colour by 0 and adding white makes each pixel white with its own alpha. Over
        // the black background that leaves a grey level equal to the alpha.
        paint.setColorFilter(new LightingColorFilter(0, 16777215));
        canvas.drawBitmap(bitmap3, 0.0f, 128.0f, paint);
        canvas.drawBitmap(bitmap4, 0.0f, 192.0f, paint);

        // PNG is lossless, so the quality argument has no effect. The result reports whether
        // compression succeeded.
        boolean compress = createBitmap.compress(Bitmap.CompressFormat.PNG, 0, fileOutputStream);
        createBitmap.recycle();
        bitmap3.recycle();
        bitmap4.recycle();
        Log.d("DrawingLoader", "save done");

        return compress;
    }

    public DotsPager createPager(Object view, Object adapter) { throw new UnsupportedOperationException(); }

    public boolean compareValues(SortContext context, Object left, Object right) { throw new UnsupportedOperationException(); }

    public ItemHolder createItemHolder(CarouselLayoutManager manager, View view) { throw new UnsupportedOperationException(); }

    public void bindItem(int position, Object holder, m_2 payloads) { throw new UnsupportedOperationException(); }

    public void swapEntries(SortEntry entryA, SortEntry entryB) { throw new UnsupportedOperationException(); }

    public ResourceHandle createReader(URI uri, ResourceContext context) { throw new UnsupportedOperationException(); }

    public boolean compareEntries(SortContext context, SortEntry left, SortEntry right) { throw new UnsupportedOperationException(); }

    public void attachListener(Object view, Object listener, ScreenAction action) { throw new UnsupportedOperationException(); }

    public boolean compareItems(SortContext context, SortItem left, SortItem right) { throw new UnsupportedOperationException(); }

    public void dispatchTo(SortEntry entry, Thread thread) { throw new UnsupportedOperationException(); }

    /**
     * Throws IllegalStateException before touching the indicator if no adapter is found. Otherwise
     * it registers a listener that wraps the indicator, installs the pager built from the view and
     * adapter, then redraws the dots.
     */
    public void attachIndicator(BaseDotsIndicator baseDotsIndicator, Object obj) {
        Intrinsics.checkNotNullParameter(baseDotsIndicator, "baseDotsIndicator");
        Object adapter = getAdapter(obj);
        if (adapter == null) {
            throw new IllegalStateException(
                    "Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator");
        }
        attachListener(obj, adapter, new ScreenAction(2, baseDotsIndicator));
        baseDotsIndicator.setPager(createPager(obj, adapter));
        baseDotsIndicator.refreshDots();
    }

    public Object getAdapter(Object view) { throw new UnsupportedOperationException(); }

    public boolean isItemVisible(CarouselLayoutManager manager, int position) { throw new UnsupportedOperationException(); }
}
