/*
 * Shows one category screen. It reads the cid extra to choose the toolbar title, attaches a
 * CategoryAdapter backed by CategoryViewModel to the list, and runs CategoryLoader on a background
 * dispatcher with the category id holder and this activity. bindViews fills the native ad template
 * when the base activity holds an ad and hides the template when it does not.
 */
package com.dradenex.coloring.crossstitch.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.gallery.CategoryViewModel
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.gallery.CategoryAdapter
import databinding.CategoryBinding
import app.callbacks.InjectingActivity
import app.share.CategoryLoader
import app.share.GroupClickListener
import kotlin.jvm.internal.Ref

class CategoryActivity : InjectingActivity(1) {

    companion object {
        const val NO_CATEGORY = 0
    }

    private lateinit var binding: CategoryBinding
    lateinit var adapter: CategoryAdapter
    val viewModel: CategoryViewModel by viewModels()

    /**
     * Reverses the slide used in onCreate, so the screen leaves toward the side it came from.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        setupActivity(savedInstanceState)

        binding = CategoryBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // A mutable IntRef is passed to CategoryLoader, so the loader receives the holder object
        // itself rather than a copy of the int.
        val categoryId = Ref.IntRef()
        categoryId.element =  intent.getIntExtra("cid", NO_CATEGORY)
        // Title rules: cid 9999 shows own_album, any negative cid shows new_album, and any other
        // value shows the name extra. A missing cid defaults to 0 and so takes the name branch.
        if (categoryId.element == 9999) {
            supportActionBar?.setTitle(getString(R.string.own_album))
        } else if (categoryId.element < 0) {
            supportActionBar?.setTitle(getString(R.string.new_album))
        } else {
            supportActionBar?.setTitle(intent.getStringExtra("name"))
        }

        binding.toolbar.setNavigationOnClickListener(com.applovin.impl.a.a.c_2(this, 4))
        adapter = CategoryAdapter(viewModel, GroupClickListener(this, 0))
        binding.recycleView.adapter = adapter

        // Runs the category loader off the main thread
        lifecycleScope.launch(Dispatchers.Default, block = CategoryLoader(categoryId, this@CategoryActivity, null))
    }

    override fun bindViews() {
        // GONE instead of INVISIBLE removes the template's space from the layout when no ad is
        // loaded.
        if (nativeAd != null) {
            val styles: NativeTemplateStyle = NativeTemplateStyle.Builder().build()
            val template: TemplateView = binding.nativeTemplateView
            template.setStyles(styles)
            template.setNativeAd(nativeAd)
            binding.nativeTemplateView.visibility = View.VISIBLE
        } else {
            binding.nativeTemplateView.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fails if the adapter was never set up
        adapter
    }

    override fun onPause() {
        super.onPause()
        Log.d("Knitting", "CategoryActivity------onPause")
    }

    override fun onResume() {
        super.onResume()
        Log.d("Knitting", "CategoryActivity------onResume")
    }
}
