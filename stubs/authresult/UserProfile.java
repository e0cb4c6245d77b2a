// Compile-only stand-in for a FirebaseUI sign-in internal that R8 merged into app.sync3.TaskCompleteListener (its cases 1 and 2, reached only by library code).
package authresult;

import android.net.Uri;

/** A signed-in user's profile. */
public final class UserProfile {
    public final String providerId;
    public final String email;
    public final String phone;
    public final String name;
    public final Uri photo;

    public UserProfile(String providerId, String email, String phone, String name, Uri photo) {
        this.providerId = providerId;
        this.email = email;
        this.phone = phone;
        this.name = name;
        this.photo = photo;
    }
}
