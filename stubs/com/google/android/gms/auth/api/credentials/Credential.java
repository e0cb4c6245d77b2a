// Compile-only stand-in for Play services' saved Credential (gone from play-services-auth 21), read only by the
// FirebaseUI sign-in case that R8 merged into app.sync3.TaskCompleteListener.
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;

/** A saved sign-in credential: b the id, c the profile picture. */
public final class Credential {
    public String b;
    public Uri c;
}
