package com.dradenex.coloring.crossstitch.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import app.gallery.CategoryLayoutListener

import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.databinding.FragmentCategoryLayoutBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.internal.Ref

/**
 * Fragment: CategoryFragment
 *
 * Shows the category given by the "cid" argument in a list with an empty-state text.
 *
 * Features:
 * - Holds a [CategoryViewModel].
 * - Hands the layout work to a global layout listener once the view is laid out.
 * - Shows an interstitial ad when the view is created.
 *
 */
@AndroidEntryPoint
class CategoryFragment : Fragment() {
    val viewModel: CategoryViewModel by viewModels()

    // What Hilt's generated base would give: the view models from the activity's component.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.common.Extensions.fragmentViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCategoryLayoutBinding.inflate(inflater, container, false)
        // Without a context, the inflated layout is returned as is, with no layout listener and no
        // ad.
        if (context == null) return binding.root

        // Holders shared with the layout listener
        val cid = Ref.IntRef()
        // requireArguments() throws if the fragment was created without arguments; a missing "cid"
        // reads as 0.
        cid.element = requireArguments().getInt("cid")
        // Passed as mutable holders rather than plain ints, so the listener and this method share
        // the same values.
        val itemWidth = Ref.IntRef()

        binding.mainView.viewTreeObserver.addOnGlobalLayoutListener(
            CategoryLayoutListener(
                mainViewWidth = itemWidth,
                binding = binding,
                fragment = this,
                categoryId = cid
            )
        )


        KnittingApp.instance
            .showInterstitialAd(requireActivity(), null)
        return binding.root
    }
}
