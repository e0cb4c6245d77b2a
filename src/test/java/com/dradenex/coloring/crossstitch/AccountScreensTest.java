/*
 * Drives HomeActivity end to end. One test opens settings and checks the guest name and a balance
 * of 200. It then runs the sign-in flow through KickoffActivity and hands its result back, after
 * which it checks the uid, the greeting, a balance of 400 and two transactions. The other test
 * opens the beans store and the plan screen from the drawer header. VIP must stay off after an
 * unpaid yearly purchase and turn on only after a completed monthly one, surviving a pause and
 * resume.
 */
package com.dradenex.coloring.crossstitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dradenex.coloring.crossstitch.HostStartup.settle;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.dradenex.coloring.crossstitch.model.Transaction;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.dradenex.coloring.crossstitch.ui.purchase.SubscribeActivity;
import com.firebase.ui.auth.KickoffActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.billing.BillingRepository;

/** From the start: the settings header signs in and shows the balance and the transactions; the drawer opens the stores; VIP follows a completed plan only. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @After
    public void close() {
        HostStartup.closeDatabase();
        // BillingRepository.instance is process-wide; clearing it keeps this test's billing state
        // and purchase flows out of the next test.
        BillingRepository.instance = null;
        KnittingApp.isVip = false;
    }

    private static ActivityController<HomeActivity> home() {
        // Resets the statics before the activity is built, so nothing from an earlier test leaks
        // into Home.
        HostStartup.workManager();
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    private static String text(View header, int id) {
        return ((TextView) header.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsHeaderSignsInAndShowsTheBalance() {
        HomeActivity home = home().get();
        home.navController.navigate(R.id.nav_setting);
        // done never holds, so this always waits the full 10 s of real time, moving the looper 100
        // ms per round so navigation and the screen's loads finish.
        settle(10000, 100, () -> false);
        // The settings screen is the primary navigation fragment inside the nav host fragment.
        Fragment settings = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_home)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        View header = ((NavigationView) settings.getView().findViewById(R.id.nav_view_settings)).getHeaderView(0);
        assertEquals(home.getString(R.string.guest), text(header, R.id.name));
        assertEquals("200", text(header, R.id.beans));

        header.findViewById(R.id.name_layout).performClick();
        // Sign-in starts for a result; the test builds the requested KickoffActivity itself and
        // delivers its result code and intent with receiveResult.
        ShadowActivity.IntentForResult signIn = shadowOf(home).getNextStartedActivityForResult();
        KickoffActivity flow = Robolectric.buildActivity(KickoffActivity.class, signIn.intent).setup().get();
        // Waits at most 500 ms for the sign-in flow to finish itself before its result is read.
        settle(500, 100, flow::isFinishing);
        shadowOf(home).receiveResult(signIn.intent, shadowOf(flow).getResultCode(), shadowOf(flow).getResultIntent());
        // The balance moves from 200 to 400 once the sign-in is handled, so waiting on it orders
        // the checks below after that.
        settle(10000, 100, () -> "400".equals(text(header, R.id.beans)));

        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // After sign-in, the Firebase uid is expected in the process-wide KnittingApp.userId.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), KnittingApp.userId);
        // an anonymous user has no name: still the guest name, now greeted; the login reward is in the balance
        assertEquals(home.getString(R.string.have_a_good_day), text(header, R.id.hello));
        assertEquals("400", text(header, R.id.beans));

        // the transactions, newest first: the login reward (type 2), then the starting beans (type 10)
        header.findViewById(R.id.detailBtn).performClick();
        // No condition is given, so the transaction dialog gets a fixed 3 s to load its list.
        settle(3000, 100, () -> false);
        DialogFragment list = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("PurchaseBeansDialog");
        // The rows are read from the ListAdapter's current list, which holds Transaction items.
        List<?> rows = ((ListAdapter<?, ?>) ((RecyclerView) list.getDialog().findViewById(R.id.recycler_view)).getAdapter()).getCurrentList();
        assertEquals(2, rows.size());
        assertEquals(2, ((Transaction) rows.get(0)).getType());
        assertEquals(10, ((Transaction) rows.get(1)).getType());
    }

    @Test
    public void storeAndPlansOpenFromTheDrawerAndVipFollowsACompletedPlanOnly() {
        ActivityController<HomeActivity> started = home();
        HomeActivity home = started.get();
        View header = ((NavigationView) home.findViewById(R.id.left_nav_view)).getHeaderView(0);
        // Waits until the billing source has posted a purchase status, so the store and VIP checks
        // run after that.
        settle(10000, 100, () -> home.getViewModel().billRepository.billingSource.purchaseStatus.getValue() != null);
        header.findViewById(R.id.beans).performClick();
        settle(1000, 100, () -> false);
        // The store opened from the balance shares the PurchaseBeansDialog tag with the
        // transaction list, so the earlier dialog must be gone before this lookup.
        DialogFragment beansStore = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("PurchaseBeansDialog");
        RecyclerView packs = beansStore.getDialog().findViewById(R.id.recycler_view);
        assertEquals(5, packs.getAdapter().getItemCount());
        beansStore.dismiss();
        assertFalse(KnittingApp.isVip);
        assertEquals(View.VISIBLE, header.findViewById(R.id.upgrade).getVisibility());

        header.findViewById(R.id.upgrade).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), opened.getComponent().getClassName());
        // The plan screen is built from the intent Home started, since Robolectric does not launch
        // it.
        SubscribeActivity store = Robolectric.buildActivity(SubscribeActivity.class, opened).setup().get();
        // Prices arrive asynchronously, and the wait ends once the monthly price has text.
        settle(5000, 100, () -> ((TextView) store.findViewById(R.id.monthly_price)).length() > 0);
        assertTrue(((TextView) store.findViewById(R.id.monthly_price)).length() > 0);
        assertTrue(((TextView) store.findViewById(R.id.yearly_price)).length() > 0);
        assertFalse(KnittingApp.isVip);
        // the store's flow ends unpaid: nothing is granted
        store.findViewById(R.id.yearly).performClick();
        settle(1000, 100, () -> false);
        assertFalse(KnittingApp.isVip);
        assertEquals(View.VISIBLE, header.findViewById(R.id.upgrade).getVisibility());

        // Completes a monthly purchase through BillingClient; VIP must follow from the purchase
        // update alone, with no further click.
        BillingClient.completePurchaseForTest("monthly");
        // Waits on the persisted VIP preference, and the static flag is checked next, so both must
        // turn true.
        settle(5000, 100, () -> home.getSharedPreferences("cross_stitch", 0).getBoolean("VIP", false));
        assertTrue(KnittingApp.isVip);
        assertEquals(home.getString(R.string.monthly_sub), text(header, R.id.sku_name));
        assertTrue(home.getSharedPreferences("cross_stitch", 0).getBoolean("VIP", false));
        // the plan screen said so; the owned plan's button no longer buys
        assertTrue(ShadowToast.showedToast(home.getString(R.string.subscription_sucessful)));
        // Waits until the monthly purchase flow holds 1 before pressing subscribe, so that the
        // press finds the plan owned.
        settle(3000, 100, () -> Integer.valueOf(1).equals(BillingRepository.instance.purchaseFlows.get("monthly").getValue()));
        store.findViewById(R.id.subscribe_button).performClick();
        assertEquals(home.getString(R.string.already_owned), ShadowToast.getTextOfLatestToast());
        // back on Home the VIP stays VIP
        started.pause().resume();
        settle(1000, 100, () -> false);
        assertTrue(KnittingApp.isVip);
    }
}
