package com.dradenex.coloring.crossstitch.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.dradenex.coloring.crossstitch.model.Group;
import com.dradenex.coloring.crossstitch.model.Picture;
import com.dradenex.coloring.crossstitch.ui.home.HomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.db.GameStateDao;

import app.gallery.PictureClickHandler2;
import app.sync3.GameStateRepository;
import app.sync3.GroupRepository;
import app.sync3.WorkRepository;
import app.sync3.WorkTimestampWriter;
import entity.CategorySection;

/** J3/J5: Home lists its catalogue sections; a picture of an open group with no work starts a new work. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KnittingApp.class)
public class CatalogueTest {

    @Test
    public void homeListsTheCatalogueSections() {
        KnittingDatabase db = KnittingDatabase.getInstance(RuntimeEnvironment.getApplication());
        HomeViewModel model = new HomeViewModel(new WorkTimestampWriter(db.getPictureDao()),
                new GameStateRepository(db.getGameStateDao()), new GroupRepository(null), new WorkRepository(db.getWorkDao()));
        List<String> names = new ArrayList<>();
        for (CategorySection section : model.getCategories()) {
            names.add(section.getId() + " " + section.getName(RuntimeEnvironment.getApplication()));
            assertTrue(!section.getPictures().isEmpty());
        }
        assertEquals(List.of("4 Landscape", "1 Flowers", "7 Coloring", "2 Animals", "5 Fruit", "6 Festival"), names);
    }

    @Test
    public void pictureWithoutWorkStartsNewStitching() throws Exception {
        Group group = new GroupRepository(null).landscapeGroups.get(0);
        GameStateDao states = KnittingDatabase.getInstance(RuntimeEnvironment.getApplication()).getGameStateDao();
        ExecutorService io = Executors.newSingleThreadExecutor();
        io.submit(() -> states.replaceValue(1, "group_" + group.getId())).get();
        io.shutdown();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PictureListActivity.class).putExtra("id", group.getId());
        PictureListActivity activity = Robolectric.buildActivity(PictureListActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        Picture picture = group.getPicture(0);

        new PictureClickHandler2(activity, group.getId()).invoke(new View(activity), picture, 0);
        for (int i = 0; i < 20 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper();
        }

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KnittingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(picture.getAbsoluteSrcPath(), started.getStringExtra("imgPath"));
        assertTrue(started.getBooleanExtra("new", false));
    }
}
