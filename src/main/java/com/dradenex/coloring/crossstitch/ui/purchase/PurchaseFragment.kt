/*
 * Shows the same five-item store list as the activity version, but inside a fragment. onCreateView
 * fills the adapter, redraws the whole list on each rewards or beans emission, and starts
 * backupRewards on the IO dispatcher.
 */
package com.dradenex.coloring.crossstitch.ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.databinding.FragmentBeansStoreBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.subscribe.PurchaseAdapter
import app.subscribe.PurchaseItem

@AndroidEntryPoint
class PurchaseFragment : Fragment() {

    val viewModel: PurchaseViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBeansStoreBinding.inflate(inflater, container, false)
        // With no context the bare layout is returned, with no adapter, list or observers set up.
        if (context == null) {
            return binding.root
        }
        val adapter = PurchaseAdapter(viewModel, requireActivity())
        binding.recyclerView.adapter = adapter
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
        // Observers use viewLifecycleOwner, so they detach when the view is destroyed; the
        // RecyclerView is looked up through view on each call, so a call with no view does
        // nothing.
        viewModel.observeRewards().observe(viewLifecycleOwner) {
            view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.notifyDataSetChanged()
        }
        viewModel.observeBeans().observe(viewLifecycleOwner) {
            view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.notifyDataSetChanged()
        }
        // backupRewards runs off the main thread in the fragment's lifecycleScope, not the view's.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.backupRewards()
        }
        return binding.root
    }

}
