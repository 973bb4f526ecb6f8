/*
 * Bottom dialog listing WarnItem rows in a RecyclerView, where tapping a row flips that item's
 * checkFlag. The adapter mutates the same objects held in warnData, so the list handed to confirm
 * carries the user's toggles. Results reach confirm only through the cancel listener set in
 * onCreateView.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogMessageCircleBinding
import com.rensadex.intelligence.ui.mine.WarnCycleActivity

class MessageCircleDialog(private var ctx: Context, private val warnData: MutableList<WarnCycleActivity.WarnItem>, val confirm: (MutableList<WarnCycleActivity.WarnItem>) -> Unit
) : BaseBottomDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initDialog()
        // Inflates from ctx with a null parent rather than from the supplied inflater and
        // container.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(ctx), R.layout.dialog_message_circle, null, false) as DialogMessageCircleBinding
        binding.rvMessageTime.layoutManager = LinearLayoutManager(ctx)
        binding.rvMessageTime.adapter = WarnCircleAdapter(ctx, warnData)
        // Cancelling, for example with back or an outside touch, passes warnData to confirm. A
        // plain dismiss() call does not invoke a cancel listener.
        dialog?.setOnCancelListener { confirm(warnData) }
        return binding.root
    }

    class WarnCircleAdapter(private val ctx: Context, data: MutableList<WarnCycleActivity.WarnItem>) :
        BaseQuickAdapter<WarnCycleActivity.WarnItem, BaseViewHolder>(R.layout.rc_item_custom_warn, data) {

        /**
         * Sets the title, then picks the text colour and check icon from checkFlag. Rebinding
         * repeats this, so recycled rows show each item's current state.
         */
        override fun convert(holder: BaseViewHolder, item: WarnCycleActivity.WarnItem) {
            holder.setText(R.id.tv_day, item.title)
            holder.setTextColor(
                R.id.tv_day,
                if (item.checkFlag) ctx.resources.getColor(R.color.app_color_043ea9, null) else ctx.resources.getColor(R.color.text_color_title, null)
            )
            holder.setImageDrawable(R.id.img_custom_check, if (item.checkFlag) ctx.getDrawable(R.mipmap.warn_select_highlight) else ctx.getDrawable(R.mipmap.warn_select_normal))
            // Flips the flag on the item itself and redraws only this holder, without notifying
            // the adapter. For example, false becomes true and the row switches to
            // warn_select_highlight with app_color_043ea9. These expressions must stay identical
            // to the ones in convert.
            holder.getView<View>(R.id.layout_custom_item).setOnClickListener {
                item.checkFlag = !item.checkFlag
                holder.setImageDrawable(R.id.img_custom_check, if (item.checkFlag) ctx.getDrawable(R.mipmap.warn_select_highlight) else ctx.getDrawable(R.mipmap.warn_select_normal))
                holder.setTextColor(
                    R.id.tv_day,
                    if (item.checkFlag) ctx.resources.getColor(R.color.app_color_043ea9, null) else ctx.resources.getColor(R.color.text_color_title, null)
                )
            }

        }

    }
}
