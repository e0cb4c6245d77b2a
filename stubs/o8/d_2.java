// Stand-in for FirebaseUI Auth's SignInIntentBuilder under its R8 name (not served here).
package o8;

import android.content.Intent;

import com.firebase.ui.auth.AuthUI;

import java.util.ArrayList;
import java.util.List;

/** The sign-in flow's options as fields (logo, terms and privacy URLs, always show the method screen). */
public final class d_2 {
    private final AuthUI.SignInIntentBuilder builder;
    public int b;
    public String d;
    public String e;
    public boolean f;

    public d_2(e_2 holder) {
        builder = holder.ui.createSignInIntentBuilder();
    }

    /** setAvailableProviders. */
    public void b(List<c_2> providers) {
        List<AuthUI.IdpConfig> configs = new ArrayList<>();
        for (c_2 provider : providers) {
            configs.add(provider.config);
        }
        builder.setAvailableProviders(configs);
    }

    /** enableAnonymousUsersAutoUpgrade. */
    public void c() {
        builder.enableAnonymousUsersAutoUpgrade();
    }

    /** build. */
    public Intent a() {
        return builder.setLogo(b).setTosAndPrivacyPolicyUrls(d, e).setAlwaysShowSignInMethodScreen(f).build();
    }
}
