/*
 * Palette entry whose colors are remapped on construction and drawn as round gradient swatches.
 * Each gradient is 64 pixels read from the static pixels sheet, which needs pixels and stride set
 * first or yields zeros. Gradients and swatch bitmaps are kept in static maps keyed by the
 * remapped color.
 */
package app.ui2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.HashMap;

public final class PaletteColors extends PaletteEntry {
    public static int[] pixels;
    public static int stride;
    public static final HashMap gradientColors = new HashMap();

    public static final HashMap bitmapCache = new HashMap();

    public PaletteColors(String _asset, int[] _colors) {
        super(_asset, convertColors(_colors));
        this.assetPath = "1.png";
        this.custom = true;
    }

    // Swaps the red and blue channels of each color in place, remaps it, and caches the
    // gradient colors of each new value
    private static int[] convertColors(int[] colors) {
        for (int i = 0; i < colors.length; i++) {
            int color = colors[i];
            // Example: 0xFF123456 swaps to 0xFF563412. The new red byte's low nibble (6) then
            // moves to bits 4-7 and the rest of the low byte is cleared, giving 0xFF503460. The
            // caller's array is overwritten.
            int swapped = ~0xff00ff & color | (color & 0xff) << 16 | (0xff0000 & color) >> 16;
            int converted = colors[i] = (~0xf00ff & swapped) + ((swapped & 0xf0000) >> 12);
            if (!gradientColors.containsKey(converted)) {
                // The gradient is read using the original color but stored under the converted
                // one.
                int[] gradient = extractColors(color);
                gradientColors.put(colors[i], gradient);
            }
        }
        return colors;
    }

    public static int[] extractColors(int colorIndex) {
        // Only the low 16 bits matter. 0x3456 gives column 86*4 = 344 and row 52*64 = 3328, and
        // the 64 pixels below that point are read bottom-up.
        int col = (colorIndex & 65535) % 256 * 4;
        int row = (colorIndex & 65535) / 256 * 64;
        int[] colors = new int[64];

        for(int i = 63; i >= 0; --i) {
            colors[63 - i] = pixels == null ? 0 : pixels[(row + i) * stride + col];
        }
        return colors;
    }

    @Override
    public final Drawable loadDrawable(Resources resources, int colorIdx, int dimension) {
        int color = this.colors[colorIdx];
        // A swatch is built once per color at the first requested dimension, then reused for any
        // size.
        Bitmap bm = (Bitmap)bitmapCache.get(color);
        Bitmap largerBitmap;
        if (bm == null) {
            largerBitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(largerBitmap);

            try {
                // For dimension 48 the gradient centre is 240/12 = 20, while the circle's centre
                // is 24 with radius 24.
                int offset = dimension * 5;
                RadialGradient gradient = new RadialGradient((float)(offset / 12), (float)(offset / 12), 64.0F, (int[])gradientColors.get(color), (float[])null, Shader.TileMode.CLAMP);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setShader(gradient);
                canvas.drawCircle((float)(dimension / 2), (float)(dimension / 2), (float)(dimension / 2), paint);
                bitmapCache.put(color, largerBitmap);
            } catch (Exception e) {
                Log.w("ColorNumber", "=================================" + Integer.toHexString(color));
            }
        }

        bm = (Bitmap)bitmapCache.get(color);
        return new BitmapDrawable(resources, bm);
    }
}
