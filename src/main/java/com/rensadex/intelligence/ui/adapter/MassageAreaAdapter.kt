/*
 * Lists massage area options as buttons, selects the one whose value matches the stored selection
 * and colours its text. The caller sets a property name, and for one property the text colour also
 * depends on ChairState's current dnManualMode.
 */
package com.rensadex.intelligence.ui.adapter

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.bean.FunctionConfig

class MassageAreaAdapter : BaseQuickAdapter<FunctionConfig, BaseViewHolder>(R.layout.item_massage_area) {

    /**
     * Compared with item.value, so -1 selects nothing.
     */
    private var isSelectPosition = -1

    private var property = ""

    override fun convert(holder: BaseViewHolder, item: FunctionConfig) {
        holder.setText(R.id.acb_item_massage_area, item.title)
        logv("isSelectPosition: ${isSelectPosition}, value: ${item.value}", "S80Index")
        holder.getView<AppCompatButton>(R.id.acb_item_massage_area).isSelected = isSelectPosition == item.value
        // D 手动模式为 1 或 5 时，选项 3 置灰
        if (property == "SettingDnMotorPosition" && arrayOf<Int>(
                1,
                5
            ).contains(ChairState.get().dnManualMode.value) && item.value == 3
        ) {
            // The grey colour applies even when this item is the selected one; isSelected is still
            // set above.
            holder.setTextColor(
                R.id.acb_item_massage_area,
                ContextCompat.getColor(RensadexApplication.CONTEXT, R.color.app_color_979bae)
            )
        } else {
            // Selected items get white text and the others the default dark colour.
            holder.setTextColor(
                R.id.acb_item_massage_area,
                ContextCompat.getColor(
                    RensadexApplication.CONTEXT, if (isSelectPosition == item.value) R.color.white else R.color.app_color_18224c
                )
            )
        }
    }

    fun setItemSelect(index: Int, isSelectPosition: Int) {
        this.isSelectPosition = isSelectPosition
        notifyDataSetChanged()
    }

    /**
     * Stores the name only; it affects colours at the next bind, because no notify is sent here.
     */
    fun setProperty(property: String) {
        this.property = property
    }

}
