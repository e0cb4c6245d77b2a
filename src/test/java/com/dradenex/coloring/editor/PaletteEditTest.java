/*
 * Robolectric tests for adding and editing palettes in ColoringActivity. Each test builds a fresh
 * editor on animals_01, opens the palette dialog through HistoryListener's menu handling, picks a
 * page and a row, and then checks the view model's palette list. The main looper is drained with
 * idle after each step, because showing dialogs and switching pages post work to it. One test
 * sends a premium-page click to the subscription screen. The other edits one colour of a new
 * custom palette and reads it back from a second editor.
 */
package com.dradenex.coloring.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.callback.HistoryListener;
import app.ui2.PaletteDialogFragment;
import app.ui2.PaletteEntry;
import app.ui2.PaletteFragment;
import com.dradenex.coloring.colorpicker.CustomPaletteFragment;
import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.purchase.SubscribeActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Palettes are added from the palette dialog (premium pages only for VIP players); a custom one is built with the sliders and saved. */
@RunWith(RobolectricTestRunner.class)
public class PaletteEditTest {

    private static void idle() {
        // This runs the tasks already queued on the paused main looper, such as pending fragment
        // transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ColoringActivity editor() {
        HostStartup.workManager();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColoringActivity.class).putExtra("name", "animals_01");
        return Robolectric.buildActivity(ColoringActivity.class, intent).setup().get();
    }

    /** The palette menu's "new", then a click on a row of the dialog's page. */
    private static void addFromPage(ColoringActivity activity, int page, int row) {
        // The menu item is a RoboMenuItem built from R.id.newButton alone and is passed straight
        // to the handler without a menu.
        new HistoryListener(activity).onMenuItemSelected(0, new RoboMenuItem(R.id.newButton));
        idle();
        // The dialog is found by the tag it was shown under, and it only exists once idle has run
        // the show transaction.
        PaletteDialogFragment dialog = (PaletteDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PaletteListDialog");
        ((ViewPager2) dialog.requireDialog().findViewById(R.id.view_pager)).setCurrentItem(page, false);
        idle();
        // ViewPager2's FragmentStateAdapter tags each page fragment with "f" plus its item id,
        // which by default equals the position.
        PaletteFragment palettes = (PaletteFragment) dialog.getChildFragmentManager().findFragmentByTag("f" + page);
        RecyclerView list = palettes.recyclerView;
        // Measuring and laying out the list at 1000 × 1000 gives its rows view holders, and
        // without that findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.picker).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static List<PaletteEntry> palettes(ColoringActivity activity) {
        return (List<PaletteEntry>) activity.getViewModel().items.getValue();
    }

    @Test
    public void premiumPageSendsANonVipPlayerToTheSubscriptionAndAddsNothing() {
        ColoringActivity activity = editor();
        int before = palettes(activity).size();
        // Page 1 is the premium page, and the player of a fresh test app is not VIP.
        addFromPage(activity, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), next.getComponent().getClassName());
        // The list size must be unchanged, so the premium click added no palette.
        assertEquals(before, palettes(activity).size());
    }

    @Test
    public void customPaletteBuiltWithTheSlidersIsSavedAndListedAgain() throws Exception {
        ColoringActivity activity = editor();
        addFromPage(activity, 0, 0);
        ColoringViewModel model = activity.getViewModel();
        // Adding a palette selects it, so selectedIndex is its position in the list.
        int custom = model.selectedIndex;
        assertTrue(palettes(activity).get(custom).name.startsWith("Custom"));

        // the palette menu's "edit" shows the custom palette screen; a ball is picked and the hue slider moved
        new HistoryListener(activity).onMenuItemSelected(custom, new RoboMenuItem(R.id.editButton));
        idle();
        // The bottom flipper shows child 1 while the custom palette screen is open and child 0
        // again after back.
        assertEquals(1, activity.bottomFlipper.getDisplayedChild());
        CustomPaletteFragment screen = (CustomPaletteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.custom_palette);
        // Picking ball 2 makes the slider edit the palette's third colour, which is read back
        // below as colors[2].
        screen.ballViews[2].performClick();
        // The picker gets a 1100 × 100 size, so the touch at (300, 50), at mid-height, falls
        // inside it.
        screen.picker.layout(0, 0, 1100, 100);
        long t = SystemClock.uptimeMillis();
        screen.picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 50, 0));
        int picked = screen.ballViews[2].getMainColor();
        // selectedColor holds an Integer, and it is unboxed here to compare with the ball's int
        // colour.
        assertEquals(picked, (int) (Integer) model.selectedColor.getValue());

        activity.findViewById(R.id.back_btn).performClick();
        idle();
        assertEquals(0, activity.bottomFlipper.getDisplayedChild());
        assertEquals(picked, palettes(activity).get(custom).colors[2]);

        // a new editor lists it again from the preferences
        ColoringActivity reopened = editor();
        // The second editor loads its list asynchronously, so the test waits until the list has an
        // entry at index custom.
        HostStartup.settle(10000, 0, () -> palettes(reopened).size() > custom);
        List<PaletteEntry> listed = palettes(reopened);
        assertEquals(picked, listed.get(custom).colors[2]);
    }
}
