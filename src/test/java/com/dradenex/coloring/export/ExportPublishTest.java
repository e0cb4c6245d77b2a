package com.dradenex.coloring.export;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;

import java.io.File;
import java.io.FileOutputStream;

import m1.ColorMapCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import templates.FilePaths;

/** J19: a filtered colouring is converted into a cross-stitch of the editor's picture. */
@RunWith(RobolectricTestRunner.class)
public class ExportPublishTest {

    private FilterActivity filterWith(String wid, int colours) throws Exception {
        KnittingApp.initStorage((KnittingApp) RuntimeEnvironment.getApplication()); // the start-up task, run now
        FilePaths paths = new FilePaths(wid, "birds_01");
        new File(paths.directory()).mkdirs();
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xffffffff);
        for (int i = 0; i < 40; i++) picture.setPixel(i, 0, 0xff000000 | (i % colours) * 0x202020);
        try (FileOutputStream out = new FileOutputStream(paths.crossStitchFile())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap map = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        map.eraseColor(0xff123456);
        try (FileOutputStream out = new FileOutputStream(paths.colorMapFile())) {
            ColorMapCodec.write(out, map, map);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("drawing", "birds_01").putExtra("wid", wid);
        return Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
    }

    @Test
    public void convertingStartsTheGameOnTheEditorsPicture() throws Exception {
        FilterActivity activity = filterWith("C2", 5);
        activity.convertToCrossStitch();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(KnittingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(activity.getCacheDir(), "coloring2crossstitch.png")).toString(),
                started.getStringExtra("imgPath"));
    }
}
