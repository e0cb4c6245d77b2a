/*
 * Holder whose pickerView is assigned by ColorPagerAdapter.onCreateViewHolder right after
 * construction.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.colorpicker.PickerView;

public final class SwatchViewHolder extends RecyclerView.ViewHolder {
    public PickerView pickerView;

    public SwatchViewHolder(View v) {
        super(v);
    }
}
