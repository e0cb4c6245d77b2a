/*
 * Listens to navigation changes for a SettingsFragment and backs straight out whenever the new
 * destination is the settings entry, so that destination is never left showing; every change is
 * also logged.
 */
package app.settings;

import android.os.Bundle;
import android.util.Log;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.settings.SettingsFragment;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final SettingsFragment fragment;

    public DestinationChangedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination stateHolder, Bundle bundle) {
        SettingsFragment settingsFragment = this.fragment;
        Log.d("Knitting", "====onDestinationChangedListener===============");
        // Only nav_setting triggers the step back, and navigateUp uses the controller found from
        // the fragment rather than the navController argument.
        if (stateHolder.getId() == R.id.nav_setting) {
            NavHostFragment.findNavController(settingsFragment).navigateUp();
        }
    }
}
