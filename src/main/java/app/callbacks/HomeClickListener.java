/*
 * Routes home screen clicks to one of four actions on the same HomeActivity, chosen by the variant
 * given at construction: navigating up, starting sign-in, opening the bean purchase dialog, or
 * opening the transaction dialog.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import app.subscribe.PurchaseBeansDialogFragment;
import app.subscribe.TransactionDialogFragment;
import com.dradenex.coloring.crossstitch.HomeActivity;
import com.google.firebase.auth.FirebaseAuth;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int variant;

    public HomeClickListener(HomeActivity homeActivity, int i) {
        this.variant = i;
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = HomeActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                NavController navController = homeActivity.navController;
                // navController is a late-initialized property; a click before it is set throws an
                // uninitialized-property exception instead of navigating.
                if (navController != null) {
                    navController.navigateUp();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
            case 1:
                int i3 = HomeActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Sign-in starts only when Firebase has no current user; a click while signed in
                // does nothing.
                if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                    homeActivity.signIn();
                    return;
                }
                return;
            case 2:
                int i4 = HomeActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                PurchaseBeansDialogFragment purchaseBeansDialogFragment = new PurchaseBeansDialogFragment(false);
                Bundle bundle = new Bundle();
                // The dialog receives false both through its constructor and as the NotEnoughBeans
                // argument.
                bundle.putBoolean("NotEnoughBeans", false);
                purchaseBeansDialogFragment.setArguments(bundle);
                purchaseBeansDialogFragment.show(homeActivity.getSupportFragmentManager(), "PurchaseBeansDialog");
                return;
            default:
                int i5 = HomeActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Every variant above 2, and any negative one, shows the transaction dialog, using
                // the same fragment tag as the purchase dialog.
                new TransactionDialogFragment().show(homeActivity.getSupportFragmentManager(), "PurchaseBeansDialog");
                return;
        }
    }
}
