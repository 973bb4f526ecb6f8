package com.rensadex.intelligence.ui.connect

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.adapter.DeviceSelectAdapter
import com.rensadex.lib_base.base.fragment.BaseFragment
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.device.base.BaseDevice
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.bean.DeviceGroup

/**
 * 设备选择页的一个分类：每个系列一组设备。型号选择页(pageType 1)返回所选型号，否则去连接该设备。
 * The groups' tags are kept in the arguments, which the system hands back when it re-creates the
 * fragment through the no-arg constructor; the groups are then looked up again by tag.
 */
class DevicesFragment(devices: Map<DeviceTag, DeviceGroup> = emptyMap()) : BaseFragment(
    R.layout.fragment_devices
) {
    init {
        arguments = bundleOf("tags" to devices.keys.map { it.name }.toTypedArray())
    }
    private val devices
        get() = (SupportDevice.supportChair + SupportDevice.supportBed + SupportDevice.supportSmall)
            .filterKeys { it.name in requireArguments().getStringArray("tags")!! }

    override fun initData() {
    }

    override fun initView() {
        val deviceList = requireView().findViewById<LinearLayout>(R.id.device_ll)
        devices.forEach { (_, group) ->
            val deviceView = layoutInflater.inflate(R.layout.rc_item_device_list, null)
            deviceView.findViewById<TextView>(R.id.rc_device_list_title).text = group.title
            val rcView = deviceView.findViewById<RecyclerView>(R.id.rc_device_list_rc)
            rcView.adapter = DeviceSelectAdapter(group.deviceList).apply {
                setOnItemClickListener { _, _, position -> select(group.deviceList[position]) }
            }
            rcView.layoutManager = GridLayoutManager(rcView.context, 3)
            deviceView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            deviceList.addView(deviceView)
        }
    }

    private fun select(device: BaseDevice) {
        val activity = requireActivity()
        if ((activity as? DeviceSelectActivity)?.pageType == 1) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(CHAIR_MODEL, device.title))
            activity.finish()
            return
        }
        Single.get().connectDevice = device
        val target = if (device.connectType == ConnectType.WIFI) ApConfigActivity::class.java
        else BleConnectActivity::class.java
        startActivity(Intent(activity, target))
    }
}
