/*
 * Saves and loads the two colour bitmaps as one gzip stream of big-endian ints: width, height,
 * then every pixel of the first bitmap followed by every pixel of the second. Neither method
 * closes the stream it is given.
 */
package m1;

import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The editor's colour-map file: gzip of width, height, then the pixels of the low-word and the
 * high-word bitmaps (see DrawingView.setColorEntry) as ints.
 */
public final class ColorMapCodec {
    private ColorMapCodec() {
    }

    /** Both bitmaps, or null when the stream holds no colour map. */
    public static Bitmap[] read(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(new GZIPInputStream(in));
        int w = data.readInt(), h = data.readInt();
        // Sizes outside 1 to 4096 return null instead of allocating; a valid 3×2 map holds 12
        // pixel ints after the header.
        if (w <= 0 || h <= 0 || w > 4096 || h > 4096) return null;
        Bitmap[] result = new Bitmap[2];
        int[] pixels = new int[w * h];
        for (int b = 0; b < 2; b++) {
            for (int i = 0; i < pixels.length; i++) pixels[i] = data.readInt();
            result[b] = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // Unpremultiplied, so every channel is stored exactly as read, even where alpha is
            // low.
            result[b].setPremultiplied(false);
            result[b].setPixels(pixels, 0, w, 0, 0, w, h);
        }
        return result;
    }

    public static boolean write(OutputStream out, Bitmap colors, Bitmap colors2) throws IOException {
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        DataOutputStream data = new DataOutputStream(gzip);
        // Size comes from colors alone, so colors2 must be at least as large.
        int w = colors.getWidth(), h = colors.getHeight();
        data.writeInt(w);
        data.writeInt(h);
        int[] pixels = new int[w * h];
        for (Bitmap bitmap : new Bitmap[]{colors, colors2}) {
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            for (int p : pixels) data.writeInt(p);
        }
        data.flush();
        gzip.finish();
        return true;
    }
}
