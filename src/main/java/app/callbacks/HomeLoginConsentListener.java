/*
 * Serves HomeActivity both as the receiver of a login result and as the success callback for a
 * consent information update. On a login result code of -1, it stores the signed-in Firebase
 * user's uid on the application class and pushes the user into the view model twice. It then shows
 * a success toast, logs the user's details and reports a login analytics event. On a consent
 * update, it asks the user messaging platform to show the consent form if required; dismissing
 * that form leads to ads being loaded through ConsentFormDismissListener.
 */
package app.callbacks;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.dradenex.coloring.crossstitch.HomeActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import user.UserLiveEvent;
import auth.LoginResponse;
import results.LoginResultListener;
import kotlin.jvm.internal.Intrinsics;
import util.NameGenerator;

public final class HomeLoginConsentListener implements LoginResultListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final HomeActivity activity;

    public HomeLoginConsentListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // results.LoginResultListener
    public final void onLoginResult(Object obj) {
        LoginResponse loginResponse = (LoginResponse) obj;
        int i = HomeActivity.NO_FLAGS;
        HomeActivity homeActivity = this.activity;

        Intrinsics.checkNotNullParameter(homeActivity, "this$0");

        // A null response fails here with a NullPointerException rather than being ignored.
        Intrinsics.checkNotNull(loginResponse);
        String obj2 = String.valueOf(loginResponse.response);
        Integer num = loginResponse.resultCode;
        Log.d("main", "login response----------------" + obj2 + "  " + num + " ");
        // -1 is Activity.RESULT_OK; any other code, or a null one, skips every step below,
        // including the analytics event.
        if (num != null && num.intValue() == -1) {
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            // If the result is OK but no user is signed in, the user-specific steps are skipped
            // but the login event is still logged.
            if (currentUser != null) {
                KnittingApp knittingApp = KnittingApp.instance;
                KnittingApp.userId = currentUser.getUid();
                homeActivity.getViewModel().selectedPicture.setValue(new UserLiveEvent(currentUser));
                homeActivity.getViewModel().postEvent(new UserLiveEvent(currentUser));
                Toast.makeText(homeActivity, R.string.login_success_msg, 0).show();
                String uid = currentUser.getUid();
                String displayName = currentUser.getDisplayName();
                Uri photoUrl = currentUser.getPhotoUrl();
                Log.d("Knitting",
                        NameGenerator.concat("----------------", uid, "  ", displayName, "  ").append(photoUrl).toString());
            }
            FirebaseAnalytics firebaseAnalytics = homeActivity.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("login", null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        int i = HomeActivity.NO_FLAGS;
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(homeActivity, new ConsentFormDismissListener());
    }
}
