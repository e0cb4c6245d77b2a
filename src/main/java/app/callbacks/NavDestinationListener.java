/*
 * Keeps the home screen chrome in step with navigation. On each destination change, it shows the
 * tab layout only on the my-work destination. It shows the bottom navigation bar only on the home,
 * my-work and settings destinations, and hides each of them elsewhere.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import com.dradenex.coloring.crossstitch.HomeActivity;
import com.dradenex.coloring.crossstitch.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavController.OnDestinationChangedListener;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;

public final class NavDestinationListener implements OnDestinationChangedListener {
    public final TabLayout tabLayout;
    public final HomeActivity homeActivity;

    public NavDestinationListener(TabLayout tabLayout, HomeActivity homeActivity) {
        this.tabLayout = tabLayout;
        this.homeActivity = homeActivity;
    }

    @Override // navigation.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        int i = HomeActivity.NO_FLAGS;
        HomeActivity homeActivity = this.homeActivity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        // GONE rather than INVISIBLE gives the tab layout's space back to the content on other
        // destinations.
        if (navDestination.getId() == R.id.nav_mywork) {
            this.tabLayout.setVisibility(View.VISIBLE);
        } else {
            this.tabLayout.setVisibility(View.GONE);
        }
        int i2 = navDestination.getId();
        // For example, moving to nav_mywork leaves both the tabs and the bottom bar visible, while
        // any destination outside these three hides both.
        if (i2 == R.id.nav_home || i2 == R.id.nav_mywork || i2 == R.id.nav_setting) {
            // The bar is looked up on every change; if the layout has no nav_view, visibility is
            // left alone.
            BottomNavigationView bottomNavigationView = (BottomNavigationView) homeActivity.findViewById(R.id.nav_view);
            if (bottomNavigationView != null) {
                bottomNavigationView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        BottomNavigationView bottomNavigationView2 = (BottomNavigationView) homeActivity.findViewById(R.id.nav_view);
        if (bottomNavigationView2 != null) {
            bottomNavigationView2.setVisibility(View.GONE);
        }
    }
}
