/*
 * Hosts the main screen. onCreate connects the toolbar, the drawer and the bottom navigation to
 * one NavController, binds the drawer header to the shared MainViewModel's live data, and starts a
 * consent update before it can initialize ads. The view model's selectedPicture carries the
 * signed-in user event: it is set at startup if Firebase already has a user, set again by signIn,
 * and observed by a handler that is given the drawer header. onResume uses
 * KnittingApp.worksChanged and two instance flags to show at most one prompt per resume, either
 * the rating dialog or the sign-in dialog.
 */
package com.dradenex.coloring.crossstitch

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import com.firebase.ui.auth.AuthUI
import app.callbacks.DialogButtonColorListener
import app.callbacks.HomeClickListener
import app.callbacks.HomeDialogClickListener
import app.callbacks.HomeLoginConsentListener
import app.callbacks.InjectingActivity
import app.callbacks.IntegerTextBinder
import app.callbacks.NavDestinationListener
import app.callbacks.SubscribeClickListener
import app.callbacks.ConstantSupplier
import app.observers.CallbackObserver
import app.session.ActionHandler
import account.UpgradeViewUpdater
import binding.BindingAdapters as LiveDataBridge
import user.UserLiveEvent
import app.ads.AdManager
import contract.SignInLauncherContract
import app.alert.AlertDialogBuilder

class HomeActivity : InjectingActivity(0) {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Seeded in onCreate from the stored rate_on_store flag, so a true value persists across
     * launches; onResume only sets it in memory after it shows the rate dialog.
     */
    private var rateDialogShown = false
    /**
     * Never loaded from storage, so every new instance of this activity may show the login prompt
     * once.
     */
    private var loginDialogShown = false

    private lateinit var consentInformation: ConsentInformation
    lateinit var analytics: FirebaseAnalytics

    lateinit var navController: NavController
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED; sign-in results go to
     * HomeLoginConsentListener.
     */
    private val signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(SignInLauncherContract(2), HomeLoginConsentListener(this))

    /**
     * The viewModels() delegate creates the view model lazily and keeps the same instance across
     * configuration changes, so the observers below reattach to existing state after rotation.
     */
    val viewModel: MainViewModel by viewModels()

    /**
     * Uses the same fade pair as onCreate, so entering and leaving this screen animate the same
     * way.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
        setupActivity(savedInstanceState)
        analytics = Firebase.analytics

        setContentView(R.layout.activity_home)

        val tabs = findViewById<TabLayout>(R.id.toolbar_tab)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        navController = findNavController(R.id.nav_host_fragment_activity_home)
        // The listener is given the tab row so it can react to destination changes; the check near
        // the end of onCreate separately makes the tabs visible when the current destination is
        // already nav_mywork.
        navController.addOnDestinationChangedListener(NavDestinationListener(tabs, this))

        // Top-level destinations depend on the orientation
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Top-level destinations show no Up arrow. In landscape all seven drawer destinations
            // count as top level; in portrait only three do, so the other screens get an Up arrow
            // there.
            val appBarConfiguration = AppBarConfiguration(
                setOf(
                    R.id.nav_home,
                    R.id.nav_explore,
                    R.id.nav_mywork,
                    R.id.nav_gallery,
                    R.id.nav_local_picture,
                    R.id.nav_own_album,
                    R.id.nav_setting
                )
            )
            setupActionBarWithNavController(navController, appBarConfiguration)
        } else {
            val appBarConfiguration = AppBarConfiguration(
                setOf(
                    R.id.nav_home,
                    R.id.nav_mywork,
                    R.id.nav_setting
                )
            )
            setupActionBarWithNavController(navController, appBarConfiguration)
        }

        // Either navigation view may be missing from the inflated layout, and the null checks let
        // a layout omit one.
        val navView = findViewById<BottomNavigationView>(R.id.nav_view)
        if (navView != null) {
            navView.setupWithNavController(navController)
        }
        val navigationView = findViewById<NavigationView>(R.id.left_nav_view)
        if (navigationView != null) {
            navigationView.setupWithNavController(navController)
        }

        // Left nav header
        toolbar.setNavigationOnClickListener(HomeClickListener(this, 0))
        // Null when there is no drawer, and then every header view below is null and the safe
        // calls skip its listener; beansView is passed to the binder even when it is null.
        val header = findViewById<NavigationView>(R.id.left_nav_view)?.getHeaderView(0)
        val beansView = header?.findViewById<TextView>(R.id.beans)
        viewModel.gameState.observe(this, CallbackObserver(2, IntegerTextBinder(beansView, 0)))
        // Publishing the user before the observer at the selectedPicture line is attached still
        // reaches that observer, because LiveData delivers the latest value when an observer
        // starts.
        var user = FirebaseAuth.getInstance().currentUser
        if (user != null) {
            KnittingApp.userId = user.uid
            viewModel.selectedPicture.value = UserLiveEvent(user)
            viewModel.observeInvitedUsers(user.uid)
        }
        viewModel.selectedPicture.observe(this, CallbackObserver(2, ActionHandler(11, header, this)))
        val upgrade = header?.findViewById<View>(R.id.upgrade)
        if (upgrade != null) {
            upgrade.setOnClickListener(SubscribeClickListener(0))
        }
        header?.findViewById<View>(R.id.changeBtn)?.setOnClickListener(
            SubscribeClickListener(1)
        )
        // Turns the billing purchase status into LiveData so that purchase changes update the
        // upgrade view and the header while this activity is active.
        LiveDataBridge.toLiveData(viewModel.billRepository.billingSource.purchaseStatus)
            .observe(this, CallbackObserver(2, UpgradeViewUpdater(4, upgrade, header, this)))
        header?.findViewById<View>(R.id.name_layout)?.setOnClickListener(HomeClickListener(this,1))
        beansView?.setOnClickListener(HomeClickListener(this,2))
        header?.findViewById<View>(R.id.detailBtn)?.setOnClickListener(HomeClickListener(this,3))

        val sp: SharedPreferences = getSharedPreferences("cross_stitch", Context.MODE_PRIVATE)
        rateDialogShown = sp.getBoolean("rate_on_store", false)

        val dest = navController.currentDestination
        if (dest?.id == R.id.nav_mywork) {
            tabs.visibility = View.VISIBLE
        }

        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this@HomeActivity)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            HomeLoginConsentListener(this),
            ConstantSupplier(8))
        // requestConsentInfoUpdate finishes asynchronously, so this check sees only consent stored
        // from an earlier session; on a first run it can be false and this call then skips ad
        // initialization.
        if (consentInformation.canRequestAds()) {
            AdManager.getInstance()
                .initialize()
        }
    }

    /**
     * Nothing to bind here because every view is wired in onCreate.
     */
    override fun bindViews() {
    }

    override fun onResume() {
        super.onResume()
        // The day the sign-in cycle and the open-day count go by; nothing else in the tree sets it.
        KnittingApp.timeFlow.value = System.currentTimeMillis()
        // A game finished since the last visit (worksChanged, set on leaving it) prompts once:
        // both branches reset the flag when they show a dialog. The rate dialog takes priority.
        if (KnittingApp.worksChanged && rateDialogShown == false) {
            KnittingApp.worksChanged = false
            val builder = AlertDialogBuilder(
                this
            )
            builder.setTitle(R.string.menu_rate)
            builder.setMessage(R.string.rate_tip)
            builder.setNegativeButton(R.string.cancel, null)
            builder.setPositiveButton(R.string.rate_it, HomeDialogClickListener(this, 1))

            val dialog = builder.create()
            dialog.setOnShowListener(DialogButtonColorListener(dialog, this, 1))
            dialog.show()
            rateDialogShown = true
        } else if (KnittingApp.worksChanged && loginDialogShown == false &&
            FirebaseAuth.getInstance().currentUser == null) {
            // Example: after the first finished game, with rateDialogShown false, the rate dialog
            // appears. After the next one, if no user is signed in, the login dialog appears.
            // After a third, neither dialog appears and worksChanged stays true.
            KnittingApp.worksChanged = false
            loginDialogShown = true
            val builder = AlertDialogBuilder(
                this
            )
            builder.setTitle(R.string.login)
            builder.setMessage(R.string.sign_msg)
            builder.setNegativeButton(R.string.cancel, null)
            builder.setPositiveButton(R.string.login, HomeDialogClickListener(this, 0))

            val dialog = builder.create()
            dialog.setOnShowListener(DialogButtonColorListener(dialog, this, 0))
            dialog.show()
        }
    }

    /**
     * Offers only the anonymous provider and always shows the method screen, even with that one
     * choice. Auto-upgrade lets a later account link keep the anonymous user's data. If a user
     * already exists, it repeats onCreate's publish step and confirms with a toast instead of
     * launching the flow.
     */
    fun signIn() {
        // Choose authentication providers
        val providers = arrayListOf(
            AuthUI.IdpConfig.AnonymousBuilder().build(),
        )

        var user = FirebaseAuth.getInstance().currentUser
        // Create and launch sign-in intent
        if (user == null) {
            val intent = AuthUI.getInstance(FirebaseApp.getInstance())
                .createSignInIntentBuilder()
                .setIsSmartLockEnabled(false)
                .setAvailableProviders(providers)
                .enableAnonymousUsersAutoUpgrade()
                .setLogo(R.drawable.logo)
                .setTosAndPrivacyPolicyUrls("https://legal.example/tc.html", "https://legal.example/pp.html")
                .setAlwaysShowSignInMethodScreen(true)
                .build()
            signInLauncher.launch(intent)
        } else {
            KnittingApp.userId = user.uid
            viewModel.selectedPicture.value = UserLiveEvent(user)
            Toast.makeText(this, R.string.login_success_msg, Toast.LENGTH_SHORT).show()
        }
    }
}
