package com.dradenex.coloring.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import templates.FilePaths;

/** J19: publishing needs 5 colours and 20 filled pixels; converting starts the cross-stitch game. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ExportPublishTest {

    private ExportActivity exportWith(int colours) throws Exception {
        FilePaths paths = new FilePaths("C2", "birds_01");
        new File(paths.directory()).mkdirs();
        Bitmap picture = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xffffffff);
        for (int i = 0; i < 40; i++) picture.setPixel(i, 0, 0xff000000 | (i % colours) * 0x101010);
        try (FileOutputStream out = new FileOutputStream(paths.crossStitchFile())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportActivity.class)
                .putExtra("drawing", "birds_01").putExtra("wid", "C2");
        return Robolectric.buildActivity(ExportActivity.class, intent).setup().get();
    }

    @Test
    public void publishingNeedsFiveColours() throws Exception {
        ExportActivity activity = exportWith(4);
        activity.uploadView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.no_enough_area_fill), shadowOf(dialog).getMessage().toString());

        activity = exportWith(5);
        activity.uploadView.performClick();
        assertEquals(activity.getString(R.string.upload_coloring_work_tip),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void crossStitchExportStartsTheGame() throws Exception {
        ExportActivity activity = exportWith(5);
        activity.csView.performClick();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(KnittingActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(new File(activity.getCacheDir(), "coloring2crossstitch.png").exists());
    }
}
