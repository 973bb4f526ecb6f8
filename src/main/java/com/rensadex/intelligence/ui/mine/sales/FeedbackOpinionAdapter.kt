/*
 * Renders feedback opinion types as rows with a medium-weight title and a description, running
 * each item's action on tap and hiding the divider on the final row.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.mine.bean.FeedbackOpinionItem
import com.rensadex.lib_base.textStyleMedium

class FeedbackOpinionAdapter(data: List<FeedbackOpinionItem>?) :
    BaseQuickAdapter<FeedbackOpinionItem, BaseViewHolder>(R.layout.rc_item_feedback_opinion, data?.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: FeedbackOpinionItem) {
        holder.getView<TextView>(R.id.tv_item_title).textStyleMedium()
        holder.setText(R.id.tv_item_title, item.title)
        holder.setText(R.id.tv_item_desc, item.desc)
        // With two items at positions 0 and 1, only position 0 keeps its divider, since 1 equals
        // size - 1.
        holder.setVisible(R.id.v_divider, getItemPosition(item) != data.size - 1)
        holder.itemView.setOnClickListener { item.action.invoke() }
    }
}
