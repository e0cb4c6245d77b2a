// Compile-only stand-in for a FirebaseUI sign-in internal that R8 merged into app.export.AuthFailureHandler (its last case, reached only by library code).
package authsignin;

import com.google.android.gms.tasks.OnFailureListener;

import authresult.Outcome;

/** Hands a failed provider lookup to the sign-in step as its outcome. */
public final class SignInFailureListener implements OnFailureListener {
    private final SignInPresenter presenter;

    public SignInFailureListener(SignInPresenter presenter, int kind) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Exception e) {
        presenter.setResult(Outcome.failure(e));
    }
}
