/*
 * Binds each RepairProgress to an rc_item_repair_progress row by copying its title and content
 * into two text views, with no click handling or adapter state.
 */
package com.rensadex.intelligence.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.mine.bean.RepairProgress

class RepairProgressAdapter(data:MutableList<RepairProgress>?): BaseQuickAdapter<RepairProgress, BaseViewHolder>(R.layout.rc_item_repair_progress, data)  {
    override fun convert(holder: BaseViewHolder, item: RepairProgress) {
        holder.setText(R.id.repair_progress_title,item.title)
        holder.setText(R.id.repair_progress_content,item.content)
    }
}
