/*
 * Binds SalesProblem entries to rc_item_sales_problem rows, showing each title and mirroring its
 * isSelected flag on the text view.
 */
package com.rensadex.intelligence.ui.mine.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.mine.bean.SalesProblem
import com.rensadex.lib_base.ext.colorRes

class SalesProblemAdapter(data:MutableList<SalesProblem>?):
    BaseQuickAdapter<SalesProblem, BaseViewHolder>(R.layout.rc_item_sales_problem, data) {

    override fun convert(holder: BaseViewHolder, item: SalesProblem) {
        val problem = holder.getView<TextView>(R.id.rc_item_problem)
        problem.text = item.title
        // Setting the view's selected state lets state-based drawables follow the item. The text
        // color below reads that same flag: white when selected and the title color otherwise.
        problem.isSelected = item.isSelected
        problem.setTextColor(
            if (problem.isSelected)
                R.color.white.colorRes(problem.context)
            else
                R.color.text_color_title.colorRes(problem.context))
    }
}
