package com.dradenex.coloring.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import m1.ColorMapCodec;
import templates.FilePaths;

/** J19: publishing a filtered work stores its colour map as colors/<uid>/<wid>.zip, in the form the editor reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PublishColoursTest {
    @Test
    public void publishedColoursAreTheWorksColourMap() throws Exception {
        FilePaths paths = new FilePaths("C4", "birds_01");
        new java.io.File(paths.directory()).mkdirs();
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) picture.setPixel(i, 0, 0xff000000 | (i % 6) * 0x202020);
        try (FileOutputStream out = new FileOutputStream(paths.crossStitchFile())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap colours = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        colours.eraseColor(0xff123456);
        try (FileOutputStream out = new FileOutputStream(paths.colorMapFile())) {
            ColorMapCodec.write(out, colours, colours);
        }
        String uid = Tasks.await(FirebaseAuth.getInstance().signInAnonymously(), 5, TimeUnit.SECONDS).getUser().getUid();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("drawing", "birds_01").putExtra("wid", "C4");
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();

        activity.publishWork();
        Bitmap[] stored = null;
        for (int i = 0; i < 50 && stored == null; i++) {
            ShadowLooper.idleMainLooper();
            try (InputStream in = Tasks.await(FirebaseStorage.getInstance().getReference()
                    .child("colors/" + uid + "/C4.zip").getStream(), 5, TimeUnit.SECONDS).getStream()) {
                stored = ColorMapCodec.read(in);
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        assertNotNull(stored);
        assertEquals(0xff123456, stored[0].getPixel(3, 3));
    }
}
