/*
 * Shows OpinionTypeBean choices as a single-select radio list. convert draws each row from its
 * isSelected flag and records a bound selected row in currentSelectIndex. Taps go through
 * handleSelected, which flips the flag, clears any other selection and reports the change through
 * changeSelect. With canOperation false, rows are drawn in grey with disabled icons and the check
 * icon does not respond to taps.
 */
package com.rensadex.intelligence.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.ItemOpinionTypeBinding
import com.rensadex.intelligence.ui.mine.bean.OpinionTypeBean

class OpinionTypeAdapter(
    data: MutableList<OpinionTypeBean>,
    private val canOperation: Boolean,
    var changeSelect: (Int, Boolean) -> Unit
) :
    BaseQuickAdapter<OpinionTypeBean, BaseDataBindingHolder<ItemOpinionTypeBinding>>(R.layout.item_opinion_type, data) {

    /**
     * -1 means no row is known to be selected.
     */
    private var currentSelectIndex = -1

    override fun convert(holder: BaseDataBindingHolder<ItemOpinionTypeBinding>, item: OpinionTypeBean) {
        holder.dataBinding?.let {
            it.opinionItemDesc.text = item.detailDesc
            it.opinionItemTitle.text = item.title
            if (item.isSelected) {
                currentSelectIndex = getItemPosition(item)
                it.opinionItemCheck.setImageResource(if (canOperation) R.mipmap.feedback_radio_sel else R.mipmap.feedback_radio_sel_disabled)
            } else {
                it.opinionItemCheck.setImageResource(if (canOperation) R.mipmap.feedback_radio_nor else R.mipmap.feedback_radio_disabled)
            }
            it.opinionItemCheck.isEnabled = canOperation
            it.opinionItemDesc.setTextColor(if (canOperation) context.getColor(R.color.app_color_18224c) else context.getColor(R.color.app_color_979bae))
            it.opinionItemTitle.setTextColor(if (canOperation) context.getColor(R.color.app_color_18224c) else context.getColor(R.color.app_color_979bae))

            it.opinionItemCheck.setOnClickListener {
                handleSelected(getItemPosition(item), !item.isSelected)
            }
        }
    }

    fun handleSelected(index: Int, isSelected: Boolean) {
        getItem(index).isSelected = isSelected
        if (isSelected) {
            // Example: with row 1 selected, a tap on row 3 clears row 1 and redraws it, and then
            // row 3 becomes current.
            if (currentSelectIndex != -1 && currentSelectIndex != index) {
                data[currentSelectIndex].isSelected = false
                notifyItemChanged(currentSelectIndex)
            }
            currentSelectIndex = index
        } else {
            // Tapping the selected row again deselects it and leaves no selection.
            currentSelectIndex = -1
        }
        notifyItemChanged(index)
        // The callback runs after the rows are redrawn and receives the new state of that index.
        changeSelect(index, isSelected)
    }
}
