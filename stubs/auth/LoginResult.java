// Compile-only stand-in for FirebaseUI's sign-in result under another name (library case).
package auth;

/** The outcome of a sign-in flow: the provider response and the activity result code. */
public class LoginResult {
    public Object response;
    public Integer resultCode;
}
