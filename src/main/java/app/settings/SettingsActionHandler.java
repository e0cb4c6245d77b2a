/*
 * Handles two kinds of events for a SettingsFragment. Taps on navigation drawer items become
 * navigate calls on the fragment's NavController. Login results, on success, publish the signed-in
 * Firebase user to the fragment's view model, show a toast and log a login analytics event. Both
 * paths read the fragment from the single field set at construction.
 */
package app.settings;

import util.NameGenerator;

import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.settings.SettingsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;

import auth.LoginResponse;

import user.UserLiveEvent;

import results.LoginResultListener;

public final class SettingsActionHandler implements NavigationView.OnNavigationItemSelectedListener, LoginResultListener {
    public final SettingsFragment fragment;

    public SettingsActionHandler(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        SettingsFragment settingsFragment = this.fragment;
        // Each handled item id is also used as the navigation target id, so these menu ids must
        // match destination or action ids in the nav graph; unknown ids do nothing.
        switch (menuItem.getItemId()) {
            case R.id.nav_action_invite:
                NavHostFragment.findNavController(settingsFragment).navigate(R.id.nav_action_invite, null, null);
                break;
            case R.id.nav_action_rate:
                NavHostFragment.findNavController(settingsFragment).navigate(R.id.nav_action_rate, null, null);
                break;
            case R.id.nav_explore:
                NavHostFragment.findNavController(settingsFragment).navigate(R.id.nav_explore, null, null);
                break;
            case R.id.nav_gallery:
                NavHostFragment.findNavController(settingsFragment).navigate(R.id.nav_gallery, null, null);
                break;
            case R.id.nav_local_picture:
                NavHostFragment.findNavController(settingsFragment).navigate(R.id.nav_local_picture, null, null);
                break;
            case R.id.nav_own_album:
                NavHostFragment.findNavController(settingsFragment).navigate(R.id.nav_own_album, null, null);
                break;
            default:
                break;
        }
        // Returning false tells NavigationView not to mark the tapped item as selected, for every
        // item, handled or not.
        return false;
    }

    @Override
    public final void onLoginResult(Object result) {
        // The result must be a LoginResponse; any other type throws ClassCastException here.
        LoginResponse loginResponse = (LoginResponse) result;
        SettingsFragment settingsFragment = this.fragment;
        String response = String.valueOf(loginResponse.response);
        Integer resultCode = loginResponse.resultCode;
        Log.d("main", "login response----------------" + response + "  " + resultCode + " ");
        // -1 is Activity.RESULT_OK
        if (resultCode != null && resultCode.intValue() == -1) {
            // A null or non-OK result code skips everything below, including analytics. Even after
            // an OK result the current user may be null, in which case only the analytics event is
            // logged.
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            if (currentUser != null) {
                KnittingApp.userId = currentUser.getUid();
                // The user is pushed twice: setValue updates selectedPicture at once, and
                // postEvent hands the same user to the view model's own event path.
                settingsFragment.getViewModel().selectedPicture.setValue(new UserLiveEvent(currentUser));
                settingsFragment.getViewModel().postEvent(new UserLiveEvent(currentUser));
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(settingsFragment.requireContext(), R.string.login_success_msg, 0).show();
                String uid = currentUser.getUid();
                String displayName = currentUser.getDisplayName();
                Uri photoUrl = currentUser.getPhotoUrl();
                Log.d("Knitting", NameGenerator.concat("----------------", uid, "  ", displayName, "  ").append(photoUrl).toString());
            }
            FirebaseAnalytics firebaseAnalytics = settingsFragment.analytics;
            firebaseAnalytics.logEvent("login", null);
        }
    }
}
