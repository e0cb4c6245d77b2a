package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.dradenex.coloring.crossstitch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A generated binding maps its processed layout and binds a value through the data-binding runtime. */
@RunWith(RobolectricTestRunner.class)
public class GroupListBindingTest {
    @Test
    public void bindsSubtitleAndClickHandler() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.grouplist_item, null);
        GroupListBinding binding = new GroupListBinding(root);
        assertSame(binding, DataBindingUtil.getBinding(root));
        View.OnClickListener handler = v -> { };
        binding.setSubtitle("12 pictures");
        binding.setClickHandler(handler);
        binding.executePendingBindings();
        assertEquals("12 pictures", binding.badgeSubtitle.getText().toString());
        assertTrue(binding.actionView.hasOnClickListeners());
    }
}
