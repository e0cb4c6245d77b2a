package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dradenex.coloring.crossstitch.HomeActivity;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.model.Work;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** J-resume: the preview of a picture lists its saved works; tapping one opens that work in the game. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PreviewDialogTest {
    @Test
    public void tappingASavedWorkOpensItInTheGame() throws InterruptedException {
        KnittingApp app = RuntimeEnvironment.getApplication();
        String path = "file:///android_asset/coloring/animals/animals_01.png";
        Work work = new Work();
        work.setPicPath(path);
        app.database.getWorkDao().insertWork(work);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PreviewDialogFragment dialog = new PreviewDialogFragment(path);
        dialog.show(activity.getSupportFragmentManager(), "NewWorkDialog");
        RecyclerView list = null;
        for (int i = 0; i < 200 && (list == null || list.getChildCount() == 0); i++) {
            ShadowLooper.idleMainLooper();
            list = dialog.getDialog().findViewById(R.id.recycler);
            Thread.sleep(10);
        }
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnittingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("imgPath"));
    }
}
