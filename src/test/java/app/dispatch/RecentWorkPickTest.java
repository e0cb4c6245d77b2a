/*
 * Opens the picture list of group 7001 and clicks its first picture twice. First, with no saved
 * work, the click starts ColoringActivity with the picture name and no work id. Then a work
 * directory with a colour map file is created and the storage is flushed, and the same click shows
 * the recent-work dialog. Picking that dialog's first row starts the editor again with work id
 * C123.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.dradenex.coloring.crossstitch.HostStartup.idleRounds;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.RecentWorkDialog;
import app.callback.RecentWorkViewHolder;
import app.gallery.PictureViewHolder;
import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.model.Picture;
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity;
import com.dradenex.coloring.editor.ColoringActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import templates.FilePaths;
import templates.StorageManager;

/** A colouring picture opens the editor on its template; once a work of it is saved, the picture lists that work and picking it reopens it. */
@RunWith(RobolectricTestRunner.class)
public class RecentWorkPickTest {
    @After
    public void close() {
        HostStartup.closeDatabase();
    }

    /**
     * Robolectric does not lay out a RecyclerView on its own, and findViewHolderForAdapterPosition
     * finds only laid-out rows, so the list is measured and placed at 1000 × 1000 first.
     */
    private static RecyclerView.ViewHolder first(RecyclerView list) {
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void colouringPictureOpensTheEditorThenListsItsWork() throws Exception {
        HostStartup.workManager();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PictureListActivity.class).putExtra("id", 7001);
        PictureListActivity pictures = Robolectric.buildActivity(PictureListActivity.class, open).setup().get();
        // Twenty idle rounds let the adapter receive its list before it is read.
        idleRounds(20);
        RecyclerView grid = pictures.findViewById(R.id.picture_list);
        // The first picture's name, which both editor launches must carry.
        String name = ((Picture) ((ListAdapter<?, ?>) grid.getAdapter()).getCurrentList().get(0)).getName();

        ((PictureViewHolder) first(grid)).binding.clickableView.performClick();
        idleRounds(20);
        Intent editor = shadowOf(pictures).getNextStartedActivity();
        assertEquals(ColoringActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(name, editor.getStringExtra("name"));
        // A first open has no saved work, so no work id is passed.
        assertNull(editor.getStringExtra("wid"));

        FilePaths work = new FilePaths("C123", name);
        new File(work.directory()).mkdirs();
        // An empty colour map file in the work directory is enough here for the picture to have a
        // saved work.
        work.colorMapFile().createNewFile();
        // Flushed before the second click, so the picture list sees the new work.
        StorageManager.instance.flush();
        ((PictureViewHolder) first(grid)).binding.clickableView.performClick();
        idleRounds(20);
        // The recent-work dialog is registered as "NewColoringWorkDialog".
        RecentWorkDialog dialog = (RecentWorkDialog) pictures.getSupportFragmentManager().findFragmentByTag("NewColoringWorkDialog");
        ((RecentWorkViewHolder) first((RecyclerView) dialog.binding.recyclerView)).binding.actionButton.performClick();
        Intent reopen = shadowOf(pictures).getNextStartedActivity();
        assertEquals(name, reopen.getStringExtra("name"));
        // The same id the FilePaths above was created with.
        assertEquals("C123", reopen.getStringExtra("wid"));
    }
}
