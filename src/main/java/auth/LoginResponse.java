package auth;

import com.firebase.ui.auth.IdpResponse;

/** What the sign-in flow handed back: the activity result code and FirebaseUI's response (null when the user left). */
public final class LoginResponse {
    public final IdpResponse response;
    public final Integer resultCode;

    public LoginResponse(IdpResponse response, Integer resultCode) {
        this.response = response;
        this.resultCode = resultCode;
    }
}
