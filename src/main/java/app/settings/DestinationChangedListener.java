package app.settings;

import android.os.Bundle;
import android.util.Log;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.settings.SettingsFragment;

import app.db.AppHelper;

import navigation.NavController;
import navigation.OnDestinationChangedListener;
import navigation.StateHolder;

/**
 * Listens for navigation changes on behalf of one settings fragment.
 */
public final class DestinationChangedListener implements OnDestinationChangedListener {
    public final SettingsFragment fragment;

    public DestinationChangedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDestinationChanged(NavController navController, StateHolder stateHolder, Bundle bundle) {
        SettingsFragment settingsFragment = this.fragment;
        Log.d("Knitting", "====onDestinationChangedListener===============");
        // Only arrival at the settings destination triggers the call; every other destination only
        // logs.
        if (stateHolder.id == R.id.nav_setting) {
            AppHelper.findNavController(settingsFragment).o();
        }
    }
}
