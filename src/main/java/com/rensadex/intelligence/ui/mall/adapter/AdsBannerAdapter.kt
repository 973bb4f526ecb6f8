/*
 * Banner-library adapter that shows each Banner as a full-size, center-cropped image.
 * onCreateHolder builds a bare ImageView for each page, and onBindView loads that Banner's image
 * into it with Glide.
 */
package com.rensadex.intelligence.ui.mall.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rensadex.intelligence.ui.mall.bean.Banner
import com.youth.banner.adapter.BannerAdapter

class AdsBannerAdapter(datas: List<Banner>) :
    BannerAdapter<Banner, AdsBannerAdapter.BannerViewHolder>(datas) {
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds only because onCreateHolder always passes an ImageView. Any other view
         * would throw a ClassCastException here.
         */
        val imageView: ImageView = view as ImageView
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: Banner, position: Int, size: Int) {
        Glide.with(holder.imageView)
            .load(data.image)
            .into(holder.imageView)
    }
}
