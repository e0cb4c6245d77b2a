package app.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ui2.PaletteEntry;
import com.dradenex.coloring.editor.ColoringViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J17: the editor's palettes are saved in the preferences and listed again when an editor opens. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PaletteStoreTest {

    @Test
    public void savedCustomPaletteIsListedAgain() throws Exception {
        ColoringViewModel model = new ColoringViewModel();
        List<PaletteEntry> list = new ArrayList<>();
        list.add(new PaletteEntry("Custom", new int[]{-65536, -16711936, -16776961}));
        model.items.setValue(list);
        new SaveRecentLambda(model, null).invoke(null, null);

        // a new editor's model reads the palettes on another thread and publishes them on the main one
        ColoringViewModel reopened = new ColoringViewModel();
        new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> ViewModelInitCoroutineKt.viewModelInitCoroutine(reopened, () -> Unit.INSTANCE, c));
            } catch (InterruptedException ignored) {
            }
        }).start();
        long deadline = System.currentTimeMillis() + 10000;
        while (((List<?>) reopened.items.getValue()).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<?> items = (List<?>) reopened.items.getValue();
        assertEquals(1, items.size());
        PaletteEntry entry = (PaletteEntry) items.get(0);
        assertEquals("Custom", entry.name);
        assertArrayEquals(new int[]{-65536, -16711936, -16776961}, entry.colors);
    }
}
