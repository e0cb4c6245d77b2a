// Compile-only stand-in for a FirebaseUI Auth view model under its R8 name (a library case of app.share.ShareFailureHandler).
package q8;

/** A sign-in step's view model; g sets its result (a p8.h_2 resource). */
public class e_2 {
    public Object result;

    public void g(Object resource) {
        result = resource;
    }
}
