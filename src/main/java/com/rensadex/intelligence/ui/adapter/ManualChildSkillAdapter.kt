/*
 * Shows child skill buttons and marks as selected the one whose value equals the stored selection.
 */
package com.rensadex.intelligence.ui.adapter

import androidx.appcompat.widget.AppCompatButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.bean.FunctionConfig

class ManualChildSkillAdapter : BaseQuickAdapter<FunctionConfig, BaseViewHolder>(R.layout.item_manual_child_skill) {

    /**
     * Holds an item value, not a list index; -1 matches no item until setItemSelect is called.
     */
    private var isSelectPosition = -1

    override fun convert(holder: BaseViewHolder, item: FunctionConfig) {
        holder.setText(R.id.acb_item_massage_area, item.title)
        logv("isSelectPosition: ${isSelectPosition}, value: ${item.value}", "S80Index")
        holder.getView<AppCompatButton>(R.id.acb_item_massage_area).isSelected = isSelectPosition == item.value
    }

    fun setItemSelect(isSelectPosition: Int) {
        this.isSelectPosition = isSelectPosition
        // Full refresh, because any item's selected state may have changed.
        notifyDataSetChanged()
    }

}
