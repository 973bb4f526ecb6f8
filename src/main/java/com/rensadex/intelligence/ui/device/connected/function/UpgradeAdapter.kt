/*
 * Binds board info rows, showing the name and the version prefixed with "v". The action button's
 * label, enabled state and background opacity follow isNeedUpgrade, with an extra rule for model
 * A52. Button clicks are forwarded as item clicks at the row's layout position.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.widget.Button
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.module.device.bean.BoardInfoBean

class UpgradeAdapter(data: MutableList<BoardInfoBean>) : BaseQuickAdapter<BoardInfoBean, BaseViewHolder>(R.layout.rc_item_upgrade, data) {

    override fun convert(holder: BaseViewHolder, item: BoardInfoBean) {
        holder.setText(R.id.name, item.title)
        holder.setText(R.id.version, "v${item.local_ver}")
        val action = holder.getView<Button>(R.id.action)
        action.isEnabled = item.isNeedUpgrade
        action.text = if (item.isNeedUpgrade) {
            // Alpha 255 shows the background fully opaque, while 10 below leaves it nearly
            // transparent as a disabled look.
            action.background.alpha = 255
            "更新"
        } else {
            action.background.alpha = 10
            "已是最新版本"
        }
        // An A52 that needs an upgrade gets a usable button only when device_id equals
        // product_model_code; otherwise the button is dimmed and disabled, though the label still
        // reads the update text.
        if (item.product_model == "A52" && item.isNeedUpgrade) {
            if (item.device_id == item.product_model_code) {
                action.background.alpha = 255
                action.isEnabled = true
            } else {
                action.background.alpha = 10
                action.isEnabled = false
            }
        }
        action.setOnClickListener {
            setOnItemClick(action.rootView, holder.layoutPosition)
        }
    }


}
