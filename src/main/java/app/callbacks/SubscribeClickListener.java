/*
 * Opens SubscribeActivity from the clicked view's context for every variant except 2 and 3, which
 * do nothing. Variants 0, 1, 4, 5 and any other value all run the same launch, so the variant only
 * decides whether a click has any effect.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.dradenex.coloring.crossstitch.HomeActivity;
import com.dradenex.coloring.crossstitch.ui.purchase.SubscribeActivity;
import com.dradenex.coloring.crossstitch.ui.settings.SettingsFragment;
import com.dradenex.coloring.export.FilterActivity;
import androidx.core.content.ContextCompat;

public final class SubscribeClickListener implements View.OnClickListener {
    public final int variant;

    public SubscribeClickListener(int i) {
        this.variant = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                int i = HomeActivity.NO_FLAGS;
                // The null options bundle starts the activity with default launch options.
                ContextCompat.startActivity(view.getContext(), new Intent(view.getContext(), SubscribeActivity.class), null);
                return;
            case 1:
                int i2 = HomeActivity.NO_FLAGS;
                ContextCompat.startActivity(view.getContext(), new Intent(view.getContext(), SubscribeActivity.class), null);
                return;
            case 2:
            // A click with variant 2 or 3 leaves the switch and returns without starting anything.
            case 3:
                break;
            case 4:
                int i3 = SettingsFragment.defaultMode;
                ContextCompat.startActivity(view.getContext(), new Intent(view.getContext(), SubscribeActivity.class), null);
                return;
            case 5:
                int i4 = SettingsFragment.defaultMode;
                ContextCompat.startActivity(view.getContext(), new Intent(view.getContext(), SubscribeActivity.class), null);
                return;
            // Negative variants also reach this branch and open the subscription screen.
            default:
                int i5 = FilterActivity.initialFlags;
                ContextCompat.startActivity(view.getContext(), new Intent(view.getContext(), SubscribeActivity.class), null);
                return;
        }
    }
}
