// Compile-only stand-in for a FirebaseUI Auth internal under its R8 name (a library case of app.share.ShareFailureHandler).
package a9;

/** A sign-in step's view model; g sets its result. */
public class e_2 extends viewmodels.ResultViewModel {
}
