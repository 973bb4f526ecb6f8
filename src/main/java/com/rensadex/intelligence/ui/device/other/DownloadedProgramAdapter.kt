/*
 * Binds each DownloadProListItem into an rc_item_auto_program row: store_name fills the name,
 * keyword fills the description, and item.image is loaded with Glide into the icon using the
 * context passed in.
 */
package com.rensadex.intelligence.ui.device.other

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.module.device.bean.DownloadProListItem

class DownloadedProgramAdapter(
    data: MutableList<DownloadProListItem>?,
    private var ctx: Context
) : BaseQuickAdapter<DownloadProListItem, BaseViewHolder>(R.layout.rc_item_auto_program, data) {
    /**
     * This runs on every bind, including recycled rows, so the medium text style is reapplied
     * before the text is set.
     */
    override fun convert(holder: BaseViewHolder, item: DownloadProListItem) {
        val ap_name = holder.getView<TextView>(R.id.ap_name)
        ap_name.textStyleMedium();

        holder.setText(R.id.ap_name, item.store_name)
        holder.setText(R.id.ap_desc, item.keyword)
        Glide.with(ctx)
            .load(item.image)
            .into(holder.getView<ImageView>(R.id.ap_icon))
    }
}
