/*
 * LiveData observer whose kind picks the handling. Kind 0 passes each Integer to
 * PickerView.onBaseColorChanged with the target view. Any other kind clears the SearchFragment's
 * search text whenever the SearchState status is 2.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import app.model.SearchState;
import app.search.SearchFragment;

import com.dradenex.coloring.colorpicker.PickerView;

public final class ObserverCallback implements Observer {
    public final int kind;
    public final Object target;

    public ObserverCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                PickerView.onBaseColorChanged((PickerView) target, (Integer) value);
                return;
            default:
                SearchFragment fragment = (SearchFragment) target;
                SearchState state = (SearchState) value;
                // Other status values leave the text as typed.
                if (state.status == 2) {
                    fragment.searchText.setText("");
                }
                return;
        }

    }
}
