// Compile-only stand-in for FirebaseUI's SmartLockHandler under its R8 name (a library case of TaskCompleteListener).
package d9;

import com.firebase.ui.auth.IdpResponse;

/** Saves a signed-in credential; j is the sign-in response it reports on success. */
public class a_2 {
    public IdpResponse j;
    public Object result;

    /** setResult: a p8.h_2 resource. */
    public void g(Object resource) {
        result = resource;
    }
}
