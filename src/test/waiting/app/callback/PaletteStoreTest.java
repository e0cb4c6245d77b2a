package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.ui2.ClickHandler2;
import app.ui2.PageInfo;
import app.ui2.PaletteAdapter;
import app.ui2.PaletteEntry;
import app.ui2.PaletteFragment;
import com.dradenex.coloring.crossstitch.ui.purchase.SubscribeActivity;
import com.dradenex.coloring.editor.ColoringViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import y4.PreferenceStore;

/** J17: a custom palette is saved in the preferences and listed again. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PaletteStoreTest {

    @Test
    public void savedCustomPaletteIsListedAgain() throws Exception {
        ColoringViewModel model = new ColoringViewModel();
        model.query = "palettes_C4";
        List<PaletteEntry> list = new ArrayList<>();
        list.add(new PaletteEntry("Custom", new int[]{-65536, -16711936, -16776961}));
        model.items.setValue(list);
        new SaveRecentLambda(model, null).invoke(null, null);

        PreferenceStore store = PreferenceStore.of("palettes_C4");
        assertEquals(Arrays.asList("Custom"), store.getKeys(store.getPrefix()));

        ColoringViewModel reopened = new ColoringViewModel();
        reopened.query = "palettes_C4";
        BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, c) -> ViewModelInitCoroutineKt.viewModelInitCoroutine(reopened, () -> kotlin.Unit.INSTANCE, c));
        PaletteEntry entry = ((List<PaletteEntry>) reopened.items.getValue()).get(0);
        assertEquals("Custom", entry.name);
        assertTrue(Arrays.equals(new int[]{-65536, -16711936, -16776961}, entry.colors));
    }
}
