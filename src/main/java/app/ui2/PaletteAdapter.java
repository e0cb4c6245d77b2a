/*
 * RecyclerView list adapter that shows each palette entry in a PickerView. onCreateViewHolder
 * inflates the item layout and caches its picker view. onBindViewHolder binds the entry's colors
 * and attaches a kind-2 ClickHandler2, which reads the palettes field when clicked.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.dradenex.coloring.colorpicker.PickerView;
import com.dradenex.coloring.crossstitch.R;

import kotlin.jvm.internal.Intrinsics;

public final class PaletteAdapter extends ListAdapter {
    /**
     * While null, clicks on palettes are ignored by the handler.
     */
    public PageInfo palettes;


    public PaletteAdapter(DiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        PickerViewHolder pickerViewHolder = (PickerViewHolder) holder;
        Intrinsics.checkNotNullParameter(pickerViewHolder, "holder");
        PaletteEntry paletteEntry = (PaletteEntry) this.getItem(pos);
        Intrinsics.checkNotNull(paletteEntry);
        pickerViewHolder.pickerView.bindColors(paletteEntry, false);
        // The position is fixed at bind time; each rebind installs a fresh listener.
        pickerViewHolder.pickerView.setOnClickListener(
                new ClickHandler2(pos, 2, this));
    }

    @Override
    public final PickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated without a parent, so layout params are set explicitly: -1 and -2 give
        // MATCH_PARENT width and WRAP_CONTENT height.
        View view = inflater.inflate(R.layout.palette_select_item, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        PickerViewHolder holder = new PickerViewHolder(view);
        View pickerView = view.findViewById(R.id.picker);
        Intrinsics.checkNotNullExpressionValue(pickerView, "findViewById(...)");
        holder.pickerView = (PickerView) pickerView;
        return holder;
    }
}
