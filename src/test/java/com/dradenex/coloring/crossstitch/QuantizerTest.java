package com.dradenex.coloring.crossstitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The native quantizer reduces a picture as KnittingView.quantize hands it over: a PNG in, a -nq8.png back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuantizerTest {
    @Test
    public void pngnqLeavesAtMostTheChosenColours() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                bitmap.setPixel(x, y, 0xFF000000 | (x * 6 << 16) | (y * 8 << 8) | ((x + y) * 3));
            }
        }
        File file = new File(context.getCacheDir(), "cross_stitch_pattern.png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertEquals(0, new Quantizer().pngnq(file.getAbsolutePath(), context.getCacheDir().getAbsolutePath(), 16));

        Bitmap out = BitmapFactory.decodeFile(new File(context.getCacheDir(), "cross_stitch_pattern-nq8.png").getAbsolutePath());
        assertEquals(40, out.getWidth());
        assertEquals(30, out.getHeight());
        Set<Integer> colours = new HashSet<>();
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                colours.add(out.getPixel(x, y));
            }
        }
        assertTrue(colours.size() + " colours", colours.size() > 1 && colours.size() <= 16);
    }
}
