/*
 * Builds the settings drawer screen. onCreate checks the orientation and may leave the settings
 * destination in landscape. onCreateView inflates the navigation view, wires the header's text,
 * buttons and menu to helper listeners, and subscribes those views to the shared MainViewModel.
 * Every observer is tied to viewLifecycleOwner, so it stops with the view rather than with the
 * fragment. The signed-in Firebase user, if any, is pushed into the view model before the header
 * observer is attached.
 */
package com.dradenex.coloring.crossstitch.ui.settings

import binding.BindingAdapters
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.callbacks.SubscribeClickListener as SubscribeListener
import app.callbacks.IntegerTextBinder as UserDiamond
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.MainViewModel
import com.dradenex.coloring.crossstitch.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import contract.SignInLauncherContract as SettingsResultContract
import dagger.hilt.android.AndroidEntryPoint
import databinding.SettingsFragmentBinding
import user.UserLiveEvent
import app.settings.DestinationChangedListener
import app.settings.SettingsActionHandler
import app.settings.SettingsClickListener as SettingsOnClick
import app.settings.SettingsUiUpdater
import app.observers.CallbackObserver

@AndroidEntryPoint
class SettingsFragment : Fragment() {
    /**
     * Scoped to this fragment; viewModels() builds it with the factory returned by the override
     * below.
     */
    val viewModel: MainViewModel by viewModels()

    override val defaultViewModelProviderFactory
        get() = app.common.Extensions.fragmentViewModelFactory(this, super.defaultViewModelProviderFactory)
    private var binding: SettingsFragmentBinding? = null
    /**
     * Assigned in onCreateView, and only after the context check passes.
     */
    lateinit var analytics: FirebaseAnalytics

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed and before it is created, as the Activity Result API requires.
     */
    val resultLauncher = registerForActivityResult(SettingsResultContract(2), SettingsActionHandler(this))

    companion object {
        const val defaultMode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navController = findNavController()
        Log.d("Knitting", "====onCreate===============" + navController.currentDestination)
        // In landscape, if nav_setting is the current destination the screen navigates back up;
        // otherwise a listener is added to react to later destination changes.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (navController.currentDestination?.id == R.id.nav_setting) {
                findNavController().navigateUp()
            } else {
                findNavController().addOnDestinationChangedListener(DestinationChangedListener(this))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        // Without a context the bare layout is returned, and none of the observers or click
        // listeners below are set.
        if (context == null)
            return binding!!.root

        analytics = Firebase.analytics
        val headerView: View? = binding!!.navView.getHeaderView(0)
        var descriptionView: TextView? = null

        descriptionView = headerView?.findViewById<TextView>(R.id.beans)

        viewModel.gameState.observe(viewLifecycleOwner, CallbackObserver(26, UserDiamond(descriptionView, 1)))
        val mUser = FirebaseAuth.getInstance().currentUser
        // This runs before the selectedPicture observer is registered. LiveData hands its latest
        // value to a new active observer, so the header shows this user as soon as the view
        // starts.
        if (mUser != null) {
            KnittingApp.userId = mUser.uid
            viewModel.selectedPicture.value = UserLiveEvent(mUser)
            viewModel.observeInvitedUsers(mUser.uid)
        }
        viewModel.selectedPicture.observe(viewLifecycleOwner, CallbackObserver(26, SettingsUiUpdater(headerView, this, 0)))
        headerView?.findViewById<View>(R.id.upgrade)?.setOnClickListener(
            SubscribeListener(4),
        )
        headerView?.findViewById<View>(R.id.changeBtn)?.setOnClickListener(
            SubscribeListener(5),
        )
        val purchased =
            BindingAdapters.toLiveData(
                viewModel.billRepository.billingSource.purchaseStatus,
            )

        purchased.observe(viewLifecycleOwner, CallbackObserver(26, SettingsUiUpdater(headerView, this, 1)))

        headerView?.findViewById<View>(R.id.name_layout)?.setOnClickListener(SettingsOnClick(this, 0))
        descriptionView?.setOnClickListener(SettingsOnClick(this, 1))
        headerView?.findViewById<View>(R.id.detailBtn)?.setOnClickListener(SettingsOnClick(this, 2))

        binding!!.navView.setNavigationItemSelectedListener(SettingsActionHandler(this))

        return binding!!.root
    }
}
