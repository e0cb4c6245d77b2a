/*
 * Turns an inflated layout root into its generated binding object for the 25 layouts in layoutIds.
 * getDataBinder maps the layout resource id to a case number through layoutIds. It then checks
 * that the root view's tag names the same layout before wrapping the view in the matching binding
 * class. A missing tag raises RuntimeException and a mismatched tag IllegalArgumentException.
 * Layouts absent from the table yield null, leaving them to the dependency mapper from
 * collectDependencies. The multi-view overload, getLayoutId and convertBrIdToString do no lookups
 * and return only null or zero.
 */
package com.dradenex.coloring.crossstitch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.BannerBinding;
import app.binding.CardItemBinding;
import app.binding.CategoryListBinding;
import app.binding.CropCardBinding;
import app.binding.EditItemBinding;
import app.binding.EmptyListBindingImpl;
import app.binding.FabListBindingImpl;
import app.binding.GiftItemBinding;
import app.binding.GroupListBinding;
import app.binding.GuidedPhotoBinding;
import app.binding.ImageFrameBinding;
import app.binding.ImageItemBindingImpl;
import app.binding.ListItemBinding;
import app.binding.MaskCardBinding;
import app.binding.MaskImageBinding;
import app.binding.MaskItemBinding;
import app.binding.PicGroupBinding;
import app.binding.PlayBadgeBinding;
import app.binding.PriceImageBinding;
import app.binding.TextImageItemBinding;
import app.binding.TextOnlyBinding;
import app.binding.TitleDescriptionBinding;
import app.binding.WorkImageBinding;
import app.binding.WorkItemBinding;
import app.binding.WorkItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    // maps each layout resource to its case in the switch below
    public static final SparseIntArray layoutIds = new SparseIntArray(25);

    static {
        // Case numbers run 1 to 25 with no gaps, and 0 is never used, because SparseIntArray.get
        // returns 0 for a missing key and getDataBinder reads 0 as not found; adding a layout
        // means a new number here and a matching case in the switch.
        layoutIds.put(R.layout.bean_store_gift, 1);
        layoutIds.put(R.layout.bean_store_item, 2);
        layoutIds.put(R.layout.bean_store_sub, 3);
        layoutIds.put(R.layout.category_item, 4);
        layoutIds.put(R.layout.editor_choice_pic_item, 5);
        layoutIds.put(R.layout.editor_choice_piclist_item, 6);
        layoutIds.put(R.layout.fragment_home, 7);
        layoutIds.put(R.layout.fragment_local_pics, 8);
        layoutIds.put(R.layout.fragment_mywork, 9);
        layoutIds.put(R.layout.free_piclist_item, 10);
        layoutIds.put(R.layout.game_mode2_item, 11);
        layoutIds.put(R.layout.game_mode_item, 12);
        layoutIds.put(R.layout.group_item, 13);
        layoutIds.put(R.layout.grouplist_item, 14);
        layoutIds.put(R.layout.home_category_item, 15);
        layoutIds.put(R.layout.home_freepic_item, 16);
        layoutIds.put(R.layout.home_piclist_item, 17);
        layoutIds.put(R.layout.item_home, 18);
        layoutIds.put(R.layout.layout_imageview, 19);
        layoutIds.put(R.layout.mypic_item, 20);
        layoutIds.put(R.layout.mywork_coloring_item, 21);
        layoutIds.put(R.layout.mywork_item, 22);
        layoutIds.put(R.layout.picture_layout, 23);
        layoutIds.put(R.layout.recent_work_item, 24);
        layoutIds.put(R.layout.text_header, 25);
    }

    @Override
    public final List collectDependencies() {
        // The capacity of 1 matches the single dependency added below.
        ArrayList result = new ArrayList(1);
        // The library's base adapters mapper is listed as a dependency so data binding can also
        // consult it for anything this mapper's table does not cover.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a view inflated from R.layout.group_item gives 13, case 13 compares the tag
        // with "layout/group_item_0", and on a match a MaskItemBinding is built around the view; a
        // layout id not in the table gives 0 and skips straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root without any tag cannot be matched to a layout at all, so this fails with an
            // exception instead of returning null as it does for unknown layouts.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case 1: {
                        // Only the exact tag ending in _0 is accepted; any other value, even one
                        // naming the same layout with a different suffix, falls through to the
                        // exception, which includes the received tag in its message.
                        if ("layout/bean_store_gift_0".equals(tag)) return new GiftItemBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for bean_store_gift is invalid. Received: ", tag));
                    }
                    case 2: {
                        if ("layout/bean_store_item_0".equals(tag)) return new CardItemBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for bean_store_item is invalid. Received: ", tag));
                    }
                    case 3: {
                        if ("layout/bean_store_sub_0".equals(tag)) return new ListItemBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for bean_store_sub is invalid. Received: ", tag));
                    }
                    case 4: {
                        if ("layout/category_item_0".equals(tag)) return new CropCardBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for category_item is invalid. Received: ", tag));
                    }
                    case 5: {
                        if ("layout/editor_choice_pic_item_0".equals(tag)) return new MaskCardBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for editor_choice_pic_item is invalid. Received: ", tag));
                    }
                    case 6: {
                        if ("layout/editor_choice_piclist_item_0".equals(tag)) return new BannerBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for editor_choice_piclist_item is invalid. Received: ", tag));
                    }
                    case 7: {
                        if ("layout/fragment_home_0".equals(tag)) return new CategoryListBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for fragment_home is invalid. Received: ", tag));
                    }
                    case 8: {
                        if ("layout/fragment_local_pics_0".equals(tag)) return new FabListBindingImpl(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for fragment_local_pics is invalid. Received: ", tag));
                    }
                    case 9: {
                        if ("layout/fragment_mywork_0".equals(tag)) return new EmptyListBindingImpl(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for fragment_mywork is invalid. Received: ", tag));
                    }
                    case 10: {
                        if ("layout/free_piclist_item_0".equals(tag)) return new PicGroupBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for free_piclist_item is invalid. Received: ", tag));
                    }
                    case 11: {
                        if ("layout/game_mode2_item_0".equals(tag)) return new PlayBadgeBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for game_mode2_item is invalid. Received: ", tag));
                    }
                    case 12: {
                        if ("layout/game_mode_item_0".equals(tag)) return new TitleDescriptionBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for game_mode_item is invalid. Received: ", tag));
                    }
                    case 13: {
                        if ("layout/group_item_0".equals(tag)) return new MaskItemBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for group_item is invalid. Received: ", tag));
                    }
                    case 14: {
                        if ("layout/grouplist_item_0".equals(tag)) return new GroupListBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for grouplist_item is invalid. Received: ", tag));
                    }
                    case 15: {
                        if ("layout/home_category_item_0".equals(tag)) return new WorkImageBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for home_category_item is invalid. Received: ", tag));
                    }
                    case 16: {
                        if ("layout/home_freepic_item_0".equals(tag)) return new MaskImageBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for home_freepic_item is invalid. Received: ", tag));
                    }
                    case 17: {
                        if ("layout/home_piclist_item_0".equals(tag)) return new WorkItemBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for home_piclist_item is invalid. Received: ", tag));
                    }
                    case 18: {
                        if ("layout/item_home_0".equals(tag)) return new GuidedPhotoBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for item_home is invalid. Received: ", tag));
                    }
                    case 19: {
                        if ("layout/layout_imageview_0".equals(tag)) return new ImageFrameBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for layout_imageview is invalid. Received: ", tag));
                    }
                    case 20: {
                        if ("layout/mypic_item_0".equals(tag)) return new PriceImageBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for mypic_item is invalid. Received: ", tag));
                    }
                    case 21: {
                        if ("layout/mywork_coloring_item_0".equals(tag)) return new TextImageItemBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for mywork_coloring_item is invalid. Received: ", tag));
                    }
                    case 22: {
                        if ("layout/mywork_item_0".equals(tag)) return new WorkItemBindingImpl(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for mywork_item is invalid. Received: ", tag));
                    }
                    case 23: {
                        if ("layout/picture_layout_0".equals(tag)) return new ImageItemBindingImpl(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for picture_layout is invalid. Received: ", tag));
                    }
                    case 24: {
                        if ("layout/recent_work_item_0".equals(tag)) return new EditItemBinding(view);
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for recent_work_item is invalid. Received: ", tag));
                    }
                    case 25: {
                        if ("layout/text_header_0".equals(tag)) {
                            // Unlike the other cases, the text_header binding is assembled here:
                            // r2.m_2.g is called with the root and 1, and element 0 of its result
                            // is cast to AppCompatTextView for the constructor, so that call must
                            // return at least one element of that type.
                            Object[] bindings = r2.m_2.g(view, 1, null);
                            TextOnlyBinding textOnlyBinding = new TextOnlyBinding(view, (AppCompatTextView) bindings[0]);
                            // -1 sets every bit of the flag field before the child and root tags
                            // are changed.
                            textOnlyBinding.dirtyFlags = -1;
                            View childView = textOnlyBinding.textView;
                            // The child's tag is cleared, and the binding is stored on the root
                            // under the R.id.dataBinding key, which leaves the root's plain layout
                            // tag as it was.
                            childView.setTag(null);
                            view.setTag(R.id.dataBinding, textOnlyBinding);
                            // The write of 0b10 (2) happens while holding the binding's own
                            // monitor, so code that also synchronizes on the binding sees 2 rather
                            // than the -1 set above.
                            synchronized (textOnlyBinding) {
                                textOnlyBinding.dirtyFlags = 0b10;
                            }
                            // j is called last, after the flags and both tags are in place, and
                            // the binding is returned only once that call completes.
                            textOnlyBinding.j();
                            return textOnlyBinding;
                        }
                        throw new IllegalArgumentException(util.NameGenerator.concat("The tag for text_header is invalid. Received: ", tag));
                    }
                }
            }
        }
        // Reached when layoutIds has no entry for the id, so SparseIntArray.get returned 0.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returning early on an empty array avoids reading views[0] below, which would throw
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) return null;
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; a known layout whose first view has a tag
            // still ends at the null return below, as does any unknown layout.
            Object tag = views[0].getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    // Tags and BR names are only looked up for included layouts and debugging; no layout here includes another.
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Every id maps to null, so no BR id is turned into a name by this mapper.
        return null;
    }
}
