/*
 * Binds each BluetoothItem to a list row, showing its device name. The row switches between an
 * idle look that shows the MAC and a connecting look that shows the icon and state.
 */
package com.rensadex.intelligence.ui.connect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.lib_ble.BluetoothItem

class BleConnectAdapter(data: MutableList<BluetoothItem>) :
    BaseQuickAdapter<BluetoothItem, BaseViewHolder>(R.layout.rc_item_ble_connect, data) {
    override fun convert(holder: BaseViewHolder, item: BluetoothItem) {
        holder.setText(R.id.ble_connect_title, item.bleDevice.name)
        // When connecting is true, the icon and state show and the MAC hides; when it is false,
        // the reverse happens.
        holder.setGone(R.id.ble_connect_icon, !item.connecting)
        holder.setGone(R.id.ble_connect_state, !item.connecting)
        holder.setGone(R.id.ble_connect_mac, item.connecting)
        holder.setText(R.id.ble_connect_mac, "(" + item.bleDevice.mac + ")")
        // Both branches set a background because recycled rows otherwise keep the previous item's
        // drawable.
        if (item.connecting) {
            holder.setBackgroundResource(R.id.ble_connect_all, R.drawable.page_bg_rectangle_stroke_2_radius_5)
        } else {
            holder.setBackgroundResource(R.id.ble_connect_all, R.drawable.page_bg_rectangle_radius_5)
        }
    }
}
