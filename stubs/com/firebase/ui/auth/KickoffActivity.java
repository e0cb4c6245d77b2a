// Stand-in for FirebaseUI Auth's sign-in flow (KickoffActivity; not served here).
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import app.auth.BaseAuthActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import java.util.List;

/**
 * The sign-in flow: signs in a local user through the first provider offered (upgrading a
 * signed-in anonymous user when asked) and finishes with RESULT_OK and the IdpResponse, or
 * with RESULT_CANCELED and the error.
 */
public class KickoffActivity extends BaseAuthActivity {
    static final String EXTRA_PROVIDERS = "extra_providers";
    static final String EXTRA_UPGRADE_ANONYMOUS = "extra_upgrade_anonymous";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        List<AuthUI.IdpConfig> providers = (List<AuthUI.IdpConfig>) getIntent().getSerializableExtra(EXTRA_PROVIDERS);
        // Takes the first provider without asking; FirebaseUI lets the user choose when several
        // are offered.
        String provider = providers == null || providers.isEmpty() ? "anonymous" : providers.get(0).providerId;
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser current = auth.getCurrentUser();
        Task<AuthResult> signIn;
        if (current != null && getIntent().getBooleanExtra(EXTRA_UPGRADE_ANONYMOUS, false)) {
            signIn = current.linkWithCredential(new AuthCredential(provider));
        } else {
            signIn = auth.signInWithCredential(new AuthCredential(provider));
        }
        signIn.addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                finishWithResult(new IdpResponse(provider, null).toIntent(), Activity.RESULT_OK);
            } else {
                finishWithResult(new IdpResponse(provider, new FirebaseUiException(task.getException())).toIntent(),
                        Activity.RESULT_CANCELED);
            }
        });
    }

    /** Finishes with data and resultCode (the R8 name library code calls). */
    public void r(android.content.Intent data, int resultCode) {
        finishWithResult(data, resultCode);
    }
}
