// Compile-only stand-in for a FirebaseUI Auth screen (not served here); reached only by dead library code.
package com.firebase.ui.auth.ui.email;

import app.auth.BaseAuthActivity;

/** Only the member an R8-merged library class names. */
public class EmailLinkCatcherActivity extends BaseAuthActivity {
    public static int n;
}
