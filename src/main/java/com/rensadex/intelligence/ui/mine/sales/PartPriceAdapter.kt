/*
 * Binds each PartPrice to a row of the part price list. The name goes into one text view, and the
 * price goes into another in medium weight, prefixed with a yen sign and a space.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.mine.bean.PartPrice
import com.rensadex.lib_base.textStyleMedium

class PartPriceAdapter(data: MutableList<PartPrice>?) :
    BaseQuickAdapter<PartPrice, BaseViewHolder>(R.layout.rc_item_part_price, data) {
    override fun convert(holder: BaseViewHolder, item: PartPrice) {
        holder.setText(R.id.part_price_name, item.name)
        holder.getView<TextView>(R.id.part_price)
            .apply {
                textStyleMedium()
                // The price is concatenated onto the prefix, so a price of 120 displays as "¥
                // 120".
                text = "¥ " + item.price
            }
    }
}
