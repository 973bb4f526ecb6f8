/*
 * Binds program records into list rows, showing each program's name, keyword text and an image
 * loaded with Glide.
 */
package com.rensadex.intelligence.ui.device.other

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.mall.bean.UserProgramInfoHttpBean
import com.rensadex.lib_base.textStyleMedium

/**
 * Copies the incoming list with toMutableList because the base adapter holds a mutable list; later
 * changes to the caller's list do not reach the adapter.
 */
class StandardDownloadedProgramAdapter(
	data: List<UserProgramInfoHttpBean>,
	private var ctx: Context
) : BaseQuickAdapter<UserProgramInfoHttpBean, BaseViewHolder>(R.layout.rc_item_auto_program, data.toMutableList()) {

	override fun convert(holder: BaseViewHolder, item: UserProgramInfoHttpBean) {
		holder.getView<TextView>(R.id.ap_name).textStyleMedium()
		holder.setText(R.id.ap_name, item.name)
		holder.setText(R.id.ap_desc, item.keyword)
		// Glide ties this image load to the lifecycle of ctx.
		Glide.with(ctx).load(item.image).into(holder.getView<ImageView>(R.id.ap_icon))
	}
}
