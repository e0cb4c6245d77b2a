package app.ui2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.ShareItem;
import org.junit.Test;

/** The share list (kind 2) matches rows by their target, and compares contents by equality. */
public class DiffCallbackTest {
    private static ShareItem item(String target, String label) {
        ShareItem item = new ShareItem();
        item.target = target;
        item.label = label;
        return item;
    }

    @Test
    public void shareRowsAreTheSameItemByTarget() {
        DiffCallback callback = new DiffCallback(2);
        ShareItem album = item("album", "Album");
        assertTrue(callback.areItemsTheSame(album, item("album", "Gallery")));
        assertFalse(callback.areItemsTheSame(album, item("more", "Album")));
        assertFalse(callback.areContentsTheSame(album, item("album", "Gallery")));
    }
}
