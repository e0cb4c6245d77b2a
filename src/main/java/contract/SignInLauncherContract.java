package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.firebase.ui.auth.IdpResponse;

import auth.LoginResponse;

/** Starts FirebaseUI's sign-in flow with the intent the caller built and reads its result as a LoginResponse. */
public final class SignInLauncherContract extends ActivityResultContract<Intent, Object> {
    public final int kind;

    public SignInLauncherContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        // The caller's intent is launched unchanged.
        return input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // The result code is kept beside the response, since a cancelled sign-in may return no
        // intent.
        return new LoginResponse(IdpResponse.fromResultIntent(intent), resultCode);
    }
}
