// Stand-in for Firebase Auth's SignInMethodQueryResult (Firebase is not served here).
package com.google.firebase.auth;

import java.util.List;

/** The sign-in methods of an email address. */
public interface SignInMethodQueryResult {
    List<String> getSignInMethods();
}
