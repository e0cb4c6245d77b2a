/*
 * Handles one click by branching on kind, with position read once as an index into whichever list
 * the branch uses. Kind 0 selects and pulses a color ball and pushes its color to the picker, both
 * sliders and the fragment's view model. Kind 2 copies a palette into the coloring view model's
 * list, or sends a non-VIP user to subscribe. Kind 3 opens an unlock dialog for a picture group.
 * Kinds 4, 5 and others move an indicator's pager to the clicked dot. Kind 1 only checks its
 * target.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.gallery.UnlockDialogFragment;

import com.dradenex.coloring.colorpicker.ColorBallView;
import com.dradenex.coloring.colorpicker.ColorSaturationSlider;
import com.dradenex.coloring.colorpicker.ColorValueSlider;
import com.dradenex.coloring.colorpicker.CustomPaletteFragment;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.model.Group;
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity;
import com.dradenex.coloring.crossstitch.ui.purchase.SubscribeActivity;
import com.dradenex.coloring.editor.ColoringViewModel;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator.Pager;
import le.a_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener dispatching on kind. The target must be a CustomPaletteFragment for 0, a
 * ColorPagerAdapter for 1, a PaletteAdapter for 2, a PictureListActivity for 3, a DotsIndicator for
 * 4, a SpringDotsIndicator for 5, and a WormDotsIndicator otherwise. position is fixed when the
 * listener is created.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;


    /**
     * Arguments are in the order position, kind, target, unlike AnimatorCallback's order of target
     * then kind.
     */
    public ClickHandler2(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        Object object = this.target;

        int index = this.position;

        switch (kind) {
            case 0: {
                CustomPaletteFragment fragment = (CustomPaletteFragment) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ColorBallView[] balls = fragment.ballViews;
                int length = balls.length;

                // Clears every ball first so that only the clicked one ends up selected; a null
                // ball fails checkNotNull.
                for (int i = 0; i < length; ++i) {
                    View ball = balls[i];
                    Intrinsics.checkNotNull(ball);
                    ball.setSelected(false);
                }

                // position must be a valid index into ballViews, or this throws
                // ArrayIndexOutOfBoundsException.
                View selectedView = balls[index];
                Intrinsics.checkNotNull(selectedView);
                selectedView.setSelected(true);
                ColorBallView selected = balls[index];
                if (selected != null) {
                    selected.animatePulse();
                }

                ColorBallView current = balls[index];
                Intrinsics.checkNotNull(current);
                int mainColor = current.getMainColor();
                // A main color of -2 stops here: the ball is still selected and pulsed, but the
                // picker, sliders and view model keep their values.
                if (mainColor != -2) {
                    // A zero alpha byte is forced to opaque by OR-ing 0xFF000000, so 0x00336699
                    // becomes 0xFF336699. The unsigned shift keeps already-opaque negative colors
                    // at 255 instead of -1.
                    if (mainColor >>> 24 == 0) {
                        mainColor |= -16777216;
                    }

                    // Updates run in order: picker, saturation slider, value slider, then view
                    // model. If a slider field is still null, the Kotlin exception is thrown after
                    // the earlier ones have already changed.
                    fragment.picker.setProgressByColor(mainColor);
                    ColorSaturationSlider saturationBar = fragment.saturationBar;
                    if (saturationBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("saturationBar");
                        throw null;
                    }

                    saturationBar.setProgressByColor(mainColor);
                    ColorValueSlider valueBar = fragment.valueBar;
                    if (valueBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("valueBar");
                        throw null;
                    }

                    valueBar.setProgressByColor(mainColor);
                    // setValue delivers synchronously and must be called on the main thread, which
                    // click callbacks run on.
                    fragment.getViewModel().selectedColor.setValue(mainColor);
                }
                return;
            }
            case 1:
                // Kind 1 has no effect beyond rejecting a null adapter.
                Intrinsics.checkNotNullParameter((ColorPagerAdapter) object, "this$0");
                return;

            case 2: {
                PaletteAdapter adapter = (PaletteAdapter) object;

                Intrinsics.checkNotNullParameter(adapter, "this$0");

                PageInfo pageInfo = adapter.palettes;

                // Without page info the click is ignored.
                if (pageInfo == null) {
                    return;
                }

                // The host dialog and the selection index both come from the page's fragment args.
                PaletteSource paletteTarget = pageInfo.fragment.args;

                PaletteEntry entry = (PaletteEntry) pageInfo.colors.get(index);

                PaletteDialogFragment dialog = paletteTarget.host;

                // Page 1 palettes need VIP status: other users are sent to SubscribeActivity and
                // nothing is added. requireContext throws if the dialog is no longer attached.
                if (pageInfo.page == 1 && !KnittingApp.isVip) {
                    Context ctx = dialog.requireContext();
                    Context ctx2 = dialog.requireContext();
                    ContextCompat.startActivity(ctx, new Intent(ctx2, SubscribeActivity.class), null);
                    return;
                }
                ColoringViewModel viewModel = dialog.getViewModel();
                Intrinsics.checkNotNull(entry);
                // A null selection becomes -1, which sends the copy to the end of the list below.
                Integer selection = paletteTarget.index;
                int _index;
                if (selection != null) {
                    _index = selection;
                } else {
                    _index = -1;
                }

                // The entry's int array is copied into a list of boxed Integers for the new entry.
                ArrayList colorList = new ArrayList<>();
                int[] colors = entry.colors;
                for (int color : colors) {
                    colorList.add(Integer.valueOf(color));
                }
                PaletteEntry newEntry = new PaletteEntry(entry.name, colorList);

                // newEntry.name still equals entry.name here. Any palette whose name starts with
                // "Custom" is renamed through uniqueName from the base "Custom", and every other
                // one from its own name.
                if (newEntry.name.startsWith("Custom")) {
                    newEntry.name = viewModel.uniqueName("Custom");
                } else {
                    String name = entry.name;
                    Intrinsics.checkNotNullExpressionValue(name, "name");
                    newEntry.name = viewModel.uniqueName(name);
                }
                // A fresh list is built from the current value (empty if that is null) and
                // published whole with setValue, instead of changing the list observers already
                // hold.
                ArrayList items = new ArrayList<>();
                MutableLiveData liveItems = viewModel.items;
                List curItems = (List) liveItems.getValue();
                if (curItems != null) {
                    items.addAll((Collection) curItems);
                }

                Log.d("Knitting", "addPalette========" + newEntry.name + "====");
                // Inserts right after the selected palette when another item follows it, otherwise
                // appends; selectedIndex marks the copy. With 5 items and index 2 the copy goes to
                // 3; with index 4 or -1 it is appended at 5.
                if (items.size() > _index + 1 && _index >= 0) {
                    items.add(_index + 1, newEntry);
                    viewModel.selectedIndex = _index + 1;
                } else {
                    items.add(newEntry);
                    viewModel.selectedIndex = items.size() - 1;
                }

                // The new list is published before launchJob runs and the dialog is dismissed.
                liveItems.setValue(items);
                viewModel.launchJob();
                dialog.dismissInternal(false, false);
                return;
            }
            case 3: {

                PictureListActivity listActivity = (PictureListActivity) object;
                Intrinsics.checkNotNullParameter(listActivity, "this$0");

                // A null group for this position makes the click a no-op.
                Group group = listActivity.getGroupProvider().getGroup(index);
                if (group != null) {
                    int id = group.getId();
                    String cover = group.coverPath();
                    String displayName = group.displayName(listActivity);
                    int size = group.getSize();
                    int price = group.getPrice();

                    // The constructor takes id, size, price, cover, name, an order different from
                    // the reads above.
                    UnlockDialogFragment dlg = new UnlockDialogFragment(id, size, price, cover, displayName);
                    FragmentManager fragmentManager = listActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    dlg.q(fragmentManager, "UnlockGroupDialog");
                }
                return;
            }

            case 4: {
                BaseDotsIndicator indicator = (DotsIndicator) object;
                Intrinsics.checkNotNullParameter(indicator, "this$0");
                // A click counts only while the dots are clickable and position is below a() of
                // the pager. With no pager the bound is 0, so any position of 0 or more is
                // dropped.
                if (indicator.getDotsClickable()) {
                    Pager pager = indicator.getPager();
                    int count = pager != null ? ((a_2) pager).a() : 0;
                    if (index < count) {
                        Pager pager1 = indicator.getPager();
                        Intrinsics.checkNotNull(pager1);
                        a_2 pagerAdapter = (a_2) pager1;
                        // Field a picks how c is cast: 0 means a ViewPager2 and any other value a
                        // ViewPager. Both are asked to scroll smoothly to the clicked page.
                        switch (pagerAdapter.a) {
                            case 0:
                                ((ViewPager2) pagerAdapter.c).setCurrentItem(index, true);
                                break;
                            default:
                                ((ViewPager) pagerAdapter.c).setCurrentItem(index, true);
                                break;
                        }

                    }
                }
                return;
            }

            case 5: {
                BaseDotsIndicator indicator = (SpringDotsIndicator) object;
                Intrinsics.checkNotNullParameter(indicator, "this$0");
                // Same steps as kind 4, for a SpringDotsIndicator.
                if (indicator.getDotsClickable()) {
                    Pager pager = indicator.getPager();
                    int count = pager != null ? ((a_2) pager).a() : 0;
                    if (index < count) {
                        Pager pager1 = indicator.getPager();
                        Intrinsics.checkNotNull(pager1);
                        a_2 pagerAdapter = (a_2) pager1;
                        switch (pagerAdapter.a) {
                            case 0:
                                ((ViewPager2) pagerAdapter.c).setCurrentItem(index, true);
                                break;
                            default:
                                ((ViewPager) pagerAdapter.c).setCurrentItem(index, true);
                                break;
                        }

                    }
                }
                return;
            }
            default: {
                BaseDotsIndicator indicator = (WormDotsIndicator) object;
                Intrinsics.checkNotNullParameter(indicator, "this$0");
                // Same steps as kind 4, for a WormDotsIndicator.
                if (indicator.getDotsClickable()) {
                    Pager pager = indicator.getPager();
                    int count = pager != null ? ((a_2) pager).a() : 0;
                    if (index < count) {
                        Pager pager1 = indicator.getPager();
                        Intrinsics.checkNotNull(pager1);
                        a_2 pagerAdapter = (a_2) pager1;
                        switch (pagerAdapter.a) {
                            case 0:
                                ((ViewPager2) pagerAdapter.c).setCurrentItem(index, true);
                                break;
                            default:
                                ((ViewPager) pagerAdapter.c).setCurrentItem(index, true);
                                break;
                        }

                    }
                }
                return;
            }
        }

    }
}
