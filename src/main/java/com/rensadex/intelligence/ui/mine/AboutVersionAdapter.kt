/*
 * Binds each VersionItem to an rc_item_about row, showing its ver in a medium-styled TextView and
 * its description below; the hosting screen supplies and replaces the list.
 */
package com.rensadex.intelligence.ui.mine

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.mine.bean.VersionItem
import com.rensadex.lib_base.textStyleMedium

/**
 * Des 关于版本适配器
 *         版本号
 * 版本描述
 */
class AboutVersionAdapter(data: MutableList<VersionItem>?) :
    BaseQuickAdapter<VersionItem, BaseViewHolder>(R.layout.rc_item_about, data) {
    /**
     * This runs for every bind, so recycled rows get the medium style again.
     */
    override fun convert(holder: BaseViewHolder, item: VersionItem) {
        val version = holder.getView<TextView>(R.id.rc_about_version)
        version.textStyleMedium()
        version.text = item.ver
        holder.setText(R.id.rc_about_content, item.description)
    }
}
