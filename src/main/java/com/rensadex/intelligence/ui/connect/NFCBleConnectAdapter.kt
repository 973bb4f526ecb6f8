/*
 * Binds each BluetoothItem to a list row with the device name and, while it is not connecting, its
 * MAC in parentheses. The connecting flag swaps the MAC for the icon and state views and switches
 * the row background to the stroked drawable.
 */
package com.rensadex.intelligence.ui.connect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.lib_ble.BluetoothItem

class NFCBleConnectAdapter(data: MutableList<BluetoothItem>) :
    BaseQuickAdapter<BluetoothItem, BaseViewHolder>(R.layout.rc_item_ble_connect, data) {
    override fun convert(holder: BaseViewHolder, item: BluetoothItem) {
        holder.setText(R.id.ble_connect_title, item.bleDevice.name)
        // Icon and state use the inverse of the MAC's flag, so exactly one of the two groups shows
        // for any item.
        holder.setGone(R.id.ble_connect_icon, !item.connecting)
        holder.setGone(R.id.ble_connect_state, !item.connecting)
        holder.setGone(R.id.ble_connect_mac, item.connecting)
        holder.setText(R.id.ble_connect_mac, "(${item.bleDevice.mac})")
        if (item.connecting){
            holder.setBackgroundResource(R.id.ble_connect_all,R.drawable.page_bg_rectangle_stroke_2_radius_5)
        }else{
            holder.setBackgroundResource(R.id.ble_connect_all,R.drawable.page_bg_rectangle_radius_5)
        }
    }
}
