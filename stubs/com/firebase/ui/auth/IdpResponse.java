// Stand-in for FirebaseUI Auth IdpResponse (not served here).
package com.firebase.ui.auth;

import android.content.Intent;
import java.io.Serializable;

/** What the sign-in flow returns: the provider used, or the error that ended it. */
public class IdpResponse implements Serializable {
    private static final String EXTRA = "extra_idp_response";
    private final String providerType;
    private final FirebaseUiException error;

    IdpResponse(String providerType, FirebaseUiException error) {
        this.providerType = providerType;
        this.error = error;
    }

    /** The response in a result intent, or null when the user left the flow. */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        return resultIntent == null ? null : (IdpResponse) resultIntent.getSerializableExtra(EXTRA);
    }

    public FirebaseUiException getError() {
        return error;
    }

    Intent toIntent() {
        return new Intent().putExtra(EXTRA, this);
    }
}
