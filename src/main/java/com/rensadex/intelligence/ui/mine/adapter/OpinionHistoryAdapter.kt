/*
 * Binds OpinionBean records into item_opinion_history rows through data binding, showing each
 * one's content, formatted date, type message, a status badge and a read marker. A tap on the row
 * hands the bound item to the action callback from the constructor.
 */
package com.rensadex.intelligence.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.ItemOpinionHistoryBinding
import com.rensadex.intelligence.ui.mine.bean.OpinionBean
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.gone
import com.rensadex.lib_base.ext.visible

/**
 * The incoming list is copied with toMutableList, so later changes to the caller's list do not
 * reach the adapter, and a null list is passed on as null.
 */
class OpinionHistoryAdapter(data: List<OpinionBean>?, val action: (OpinionBean) -> Unit) :
    BaseQuickAdapter<OpinionBean, BaseDataBindingHolder<ItemOpinionHistoryBinding>>(R.layout.item_opinion_history, data?.toMutableList()) {

    override fun convert(holder: BaseDataBindingHolder<ItemOpinionHistoryBinding>, item: OpinionBean) {
        // If the holder has no binding, nothing is set and the row keeps whatever it showed
        // before.
        holder.dataBinding?.let {
            it.itemRecordDesc.text = item.content
            // date_format fills the placeholder in the format_feedback_time string resource.
            it.itemRecordTime.text = String.format(context.getString(R.string.format_feedback_time), item.date_format)
            it.tvRecordTypeMsg.text = item.type_msg
            // Status 4 is handled and 2 is transferred. Every other value, including unknown ones,
            // shows the waiting label and badge.
            when (item.status) {
                4 -> {
                    it.itemRecordStatus.text = context.getString(R.string.already_handle)
                    it.itemRecordStatus.background = context.getDrawable(R.drawable.shape_68d432_corner_5)
                }

                2 -> {
                    it.itemRecordStatus.text = context.getString(R.string.already_transfer)
                    it.itemRecordStatus.background = context.getDrawable(R.drawable.shape_3d9dff_corner_5)
                }

                else -> {
                    it.itemRecordStatus.text = context.getString(R.string.wait_handle)
                    it.itemRecordStatus.background = context.getDrawable(R.drawable.shape_ff9138_corner_5)
                }
            }
            // Any red_status other than zero or 2 (read) shows the marker. Those hide it, which also
            // clears it on recycled rows.
            if (item.red_status != 0 && item.red_status != 2)
                it.itemRecordReadStatus.visible()
            else {
                it.itemRecordReadStatus.gone()
            }
            // The medium text style is reapplied on every bind, after the status text is set.
            it.itemRecordStatus.textStyleMedium()
            it.itemRecordView.setOnClickListener {
                action.invoke(item)
            }
        }
    }
}
