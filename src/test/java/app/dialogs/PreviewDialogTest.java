/*
 * Seeds an unlocked group and one saved work for its first picture, opens that group's picture
 * list, and fires the picture click handler directly. The test checks that the preview dialog
 * lists the single work. It then checks that tapping the row starts the game with the picture path
 * and work id.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.dradenex.coloring.crossstitch.HostStartup.settle;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Group;
import com.dradenex.coloring.crossstitch.model.Work;
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gallery.PictureClickHandler2;
import app.sync3.GroupRepository;

/** A picture with saved works opens the preview, which lists them; tapping one opens that work in the game. */
@RunWith(RobolectricTestRunner.class)
public class PreviewDialogTest {
    @After
    public void close() {
        HostStartup.closeDatabase();
    }

    @Test
    public void pictureWithWorksListsThemAndOpensTheTappedOne() throws Exception {
        HostStartup.workManager();
        KnittingDatabase db = KnittingDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The first landscape group, taken from a repository built with a null argument.
        Group group = new GroupRepository(null).landscapeGroups.get(0);
        String path = group.getPicture(0).getAbsoluteSrcPath();
        Work work = new Work();
        work.setPicPath(path);
        io(() -> {
            // A "group_" value of 1 is what the unlock flow in UnlockGroupTest stores, so the
            // group opens already unlocked.
            db.getGameStateDao().replaceValue(1, "group_" + group.getId());
            // The fresh database has no works, so this row gets id 1, which the final assertion
            // expects.
            db.getWorkDao().insertWork(work);
            return null;
        });
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PictureListActivity.class).putExtra("id", group.getId());
        PictureListActivity activity = Robolectric.buildActivity(PictureListActivity.class, open).setup().get();
        // Waits until the list reports isFlat, the state UnlockGroupTest also expects once a group
        // is open.
        settle(() -> activity.isFlat());

        // Calls the click handler directly for picture 0 instead of clicking a grid cell.
        new PictureClickHandler2(activity, group.getId()).invoke(activity.findViewById(R.id.picture_list), group.getPicture(0), 0);
        settle(() -> activity.getSupportFragmentManager().findFragmentByTag("NewWorkDialog") != null);
        // The preview fragment is registered under the tag "NewWorkDialog".
        PreviewDialogFragment dialog = (PreviewDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NewWorkDialog");
        RecyclerView works = dialog.requireDialog().findViewById(R.id.recycler);
        settle(() -> works.getChildCount() > 0);
        // Exactly the one work inserted above.
        assertEquals(1, works.getAdapter().getItemCount());
        works.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnittingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("imgPath"));
        // The tapped work's id from the insert above.
        assertEquals(1, next.getIntExtra("wid", 0));
    }
}
