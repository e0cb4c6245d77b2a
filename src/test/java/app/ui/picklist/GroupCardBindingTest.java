/*
 * Binds one Group through a GroupAdapter created with 1080, using a holder made for a plain
 * FrameLayout parent, and inspects the holder's MaskItemBinding. The name must land in footerView,
 * the count with the word pictures in titleView and the price in captionView. A group without a
 * price must hide captionView. Robolectric runs it at SDK 35.
 */
package app.ui.picklist;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.model.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.binding.MaskItemBinding;

/** A group card shows the name, the picture count and the price; a free group hides the price. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GroupCardBindingTest {
    /**
     * The list is submitted first so that position 0 resolves to the group; the holder is created
     * and bound directly, with no RecyclerView attached.
     */
    private MaskItemBinding bind(Group group) {
        GroupAdapter adapter = new GroupAdapter(1080);
        adapter.submitList(Arrays.asList(group));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return (MaskItemBinding) ((GroupViewHolder) holder).binding;
    }

    @Test
    public void nameCountAndPriceGoToTheirViews() {
        Group paid = new Group();
        paid.setName("Flowers");
        paid.setSize(12);
        paid.setPrice(30);
        MaskItemBinding binding = bind(paid);
        assertEquals("Flowers", binding.footerView.getText().toString());
        // The count of 12 reads "12 pictures", and the view names do not follow their content: the
        // name sits in footerView, the count in titleView.
        assertEquals("12 pictures", binding.titleView.getText().toString());
        assertEquals("30", binding.captionView.getText().toString());

        Group free = new Group();
        free.setName("Birds");
        // No price is set on free, and its caption view is GONE rather than shown.
        assertEquals(View.GONE, bind(free).captionView.getVisibility());
    }
}
