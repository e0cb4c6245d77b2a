// Compile-only stand-in for a FirebaseUI sign-in request holder under its R8 name (MultiTypeDispatcher, never constructed;
// a library case of app.share.ShareFailureHandler sets its result through g).
package b9;

import com.google.firebase.auth.AuthCredential;

/** The credential to link after sign-in; g sets the step's result (a p8.h_2 resource). */
public class a_2 {
    public AuthCredential j;
    public Object result;

    public void g(Object resource) {
        result = resource;
    }
}
