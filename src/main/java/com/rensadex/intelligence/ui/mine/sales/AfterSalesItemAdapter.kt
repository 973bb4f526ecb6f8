/*
 * Binds each after-sales entry to a row, showing its title and image resource and running the
 * entry's own action lambda when the row is tapped.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.mine.bean.AfterSalesItem

class AfterSalesItemAdapter(data: MutableList<AfterSalesItem>) :
    BaseQuickAdapter<AfterSalesItem, BaseViewHolder>(R.layout.rc_item_after_sales, data) {

    override fun convert(holder: BaseViewHolder, item: AfterSalesItem) {
        holder.setText(R.id.sales_item_title, item.title)
            .setImageResource(R.id.sales_item_img, item.img)
            .getView<ViewGroup>(R.id.sales_item_all).setOnClickListener {
                item.action.invoke()
            }
    }
}
