/*
 * Holder for one picker row; pickerView starts null and must be assigned after construction.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.colorpicker.PickerView;

public final class PickerViewHolder extends RecyclerView.ViewHolder {
    public PickerView pickerView;

    public PickerViewHolder(View view) {
        super(view);
    }
}
