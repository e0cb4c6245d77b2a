// Stand-in for Firebase Auth SignInMethodQueryResult (not served here).
package com.google.firebase.auth;

import java.util.List;

/** The sign-in methods known for an email. */
public interface SignInMethodQueryResult {
    List<String> getSignInMethods();
}
