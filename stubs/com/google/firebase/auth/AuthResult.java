// Stand-in for Firebase Auth AuthResult (not served here).
package com.google.firebase.auth;

/** The outcome of a sign-in: the signed-in user. */
public interface AuthResult {
    FirebaseUser getUser();
}
