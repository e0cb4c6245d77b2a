// Compile-only stand-in for a FirebaseUI sign-in internal that R8 merged into app.sync3.TaskCompleteListener (its cases 1 and 2, reached only by library code).
package credentials;

/** The saved-credential sign-in step. */
public class CredentialSignInViewModel extends viewmodels.ResultViewModel {
}
