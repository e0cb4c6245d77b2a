/*
 * Exercises Home's imported-pictures screen: picking and cropping a photo, unlocking a picture
 * through the import dialog with a free charge or beans, opening an already-paid picture, and
 * deleting one. The @Before method waits for the seed worker's game state, navigates to the screen
 * and keeps its fragment. Helpers insert a picture through the fragment's repository, tap its row
 * and fetch a dialog button, while state() reads game-state values off the main thread. Each
 * unlock is checked through the "upic_" key plus the picture id and through the screen Home
 * started.
 */
package com.dradenex.coloring.crossstitch.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.dradenex.coloring.crossstitch.HostStartup.settle;
import static com.dradenex.coloring.crossstitch.HostStartup.idleRounds;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.f_2;

import com.dradenex.coloring.crossstitch.HomeActivity;
import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import app.db.GameStateDao;
import app.gallery.MyPicAdapter;
import app.gallery.MyPicViewHolder;
import app.items.GalleryItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** From Home's "My pictures": a picked photo is cropped and listed; a locked one is paid for with a free charge or 500 beans; one is deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportPictureTest {
    /**
     * Set in openMyPictures before every test and used by all helpers.
     */
    private HomeActivity home;
    private UserPicturesFragment fragment;
    private GameStateDao states;

    private Integer state(String key) throws Exception {
        // Returns null when no row exists for the key, which the locked-picture checks rely on;
        // both lookups run inside the one io() call.
        return io(() -> states.getGameState(key) == null ? null : states.getGameState(key).getValue());
    }

    private List<GalleryItem> listed() {
        // Reflects only what the adapter last received, so callers wait with settle() for Room's
        // update instead of reading once.
        return ((MyPicAdapter) fragment.getBinding().list.getAdapter()).getCurrentList();
    }

    @Before
    public void openMyPictures() throws Exception {
        HostStartup.workManager();
        states = KnittingDatabase.getInstance(RuntimeEnvironment.getApplication()).getGameStateDao();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The seed worker grants 200 beans and one free import on a new database.
        settle(() -> { try { return state("paintings") != null; } catch (Exception e) { return false; } });
        // Navigates inside Home, then, after 20 idle rounds, finds the screen as the nav host's
        // primary navigation fragment.
        home.navController.navigate(R.id.nav_local_picture);
        idleRounds(20);
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_home);
        fragment = (UserPicturesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void close() {
        HostStartup.closeDatabase();
    }

    private GalleryItem savedPicture() throws Exception {
        GalleryItem item = new GalleryItem("file:///pic.jpg", 0, false, 0L);
        // saveWithTimestamp is a suspending Kotlin function, so it is run through runBlocking with
        // the continuation passed explicitly, inside io() to stay off the main thread.
        io(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> fragment.getViewModel().getValue().getRepository().saveWithTimestamp(item, cont)));
        settle(() -> listed().size() == 1);
        // Returns the listed row rather than the built item, since only the listed one carries the
        // database id that the upic_ keys need.
        return listed().get(0);
    }

    private void tapPicture() throws Exception {
        // Idles before the tap so row 0 is bound, and after it so the dialog or started activity
        // has been processed.
        idleRounds(20);
        ((MyPicViewHolder) fragment.getBinding().list.findViewHolderForAdapterPosition(0)).binding.overlayView.performClick();
        idleRounds(20);
    }

    private View importDialogButton(int id) throws Exception {
        savedPicture();
        tapPicture();
        // Looked up by tag in the fragment's child manager; it only appears for a picture that is
        // not yet unlocked, as the paid-for test checks.
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("ImportDialog");
        return dialog.getDialog().findViewById(id);
    }

    private String startedScreen() {
        Intent started = shadowOf(home).getNextStartedActivity();
        // Joins class name and imgPath into one string so a single assert checks both; gives null
        // when nothing was started.
        return started == null ? null : started.getComponent().getClassName() + " " + started.getStringExtra("imgPath");
    }

    @Test
    public void aPickedPhotoIsCroppedTo800AndListed() throws Exception {
        // A 1200×900 solid PNG, larger than 800 on both sides and not square, so an 800×800 result
        // shows it was both cropped and scaled.
        File photo = HostStartup.solidPng(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png"), 1200, 900, 0xff336699);
        fragment.getBinding().addButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // Hands back the picker's result as if this file was chosen, which makes Home start the
        // cropper read next.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        // The cropper really runs on its intent, and its result code and data are passed back to
        // Home.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(home).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        settle(() -> listed().size() == 1);

        Uri saved = Uri.parse(listed().get(0).path);
        Bitmap cropped = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(800, cropped.getWidth());
        assertEquals(800, cropped.getHeight());
    }

    @Test
    public void aFreeChargeUnlocksTheImportAndOpensTheGame() throws Exception {
        importDialogButton(R.id.free_import).performClick();
        idleRounds(20);
        // The single seeded free import is used up: 1 becomes 0.
        assertEquals(Integer.valueOf(0), state("imports"));
        assertEquals(Integer.valueOf(1), state("upic_" + listed().get(0).id));
        assertEquals(KnittingActivity.class.getName() + " file:///pic.jpg", startedScreen());
    }

    @Test
    public void withoutAChargeTheImportCosts500Beans() throws Exception {
        // With no free import and 600 beans, the 500-bean price leaves 100.
        io(() -> { states.replaceValue(0, "imports"); states.replaceValue(600, "beans"); return null; });
        importDialogButton(R.id.price).performClick();
        idleRounds(20);
        assertEquals(Integer.valueOf(100), state("beans"));
        assertEquals(Integer.valueOf(1), state("upic_" + listed().get(0).id));
        assertEquals(KnittingActivity.class.getName() + " file:///pic.jpg", startedScreen());
    }

    @Test
    public void withNeitherThePictureStaysLockedAndTheStoreOpens() throws Exception {
        // Only the free imports are cleared, so beans stay at the seeded 200, which is below the
        // 500 price.
        io(() -> { states.replaceValue(0, "imports"); return null; });
        importDialogButton(R.id.price).performClick();
        idleRounds(20);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("PurchaseBeansDialog"));
        // Beans unchanged and no upic_ row, so nothing was charged or unlocked.
        assertEquals(Integer.valueOf(200), state("beans"));
        assertNull(state("upic_" + listed().get(0).id));
        assertNull(startedScreen());
    }

    @Test
    public void aPaidForPictureOpensTheGameWithoutTheDialog() throws Exception {
        int id = savedPicture().id;
        // Marks the picture paid directly, then waits until the list shows it unlocked before
        // tapping.
        io(() -> { states.replaceValue(1, "upic_" + id); return null; });
        settle(() -> listed().get(0).unlocked);
        tapPicture();
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("ImportDialog"));
        assertEquals(KnittingActivity.class.getName() + " file:///pic.jpg", startedScreen());
    }

    @Test
    public void deletingAPictureRemovesIt() throws Exception {
        GalleryItem picture = savedPicture();
        // Calls the row menu's click handler with a delete item built by RoboMenuItem, without
        // showing the popup.
        new f_2(16, fragment, picture).onMenuItemClick(new RoboMenuItem(R.id.action_delete));
        // Removal arrives asynchronously through the list, so it is awaited.
        settle(() -> listed().isEmpty());
        assertEquals(0, listed().size());
    }
}
