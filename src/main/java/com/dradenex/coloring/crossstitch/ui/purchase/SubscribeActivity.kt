/*
 * Runs the subscription screen for the monthly and yearly plans. onCreate sets up a collapsing
 * toolbar and shows each plan's price from a ProductDetails built on the view model's repository.
 * It wires each plan's view to a click listener and ties its selected state to observeProduct.
 * Several SubscribeCallback observers also watch the product, beans and rewards streams, and any
 * emission of the billing source's purchaseFlow closes the screen. A refresh on the IO dispatcher
 * loads the state these observers display.
 */
package com.dradenex.coloring.crossstitch.ui.purchase

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.databinding.ActivitySubBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SubscribeActivity : app.share.BaseActivity(7) {

    val viewModel: PurchaseViewModel by viewModels()
    lateinit var binding: ActivitySubBinding

    companion object {
        const val defaultStatus = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("deprecation")
        overridePendingTransition(
            com.dradenex.coloring.crossstitch.R.anim.activity_fade_enter,
            com.dradenex.coloring.crossstitch.R.anim.activity_fade_exit
        )
        super.onCreate(savedInstanceState)
        binding = ActivitySubBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        supportActionBar?.setTitle(com.dradenex.coloring.crossstitch.R.string.sub_title)
        // toolbarLayout and subManage are reached with ?., so the layout may lack them; when
        // expanded, the title is white and centred at the bottom.
        binding.toolbarLayout?.setExpandedTitleColor(Color.WHITE)
        binding.toolbarLayout?.setCollapsedTitleTextColor(Color.WHITE)
        binding.toolbarLayout?.expandedTitleGravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        // Each ProductDetails is keyed by product id, and its price LiveData writes straight into
        // the matching text view.
        val monthlyDetails = PurchaseViewModel.ProductDetails("monthly", viewModel.repository)
        monthlyDetails.price.observe(this) { binding.monthlyPrice.text = it }
        val yearlyDetails = PurchaseViewModel.ProductDetails("yearly", viewModel.repository)
        yearlyDetails.price.observe(this) { binding.yearlyPrice.text = it }
        binding.subManage?.setOnClickListener { viewModel.manageSubscription(this) }
        // a plan is bought (in place of the other one) by tapping it
        binding.monthly.setOnClickListener(app.subscribe.SubscribeClickListener(this, 1))
        binding.yearly.setOnClickListener(app.subscribe.SubscribeClickListener(this, 3))
        // observeProduct emits a Boolean that marks the plan's view as selected; each LiveData
        // here has several observers, and all of them receive every value.
        viewModel.observeProduct("monthly").observe(this) { binding.monthly.isSelected = it }
        viewModel.observeProduct("yearly").observe(this) { binding.yearly.isSelected = it }
        // the buttons buy a plan while it can be bought, a failed flow says so, a completed plan makes VIP
        viewModel.observeProduct("monthly").observe(this, app.subscribe.SubscribeCallback(this, 2))
        viewModel.observeProduct("yearly").observe(this, app.subscribe.SubscribeCallback(this, 3))
        viewModel.observeBeans().observe(this, app.subscribe.SubscribeCallback(this, 4))
        viewModel.observeRewards().observe(this, app.subscribe.SubscribeCallback(this, 5))
        // Each beans change rebuilds the options menu.
        viewModel.observeBeans().observe(this) { invalidateOptionsMenu() }
        // Emissions are collected only while the activity is at least started, and each one
        // finishes the activity.
        viewModel.repository.billingSource.purchaseFlow.asSharedFlow().asLiveData()
            .observe(this) { finish() }
        // refresh runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.refresh()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Plays the same fade pair as onCreate after super.finish, covering both up-button and
     * purchase-driven closes.
     */
    override fun finish() {
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(
            com.dradenex.coloring.crossstitch.R.anim.activity_fade_enter,
            com.dradenex.coloring.crossstitch.R.anim.activity_fade_exit
        )
    }
}
