package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dradenex.coloring.editor.ColoringActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.callback.RecentWorkDialog;
import templates.FilePaths;

/** J-editor: picking a saved work in the recent-work dialog reopens the editor on that work. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RecentWorkPickTest {
    @Test
    public void pickedWorkOpensEditorOnItsTemplateAndId() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecentWorkDialog dialog = new RecentWorkDialog();
        dialog.setShowsDialog(false);
        host.getSupportFragmentManager().beginTransaction().add(dialog, "recent").commitNow();

        new DispatchLambda(dialog, 28).invoke(new FilePaths("C123", "rose"));

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ColoringActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("rose", started.getStringExtra("name"));
        assertEquals("C123", started.getStringExtra("wid"));
    }
}
