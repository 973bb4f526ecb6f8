/*
 * Binds each BoardInfoBean to a row with its title, its local version and an action button that is
 * enabled only when the board needs an upgrade.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.widget.Button

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.module.device.bean.BoardInfoBean

class WifiUpgradeAdapter(data: MutableList<BoardInfoBean>) :
    BaseQuickAdapter<BoardInfoBean, BaseViewHolder>(R.layout.rc_item_upgrade, data) {
    override fun convert(holder: BaseViewHolder, item: BoardInfoBean) {
        holder.setText(R.id.name, item.title)
        holder.setText(R.id.version, "v${item.local_ver}")
        val action: Button = holder.getView(R.id.action)
        action.isEnabled = item.isNeedUpgrade
        action.text =
            if (item.isNeedUpgrade) "更新"
            else {
                // Drawable alpha runs from 0 to 255, so 10 makes the button background nearly
                // transparent.
                action.background.alpha = 10
                "已是最新版本"
            }
        // Button taps are forwarded as item clicks with the row position, which the activity uses
        // to index its list.
        action.setOnClickListener {
            setOnItemClick(action.rootView,holder.layoutPosition)
        }
    }
}
