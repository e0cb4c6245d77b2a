// Compile-only stand-in for a FirebaseUI Auth screen (not served here); reached only by dead library code.
package com.firebase.ui.auth.ui.email;

import androidx.fragment.app.Fragment;
import app.auth.BaseAuthActivity;

/** Only the member an R8-merged library class names. */
public class EmailActivity extends BaseAuthActivity {
    public void switchFragment(Fragment fragment, String tag, boolean withTransition, boolean addToBackStack) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
