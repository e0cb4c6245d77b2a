/*
 * Checks the static GroupRepository catalogue built with a null argument. Each of six section
 * lists must be non-empty, carry the category id paired with that section, and have covers that
 * open as readable assets. Every picture of the first flower group must open too. A lookup by ids
 * must return found groups in request order and drop unknown ids.
 */
package app.sync3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;

import org.robolectric.RuntimeEnvironment;

import com.dradenex.coloring.crossstitch.model.Group;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The static catalogue lists its groups by category, looks groups up by id, and each cover is an asset. */
@RunWith(RobolectricTestRunner.class)
public class GroupRepositoryTest {
    private final GroupRepository repository = new GroupRepository(null);

    @Test
    public void catalogueListsGroupsWithCoverAssets() throws Exception {
        List[] sections = {repository.landscapeGroups, repository.flowerGroups, repository.coloringGroups,
                repository.animalGroups, repository.fruitGroups, repository.festivalGroups};
        // Paired by index with sections: every landscape group must have cid 4, every flower group
        // cid 1, and so on.
        int[] cids = {4, 1, 7, 2, 5, 6};
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        for (int i = 0; i < sections.length; i++) {
            assertTrue(sections[i].size() > 0);
            for (Object o : sections[i]) {
                Group group = (Group) o;
                assertEquals(cids[i], group.getCid());
                try (InputStream in = assets.open(group.getCover())) {
                    // read returns -1 on an empty stream, so this also fails an empty cover file.
                    assertTrue(in.read() >= 0);
                }
            }
        }
        // a group with its full set of pictures
        Group beauty = (Group) repository.flowerGroups.get(0);
        for (int i = 0; i < beauty.getSize(); i++) {
            // open throws if the asset is missing, which fails the test; the stream is closed at
            // once.
            assets.open(beauty.getPicture(i).getSrc()).close();
        }
    }

    @Test
    public void groupsByIdsKeepOrderAndSkipUnknownIds() {
        // 12345 matches no group. The result lists 6006 before 1001, as requested, so order
        // follows the ids given, not the catalogue.
        List<Group> groups = repository.getGroupsByIds(Arrays.asList(6006, 12345, 1001));
        assertEquals(2, groups.size());
        assertEquals("Christmas", groups.get(0).getName());
        assertEquals("Beauty", groups.get(1).getName());
    }
}
