package com.dradenex.coloring.crossstitch.ui.gallery;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** J8: a crop the picker returns (request 69) is kept as a user picture and listed on the local pictures screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KnittingApp.class)
public class ImportPictureTest {

    @Test
    public void croppedPictureIsSavedAndListed() throws Exception {
        LocalPicturesActivity activity = Robolectric.buildActivity(LocalPicturesActivity.class).setup().get();
        UserPicturesFragment fragment = (UserPicturesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        Uri crop = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "1.jpg"));

        fragment.onActivityResult(69, Activity.RESULT_OK, new Intent().putExtra("Cross_Stitch.OutputUri", crop));
        RecyclerView list = fragment.getBinding().list;
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, list.getAdapter().getItemCount());
    }
}
