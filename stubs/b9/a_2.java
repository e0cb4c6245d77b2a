// Compile-only stand-in for a FirebaseUI sign-in request holder under its R8 name (MultiTypeDispatcher, never constructed).
package b9;

import com.google.firebase.auth.AuthCredential;

/** The credential to link after sign-in. */
public class a_2 {
    public AuthCredential j;
}
