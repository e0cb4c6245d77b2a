/*
 * Tells DiffUtil, for each of the app's list kinds, whether an old and a new row are one item and
 * whether that item's shown contents changed. Both methods cast this to DiffCallback and switch on
 * its kind. Each kind must therefore be paired with the row type its cases cast to, or the cast
 * throws ClassCastException.
 */
package androidx.recyclerview.widget;

import java.util.Objects;

import app.callbacks.KeyboardItem;
import app.dialogs.CardItem;
import app.dialogs.CardItem2;
import app.dialogs.ModeOption;
import app.export.FilterItem;
import app.items.ColorItem;
import app.items.GalleryItem;
import app.model.ShareItem;
import app.subscribe.PurchaseItem;
import app.ui2.DiffCallback;
import app.ui2.PaletteEntry;
import com.dradenex.coloring.crossstitch.model.Group;
import com.dradenex.coloring.crossstitch.model.Picture;
import com.dradenex.coloring.crossstitch.model.Transaction;
import com.dradenex.coloring.crossstitch.model.Work;
import templates.FilePaths;

/**
 * DiffUtil.ItemCallback of the app's lists: DiffCallback's kind picks how two rows are the same
 * item (their key) and have the same contents.
 */
public abstract class y_2 extends DiffUtil.ItemCallback<Object> {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        DiffCallback callback = (DiffCallback) this;
        // Kinds that share a case (6 and 14, 7 and 11, 8 and 12, 13 and 17) use one helper on the
        // callback. Any kind not listed, including 18 and above, is treated as FilterItem rows
        // keyed by title. Objects.equals lets two null keys match.
        switch (callback.kind) {
            case 0: return Objects.equals(((PaletteEntry) oldItem).name, ((PaletteEntry) newItem).name);
            case 1: return ((KeyboardItem) oldItem).wordIdx == ((KeyboardItem) newItem).wordIdx;
            case 2: return Objects.equals(((ShareItem) oldItem).target, ((ShareItem) newItem).target);
            case 3: return ((CardItem2) oldItem).cardResId == ((CardItem2) newItem).cardResId;
            case 4: return ((ModeOption) oldItem).level == ((ModeOption) newItem).level;
            case 5: return ((CardItem) oldItem).day == ((CardItem) newItem).day;
            case 6: case 14: return callback.sameWork((Work) oldItem, (Work) newItem);
            case 7: case 11: return callback.sameGroup((Group) oldItem, (Group) newItem);
            case 8: case 12: return callback.samePicture((Picture) oldItem, (Picture) newItem);
            case 9: return ((GalleryItem) oldItem).id == ((GalleryItem) newItem).id;
            case 10: return ((ColorItem) oldItem).id == ((ColorItem) newItem).id;
            case 13: case 17: return callback.sameEntry((FilePaths) oldItem, (FilePaths) newItem);
            case 15: return Objects.equals(((PurchaseItem) oldItem).sku, ((PurchaseItem) newItem).sku);
            case 16: return ((Transaction) oldItem).getId() == ((Transaction) newItem).getId();
            default: return Objects.equals(((FilterItem) oldItem).title, ((FilterItem) newItem).title);
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        DiffCallback callback = (DiffCallback) this;
        // For kind 1, two KeyboardItems with the same wordIdx but a changed isSelected are the
        // same item with different contents. DiffUtil then rebinds that row instead of removing
        // and inserting it.
        switch (callback.kind) {
            case 1: {
                KeyboardItem a = (KeyboardItem) oldItem;
                KeyboardItem b = (KeyboardItem) newItem;
                return a.wordIdx == b.wordIdx && a.isSelected == b.isSelected && a.isFinished == b.isFinished
                        && a.isProtected == b.isProtected && a.isPainting == b.isPainting;
            }
            case 7: case 11: return callback.groupContentsEqual((Group) oldItem, (Group) newItem);
            case 8: case 12: return callback.pictureContentsEqual((Picture) oldItem, (Picture) newItem);
            // Every other kind relies on the row type's own equals.
            default: return Objects.equals(oldItem, newItem);
        }
    }
}
