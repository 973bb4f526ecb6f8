/*
 * Binds each ProBean to a row showing its sid and lid. The row has two buttons that send to the
 * connected device: run_it sends the ProgramAuto property with the lid, and clean sends
 * CMD_CLEAN_PRO with eight parameters.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.Single

class LocalProAdapter(data: MutableList<ProBean>) :
    BaseQuickAdapter<ProBean, BaseViewHolder>(R.layout.rc_item_local_pro, data) {
    override fun convert(holder: BaseViewHolder, item: ProBean) {
        holder.apply {
            setText(R.id.sid, item.sid.toString())
            setText(R.id.lid, item.lid.toString())
            getView<View>(R.id.run_it).setOnClickListener {
                Single.get().connectDevice.sendByProperty("ProgramAuto", item.lid)
            }
            getView<View>(R.id.clean).setOnClickListener {
                // Erase command: 0x26, then the program id as little-endian bytes, padded to 8
                val params = listOf(0x26, 0, item.lid.and(0xff), item.lid.shr(8).and(0xff), 0, 0, 0,0)
                Single.get().connectDevice.sendByCmd(1,ChairConstant.CMD_CLEAN_PRO,params,null)
            }
        }
    }
}
