/*
 * Builds a 40 by 40 gradient picture and reduces it with PaletteBuilder, limited to 32 colours and
 * with dithering on. It then counts the distinct values in the returned pixel array, which must be
 * between 9 and 32.
 */
package app.palette;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

/** The preview's mosaic colours come from a picture reduced to at most 32 colours. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaletteBuilderTest {
    @Test
    public void reducesAPictureToAtMost32Colours() {
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                // Red and green step by 6 per pixel (0 to 234) and blue by 3 per unit of x + y (0
                // to 234). Each (x, y) has its own red and green, so the source has 1600 colours;
                // for example, pixel (10, 20) is rgb(60, 120, 90).
                picture.setPixel(x, y, Color.rgb(x * 6, y * 6, (x + y) * 3));
            }
        }
        PaletteBuilder builder = new PaletteBuilder();
        builder.setMaxColors(32);
        builder.setDither(true);
        int[] pixels = builder.quantize(picture);
        Set<Integer> colours = new HashSet<>();
        for (int p : pixels) colours.add(p);
        // The lower bound fails a result of 8 or fewer colours, and the message reports the actual
        // count.
        assertTrue(colours.size() + " colours", colours.size() <= 32 && colours.size() > 8);
    }
}
