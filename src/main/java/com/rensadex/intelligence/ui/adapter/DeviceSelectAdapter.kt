/*
 * Lists devices by their title, loading each icon from a remote image named after the device's
 * showTitle.
 */
package com.rensadex.intelligence.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.module.device.base.BaseDevice

class DeviceSelectAdapter(data: MutableList<BaseDevice>) :
    BaseQuickAdapter<BaseDevice, BaseViewHolder>(
        R.layout.rc_item_device,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: BaseDevice) {
        holder.setText(R.id.rc_item_device_name, item.title)
        val img = holder.getView<ImageView>(R.id.rc_item_device_icon)
        img.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // The icon path comes from showTitle plus ".png", not from the displayed title, so both
        // must be set for the row to show a name and an icon.
        Glide.with(img).load(
            "https://static.example/device/icon_image/"
                    + item.showTitle + ".png"
        ).into(img)
    }
}
