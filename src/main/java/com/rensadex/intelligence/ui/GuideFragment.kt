/*
 * Shows one full-screen guide image, picked from the page index given to the constructor.
 */
package com.rensadex.intelligence.ui

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentGuideBinding
import com.rensadex.lib_base.base.fragment.BaseVMFragment

class GuideFragment(var index: Int) :
    BaseVMFragment<FragmentGuideBinding>(R.layout.fragment_guide) {

    override fun initData() {

    }

    override fun initView() {
        // Only 1 to 3 map to distinct images; any other index, including 0, falls back to the
        // first image.
        val res = when (index) {
            1 -> R.mipmap.lead_img1
            2 -> R.mipmap.lead_img2
            3 -> R.mipmap.lead_img3
            else -> R.mipmap.lead_img1
        }
        // Disk caching is off, but skipMemoryCache(false) keeps Glide's memory cache in use.
        Glide.with(this)
            .load(res)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.imgGuide)
    }

    override fun startObserve() {

    }

}
