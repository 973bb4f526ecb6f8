/*
 * Placeholder card for the case with no device record. It gives its two texts medium weight and
 * opens ConnectedDeviceActivity when the add button is tapped.
 */
package com.rensadex.intelligence.ui.device.unconnected

import android.content.Intent
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentUnHaveRecordBinding
import com.rensadex.intelligence.ui.connect.ConnectedDeviceActivity
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.textStyleMedium

/**
 * 设备 无连接记录时的占位卡片
 */
class UnHaveRecordFragment :
    BaseVMFragment<FragmentUnHaveRecordBinding>(R.layout.fragment_un_have_record) {

    override fun initView() {
        textStyleMedium(binding.unhaveRecordTest1)
        textStyleMedium(binding.blankAdd)
        // Adding a device goes to the device list, as the page's device button does.
        binding.blankAdd.setOnClickListener {
            // activity is null once the fragment is detached, and the tap then does nothing.
            activity?.let { startActivity(Intent(it, ConnectedDeviceActivity::class.java)) }
        }
    }

    /**
     * Left empty: the card has no data to load or observe.
     */
    override fun initData() {
    }

    override fun startObserve() {
    }
}
