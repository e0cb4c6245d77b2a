/*
 * One click listener class whose behaviour is picked by an action code given at construction. Code
 * 0 starts a FirebaseUI sign-in that offers only anonymous login, 1 opens the bean purchase
 * dialog, and any other value opens the transaction dialog. Dialogs are shown on the hosting
 * activity's support fragment manager, so the fragment must be attached when the click arrives.
 */
package app.settings;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.settings.SettingsFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.subscribe.PurchaseBeansDialogFragment;
import app.subscribe.TransactionDialogFragment;

import kotlin.collections.CollectionsKt;

import com.firebase.ui.auth.AuthUI;

import java.util.ArrayList;

import user.UserLiveEvent;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0: {
                // When a user is already signed in, a login click does nothing.
                if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                    // Anonymous sign-in is the only provider; enableAnonymousUsersAutoUpgrade
                    // below lets that anonymous account later be linked to a real one instead of
                    // replaced.
                    ArrayList providers = CollectionsKt.arrayListOf(new AuthUI.IdpConfig[]{new AuthUI.IdpConfig.AnonymousBuilder().build()});
                    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                    if (currentUser == null) {
                        AuthUI authUI = AuthUI.getInstance(FirebaseApp.getInstance());
                        AuthUI.SignInIntentBuilder builder = authUI.createSignInIntentBuilder();
                        // Smart Lock is turned off, and the method screen is always shown even
                        // though there is a single provider.
                        builder.setIsSmartLockEnabled(false);
                        builder.setAvailableProviders(providers);
                        builder.enableAnonymousUsersAutoUpgrade();
                        builder.setLogo(R.drawable.logo);
                        builder.setTosAndPrivacyPolicyUrls("https://legal-pages.example/cscb-tc.html", "https://legal-pages.example/cscb-pp.html");
                        builder.setAlwaysShowSignInMethodScreen(true);
                        Intent intent = builder.build();
                        // The sign-in intent goes through the fragment's result launcher, so the
                        // outcome arrives later as an activity result rather than as a return
                        // value here.
                        settingsFragment.getResultLauncher().launch(intent);
                    } else {
                        KnittingApp.userId = currentUser.getUid();
                        settingsFragment.getViewModel().selectedPicture.setValue(new UserLiveEvent(currentUser));
                        Toast.makeText(settingsFragment.requireContext(), R.string.login_success_msg, 0).show();
                    }
                }
                return;
            }
            case 1:
                new PurchaseBeansDialogFragment(false).show(settingsFragment.requireActivity().getSupportFragmentManager(), "PurchaseBeansDialog");
                return;
            // Codes other than 0 and 1 all land here; for example, 2 opens the transaction dialog.
            default:
                new TransactionDialogFragment().show(settingsFragment.requireActivity().getSupportFragmentManager(), "PurchaseBeansDialog");
                return;
        }
    }

    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.fragment = settingsFragment;
    }
}
