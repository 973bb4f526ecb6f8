/*
 * Binds DetailItem rows of title and content, where a non-null action makes the row tappable and
 * shows the more arrow. Tappable rows with empty content show the hint in a grey color instead of
 * the content in dark text.
 */
package com.rensadex.intelligence.ui.mine.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.mine.user.DetailItem
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.textStyleRegular

class DetailItemAdapter(data: MutableList<DetailItem>?) : BaseQuickAdapter<DetailItem, BaseViewHolder>(R.layout.rc_item_detail, data) {
    override fun convert(holder: BaseViewHolder, item: DetailItem) {
        holder.setText(R.id.detail_item_title, item.title)
        val content = holder.getView<TextView>(R.id.detail_item_content)
        val title = holder.getView<TextView>(R.id.detail_item_title)
        val more = holder.getView<ImageView>(R.id.detail_more)
        val all = holder.getView<ViewGroup>(R.id.detail_item_all)
        val divider = holder.getView<View>(R.id.v_divider)
        title.textStyleRegular()
        content.textStyleRegular()
        // With a null action the safe call makes the tap do nothing.
        all.setOnClickListener { item.action?.invoke() }
        if (item.action == null) {
            content.text = item.content
            // INVISIBLE keeps the arrow's space in the layout, unlike GONE.
            more.visibility = View.INVISIBLE
        } else {
            more.visibility = View.VISIBLE
            if (item.content.isNullOrEmpty()) {
                content.text = item.hint
                content.setTextColor(Color.parseColor("#979bae"))
            } else {
                content.text = item.content
                content.setTextColor(Color.parseColor("#18224c"))
            }
        }
        // The divider is hidden only under the last item. With three items, positions 0 and 1 show
        // it and position 2 does not.
        divider.changeVisible(getItemPosition(item) != data.size - 1)
    }
}
