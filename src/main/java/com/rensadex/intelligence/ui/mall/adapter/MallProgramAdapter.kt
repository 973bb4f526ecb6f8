/*
 * BaseQuickAdapter that inflates rc_item_mall_program for each Program. In convert it fills the
 * title, category label, price, sales text and image, then applies circleRadius to the item
 * container. LoadMoreModule adds the library's load-more support.
 */
package com.rensadex.intelligence.ui.mall.adapter

import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.mall.bean.Program
import com.rensadex.lib_base.ext.circleRadius
import com.rensadex.lib_base.ext.getDp

class MallProgramAdapter(data: MutableList<Program>?) :
    BaseQuickAdapter<Program, BaseViewHolder>(R.layout.rc_item_mall_program, data),
    LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: Program) {
            holder.setText(R.id.program_item_title, item.store_name)
            val cateName = StringBuilder()
            // Each name gets a trailing space, so categories A and B give "A B ". An empty list
            // leaves the label blank.
            item.cate_name.forEach {
                cateName.append(it.cate_name).append(" ")
            }
            holder.setText(R.id.program_item_model, cateName.toString())
            // Price is shown exactly as stored, after the yuan sign, with no formatting or
            // rounding here.
            holder.setText(R.id.program_item_price, "¥${item.price}")
            holder.setText(R.id.program_item_sale, "销量 ${item.sales}")
            val imageView = holder.getView<ImageView>(R.id.program_item_img)
            Glide.with(imageView)
                .load(item.image)
                .into(imageView)
            holder.getView<ViewGroup>(R.id.mall_item_all).circleRadius(5.getDp())
        }
    }
