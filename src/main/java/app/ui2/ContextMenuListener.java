/*
 * Builds the long-press menu for one palette page, with New, Edit and Delete items that each
 * report back through a MenuClickListener.
 */
package app.ui2;

import android.view.ContextMenu;
import android.view.View;

import com.dradenex.coloring.crossstitch.R;

import kotlin.jvm.internal.Intrinsics;

public final class ContextMenuListener implements View.OnCreateContextMenuListener {
    public final ColorPagerAdapter adapter;
    public final SwatchViewHolder holder;
    public final PaletteEntry palette;

    public ContextMenuListener(PaletteEntry paletteEntry, ColorPagerAdapter colorPagerAdapter, SwatchViewHolder swatchViewHolder) {
        this.palette = paletteEntry;
        this.adapter = colorPagerAdapter;
        this.holder = swatchViewHolder;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        ColorPagerAdapter colorPagerAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(colorPagerAdapter, "this$0");
        SwatchViewHolder swatchViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(swatchViewHolder, "$holder");
        Intrinsics.checkNotNull(contextMenu);
        // The menu is cleared first so repeated long presses do not stack duplicate items. The
        // order values 1 to 3 place New, Edit and Delete from top to bottom.
        contextMenu.clear();
        contextMenu.add(0, R.id.newButton, 1, R.string.more_new).setOnMenuItemClickListener(new MenuClickListener(colorPagerAdapter, swatchViewHolder, 0));
        // Edit is enabled only for palettes whose name begins with "Custom". The action codes 0, 1
        // and 2 passed to MenuClickListener follow the item order.
        contextMenu.add(0, R.id.editButton, 2, R.string.edit).setEnabled(this.palette.name.startsWith("Custom")).setOnMenuItemClickListener(new MenuClickListener(colorPagerAdapter, swatchViewHolder, 1));
        contextMenu.add(0, R.id.deleteButton, 3, R.string.delete).setOnMenuItemClickListener(new MenuClickListener(colorPagerAdapter, swatchViewHolder, 2));
    }
}
