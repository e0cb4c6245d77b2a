/*
 * Drives Home, a category page and a group's picture list end to end under Robolectric, and checks
 * by each started intent that a tap lands on the right screen. The single test reads Home's
 * sections, taps the free-picture row and then the category row's action, and opens the first
 * group. It then writes that group's unlock state through the DAO and builds PictureListActivity
 * by hand from the captured intent. Between steps the looper is idled for 30 rounds so lists are
 * bound before view holders are looked up.
 */
package com.dradenex.coloring.crossstitch.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dradenex.coloring.crossstitch.HostStartup.idleRounds;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.HomeActivity;
import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Group;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.GroupListBaseBinding;
import data.GallerySection;

/**
 * Home lists its sections and a free picture starts a new work; a section's category lists its groups with
 * a house ad; an open group's picture starts a new work.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Runs after every test so the database opened during the test is closed before the next one
     * starts.
     */
    @After
    public void close() {
        HostStartup.closeDatabase();
    }

    /**
     * Scrolls first so the holder at position gets bound, then idles 30 rounds for layout;
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so
     * callers that cast the result depend on that idle.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleRounds(30);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void homeToCategoryToGroupToStitching() throws Exception {
        HostStartup.workManager();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleRounds(30);
        RecyclerView sections = home.findViewById(R.id.category_list);
        List<Integer> ids = new ArrayList<>();
        // getCurrentList exists only on ListAdapter, so the adapter is cast to read the submitted
        // sections in display order.
        for (Object section : ((androidx.recyclerview.widget.ListAdapter<?, ?>) sections.getAdapter()).getCurrentList()) {
            ids.add(((GallerySection) section).getId());
        }
        // Pins both ids and order, so the row positions used below (1 for free pictures, 2 for the
        // category) shift if Home's sections change.
        assertEquals(List.of(-1, -2, 4, 1, 7, 2, 5, 6), ids);

        // A free picture on Home starts a new work at once.
        RecyclerView free = ((app.ui.picklist.FreePictureViewHolder) row(sections, 1)).binding.list;
        free.getChildAt(0).performClick();
        idleRounds(30);
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // read only once.
        Intent fresh = shadowOf(home).getNextStartedActivity();
        assertEquals(KnittingActivity.class.getName(), fresh.getComponent().getClassName());
        assertTrue(fresh.getBooleanExtra("new", false));

        // The Landscape section's "more" opens its category with its 7 groups and, the companion apps not being
        // installed, a house ad after the third.
        ((GroupListBaseBinding) ((app.ui.picklist.CategoryViewHolder) row(sections, 2)).binding).actionView.performClick();
        idleRounds(30);
        // The category opens inside Home, so its list is looked up on the same activity.
        RecyclerView groups = home.findViewById(R.id.recycler_view);
        assertEquals(8, groups.getAdapter().getItemCount());
        assertEquals("Cross Stitch Book", ((app.gallery.AdViewHolder) row(groups, 3)).binding.headline.getText().toString());
        // The first group is read from the adapter, so the id check below does not depend on a
        // fixed id.
        Group group = (Group) ((androidx.recyclerview.widget.ListAdapter<?, ?>) groups.getAdapter()).getCurrentList().get(0);
        ((app.gallery.CategoryViewHolder) row(groups, 0)).binding.overlay.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PictureListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(group.getId(), open.getIntExtra("id", 0));

        // Once unlocked, the group's pictures open a new work.
        io(() -> {
            // Stores 1 under "group_" plus the group id, e.g. "group_4" for id 4, before the
            // picture list is built so the screen finds the group unlocked.
            KnittingDatabase.getInstance(RuntimeEnvironment.getApplication()).getGameStateDao().replaceValue(1, "group_" + group.getId());
            return null;
        });
        // Built from the captured intent, so the new activity receives the same "id" extra Home
        // put in.
        PictureListActivity pictures = Robolectric.buildActivity(PictureListActivity.class, open).setup().get();
        idleRounds(30);
        RecyclerView grid = pictures.findViewById(R.id.picture_list);
        assertEquals(group.getSize(), grid.getAdapter().getItemCount());
        ((app.gallery.PictureViewHolder) row(grid, 0)).binding.clickableView.performClick();
        idleRounds(30);
        Intent stitch = shadowOf(pictures).getNextStartedActivity();
        assertEquals(KnittingActivity.class.getName(), stitch.getComponent().getClassName());
        // The tapped cell is position 0, so imgPath must be the first picture's absolute source
        // path.
        assertEquals(group.getPicture(0).getAbsoluteSrcPath(), stitch.getStringExtra("imgPath"));
        assertTrue(stitch.getBooleanExtra("new", false));
    }
}
