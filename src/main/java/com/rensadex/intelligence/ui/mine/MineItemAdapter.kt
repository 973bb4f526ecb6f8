/*
 * Binds each MineItem to an rc_item_mine row, showing its icon and title and running the item's
 * action when the row is tapped. It also shows or hides a red dot and a right-side tip.
 */
package com.rensadex.intelligence.ui.mine

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.mine.bean.MineItem
import com.rensadex.lib_base.textStyleRegular

class MineItemAdapter(data: MutableList<MineItem>) : BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.rc_item_mine, data) {
    override fun convert(holder: BaseViewHolder, item: MineItem) = holder.run {
        setImageResource(R.id.function_icon, item.img)
        // Set on every bind, replacing the previous listener, so a recycled row runs its current
        // item's action.
        getView<ViewGroup>(R.id.mine_item_all).setOnClickListener {
            item.action()
        }

        getView<TextView>(R.id.mine_item_title).apply {
            textStyleRegular()
            text = item.title
        }

        //右侧红点显示与隐藏
        setVisible(R.id.v_red_point, item.haveRedPoint != 0)
        // An empty tip only hides the view; its text is still assigned below.
        setVisible(R.id.tv_right_tip, item.rightTip.isNotEmpty())
        getView<TextView>(R.id.tv_right_tip).text = item.rightTip


    }

}
