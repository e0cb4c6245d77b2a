/*
 * Opens the game on a bundled asset picture, shows SettingDialog over it and clicks its nav_btn.
 * It then checks the stored preference and the activity's busy flag without idling in between.
 */
package app.dialogs;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** J-settings: the game's "hide the blue button" switch is stored and holds the label back (busy) at once. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingDialogTest {
    @After
    public void close() {
        HostStartup.closeDatabase();
    }

    @Test
    public void hideBlueButtonIsStoredAndAppliedToTheGame() {
        HostStartup.workManager();
        KnittingApp app = (KnittingApp) RuntimeEnvironment.getApplication();
        // The game needs an image path to start; this one points into the app's assets.
        Intent intent = new Intent(app, KnittingActivity.class).putExtra("imgPath", "file:///android_asset/animal/bird1/p01.jpg");
        KnittingActivity activity = Robolectric.buildActivity(KnittingActivity.class, intent).setup().get();
        // Lets the activity finish its startup work before the dialog is shown over it.
        ShadowLooper.idleMainLooper();
        SettingDialog dialog = new SettingDialog();
        dialog.show(activity.getSupportFragmentManager(), "GameSettingDialog");
        // The dialog's views exist only after it has shown, which takes this idle.
        ShadowLooper.idleMainLooper();
        dialog.getDialog().findViewById(R.id.nav_btn).performClick();
        assertTrue(app.getSharedPreferences("cross_stitch", 0).getBoolean("hide_blue_btn", false));
        // Checked right after the click with no idle, so the flag must be set as part of the click
        // itself.
        assertTrue(activity.busy);
    }
}
