package results;

import androidx.activity.result.ActivityResultCallback;

/** Receives the sign-in flow's result (a LoginResponse) as an activity result callback. */
public interface LoginResultListener extends ActivityResultCallback<Object> {
    void onLoginResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        // Every activity result is forwarded, so implementers write only onLoginResult.
        onLoginResult(result);
    }
}
