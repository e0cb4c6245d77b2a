/*
 * Binds a list of PaletteEntry items to full-size PickerView pages. onCreateViewHolder inflates
 * one picker per page. onBindViewHolder fills that picker with the entry's colors and wires a
 * change listener, a click handler and a context-menu listener, each holding this adapter, so menu
 * choices reach clickListener.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.dradenex.coloring.colorpicker.PickerView;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.editor.ColoringViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPagerAdapter extends ListAdapter {
    /**
     * Set from outside this class. MenuClickListener reads it when a menu item is chosen and does
     * nothing while it is null.
     */
    public app.callback.HistoryListener clickListener;
    public final ColoringViewModel viewModel;

    public ColorPagerAdapter(ColoringViewModel viewModel) {
        super(new DiffCallback(0));
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SwatchViewHolder swatchViewHolder = (SwatchViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(swatchViewHolder, "holder");
        PaletteEntry paletteEntry = (PaletteEntry) getItem(i);
        Intrinsics.checkNotNull(paletteEntry);
        int i2 = PickerView.DEFAULT_CHECKED;
        PickerView pickerView = swatchViewHolder.pickerView;
        pickerView.bindColors(paletteEntry, true);
        pickerView.setPickerChangedListener(new PickerChangeListener(this, swatchViewHolder));
        // The click handler captures the bind-time position i, while menu items look up
        // getBindingAdapterPosition only when clicked.
        pickerView.setOnClickListener(new ClickHandler2(i, 1, this));
        pickerView.setOnCreateContextMenuListener(new ContextMenuListener(paletteEntry, this, swatchViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is inflated with no parent, so its XML layout params are dropped; the next line
        // sets MATCH_PARENT (-1) in both directions instead.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_view, null, false);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        SwatchViewHolder swatchViewHolder = new SwatchViewHolder(inflate);
        swatchViewHolder.pickerView = (PickerView) inflate;
        return swatchViewHolder;
    }
}
