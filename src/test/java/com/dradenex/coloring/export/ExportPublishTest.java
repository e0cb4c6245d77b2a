/*
 * Robolectric tests of FilterActivity's export actions: converting to a cross-stitch, saving to
 * the gallery, publishing, and the export choices after the activity is recreated. filterWith sets
 * up app storage, writes a 64x64 picture and a colour map into the files FilePaths names for a
 * work id, then launches FilterActivity with "drawing" and "wid" extras. await polls a Play
 * services Task while idling the main looper. The publishing tests sign in anonymously first,
 * because the work document's id is the user id, an underscore, and the work id.
 */
package com.dradenex.coloring.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.dradenex.coloring.library.PublishColoringWork;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import m1.ColorMapCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import templates.FilePaths;

/** A filtered colouring is converted into a cross-stitch, and published with its colours, preview and work document. */
@RunWith(RobolectricTestRunner.class)
public class ExportPublishTest {

    private ActivityController<FilterActivity> filterWith(String wid, int colours) throws Exception {
        // Runs the app's storage set-up directly, before any file path is used.
        KnittingApp.initStorage((KnittingApp) RuntimeEnvironment.getApplication()); // the start-up task, run now
        FilePaths paths = new FilePaths(wid, "birds_01");
        new File(paths.directory()).mkdirs();
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xffffffff);
        // The first 40 pixels of row 0 cycle through colours shades on a white ground. The shade
        // is (i % colours) * 0x202020 with full alpha; for example, with colours = 5, i = 7 gives
        // 0xff404040. The 5-colour picture is published, while the 4-colour one is refused.
        for (int i = 0; i < 40; i++) picture.setPixel(i, 0, 0xff000000 | (i % colours) * 0x202020);
        try (FileOutputStream out = new FileOutputStream(paths.crossStitchFile())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap map = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // The colour map is filled with one colour, 0xff123456, which the publishing test reads
        // back from storage.
        map.eraseColor(0xff123456);
        try (FileOutputStream out = new FileOutputStream(paths.colorMapFile())) {
            ColorMapCodec.write(out, map, map);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("drawing", "birds_01").putExtra("wid", wid);
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(FilterActivity.class, intent).setup();
    }

    /**
     * Waits up to 250 x 20 ms, about 5 s. getResult then fails the test if the task has not
     * completed or has failed.
     */
    private static <T> T await(Task<T> task) throws Exception {
        for (int i = 0; i < 250 && !task.isComplete(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return task.getResult();
    }

    @Test
    public void convertingStartsTheGameOnTheEditorsPicture() throws Exception {
        FilterActivity activity = filterWith("C2", 5).get();
        activity.convertToCrossStitch();
        Intent[] next = {null};
        // settle polls until an activity start is recorded. The one-element array holds the
        // intent, because a lambda cannot assign a local variable.
        HostStartup.settle(10000, 0, () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent started = next[0];
        assertEquals(KnittingActivity.class.getName(), started.getComponent().getClassName());
        // The game receives the converted picture as a file URI string for
        // coloring2crossstitch.png in the cache directory.
        assertEquals(Uri.fromFile(new File(activity.getCacheDir(), "coloring2crossstitch.png")).toString(),
                started.getStringExtra("imgPath"));
    }

    @Test
    public void theExportChoicesOfARemixComeBackAfterARotation() throws Exception {
        // The work id "C_8" is the remix case in this test; after recreation the choices lack
        // publish.
        ActivityController<FilterActivity> filter = filterWith("C_8", 5);
        // The next button shows the choices dialog, and the idle runs its fragment transaction.
        filter.get().nextBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating rebuilds the activity as a rotation would, so the dialog found after this is
        // the restored one, working from its saved arguments.
        filter.recreate();
        DialogFragment choices = (DialogFragment) filter.get().getSupportFragmentManager().findFragmentByTag("ExportToDoDialog");
        assertEquals(2, ((AlertDialog) choices.getDialog()).getListView().getAdapter().getCount()); // no publish for a remix
    }

    @Test
    public void publishingStoresColoursPreviewAndWorkDocument() throws Exception {
        // Signs in first, so the uid names the document that publishWork writes.
        String uid = await(FirebaseAuth.getInstance().signInAnonymously()).getUser().getUid();
        FilterActivity activity = filterWith("C4", 5).get();
        activity.publishWork();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference doc = db.collection("works").document(uid + "_C4");
        DocumentSnapshot found = null;
        // Re-reads the document up to 100 times, 50 ms apart, until it exists; the upload finishes
        // asynchronously.
        for (int i = 0; i < 100 && (found == null || !found.exists()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            found = await(db.runTransaction(t -> t.get(doc)));
        }
        PublishColoringWork work = found.toObject(PublishColoringWork.class);
        assertEquals("birds_01", work.tplName);
        assertNull(work.avatar); // the anonymous player has no photo
        assertEquals("/colors/" + uid + "/C4.zip", work.colorsUrl); // StorageReference.getPath()
        // The preview file named in the document can be opened from storage.
        assertNotNull(await(FirebaseStorage.getInstance().getReference().child(work.previewUrl).getStream()));
        // the published colours are the work's colour map, as the gallery's editor reads it back
        try (InputStream in = await(FirebaseStorage.getInstance().getReference().child(work.colorsUrl).getStream()).getStream()) {
            // Pixel (3,3) of the first bitmap read back equals the fill colour written in
            // filterWith.
            assertEquals(0xff123456, ColorMapCodec.read(in)[0].getPixel(3, 3));
        }
    }

    @Test
    public void savingWritesTheFilteredPictureAsAPngInThePictures() throws Exception {
        FilterActivity activity = filterWith("C6", 5).get();
        activity.saveToGallery();
        // Waits until the export flag clears, which marks the save as finished.
        HostStartup.settle(10000, 0, () -> !activity.exportRunning);
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The saved picture is the first insert recorded on the content resolver.
        ContentValues saved = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The display name is "Coloring_", then digits, then ".png"; for example,
        // "Coloring_42.png".
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("Coloring_\\d+\\.png"));
        assertEquals("image/png", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void publishingTooFewColoursIsRefused() throws Exception {
        String uid = await(FirebaseAuth.getInstance().signInAnonymously()).getUser().getUid();
        // Only 4 shades in the picture, so publishing is refused.
        FilterActivity activity = filterWith("C7", 4).get();
        activity.publishWork();
        // Checked with no idling after the call, so the refusal toast comes within publishWork
        // itself.
        assertEquals(activity.getString(R.string.no_enough_area_fill), ShadowToast.getTextOfLatestToast());
        DocumentReference doc = FirebaseFirestore.getInstance().collection("works").document(uid + "_C7");
        // No work document was written for the refused work.
        assertFalse(await(FirebaseFirestore.getInstance().runTransaction(t -> t.get(doc))).exists());
    }
}
