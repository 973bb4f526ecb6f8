/*
 * Binds each BoardInfoBean to a row showing its title and its local version prefixed with "v".
 * When isNeedUpgrade is true, the action button shows and new_tip is hidden; otherwise it is the
 * other way round.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.module.device.bean.BoardInfoBean

class BedUpgradeAdapter(data: MutableList<BoardInfoBean>) : BaseQuickAdapter<BoardInfoBean,BaseViewHolder>(R.layout.rc_item_bed_upgrade,data) {

    override fun convert(holder: BaseViewHolder, item: BoardInfoBean) {
        holder.setText(R.id.name, item.title)
        holder.setText(R.id.version, "v${item.local_ver}")
        holder.getView<TextView>(R.id.action).run {
            changeVisible(this, item.isNeedUpgrade, false)
            // A tap on the action button goes to the adapter's item-click listener with the row's
            // current layout position.
            setOnClickListener { setOnItemClick(rootView,holder.layoutPosition) }
        }
        changeVisible(holder.getView<TextView>(R.id.new_tip), !item.isNeedUpgrade, false)
    }
}
