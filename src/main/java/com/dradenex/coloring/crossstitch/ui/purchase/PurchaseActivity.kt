/*
 * Hosts the store screen: a toolbar with an up button above a RecyclerView that gets a fixed list
 * of five items, one special_offer entry and four beans tiers. The adapter is given the view
 * model, and the view model's rewards and beans LiveData trigger full redraws of the list. Opening
 * and closing play mirrored slide animations; the closing one comes from the finish override, so
 * every exit path plays it.
 */
package com.dradenex.coloring.crossstitch.ui.purchase

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.databinding.ActivityBeansStoreBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.subscribe.PurchaseAdapter
import app.subscribe.PurchaseItem

@AndroidEntryPoint
class PurchaseActivity : app.share.BaseActivity(6) {

    val viewModel: PurchaseViewModel by viewModels()
    private lateinit var binding: ActivityBeansStoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and pairs with the reverse slide set in finish.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        super.onCreate(savedInstanceState)
        binding = ActivityBeansStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle(R.string.purchase)

        val adapter = PurchaseAdapter(viewModel, this)
        binding.recyclerView.adapter = adapter
        // The first argument is 1 only for special_offer, which has no title, and 2 for the four
        // beans tiers, each titled from a string resource.
        val items = listOf(
            PurchaseItem(1, "special_offer", null),
            PurchaseItem(
                2,
                "beans_level1",
                getString(R.string.beans_level1)
            ),
            PurchaseItem(
                2,
                "beans_level2",
                getString(R.string.beans_level2)
            ),
            PurchaseItem(
                2,
                "beans_level3",
                getString(R.string.beans_level3)
            ),
            PurchaseItem(
                2,
                "beans_level4",
                getString(R.string.beans_level4)
            )
        )
        adapter.submitList(items)
        // The submitted list never changes, so each emission redraws every row instead of diffing;
        // observing with the activity stops updates once it is destroyed.
        viewModel.observeRewards().observe(this) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        // backupRewards runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.backupRewards()
        }
        viewModel.observeBeans().observe(this) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The up button finishes the activity, and the event still goes to super, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

}
