/*
 * Shows device groups as a vertical stack of titled sections, each holding a three-column grid of
 * that group's devices. The groups are never stored in a field. Their tag names go into the
 * arguments at construction. The devices getter then rebuilds the map from SupportDevice's chair,
 * bed and small maps on every read, keeping only the listed tags.
 */
package com.rensadex.intelligence.ui.mall

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.adapter.DeviceSelectAdapter
import com.rensadex.lib_base.base.fragment.BaseFragment
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.bean.DeviceGroup

/**
 * The groups' tags are kept in the arguments, which the system hands back when it re-creates the
 * fragment through the no-arg constructor; the groups are then looked up again by tag.
 */
class MallSelectDeviceFragment(devices: Map<DeviceTag, DeviceGroup> = emptyMap()) : BaseFragment(
    R.layout.fragment_mall_select_device
) {
    init {
        // Names are stored rather than DeviceTag objects so they fit a string array. With the
        // default empty map the array is empty, so no sections appear.
        arguments = bundleOf("tags" to devices.keys.map { it.name }.toTypedArray())
    }
    private val devices
        get() = (SupportDevice.supportChair + SupportDevice.supportBed + SupportDevice.supportSmall)
            .filterKeys { it.name in requireArguments().getStringArray("tags")!! }

    override fun initData() {
    }
    override fun initView() {
        // Returns early when called before a view exists, because the sections are added to
        // device_ll inside it.
        view?:return
        val deviceList = requireView().findViewById<LinearLayout>(R.id.device_ll)
        devices.forEach {tag,device->
            val deviceView = layoutInflater
                .inflate(R.layout.rc_item_device_list, null)
            deviceView.findViewById<TextView>(R.id.rc_device_list_title).text = device.title
            val rcView = deviceView.findViewById<RecyclerView>(R.id.rc_device_list_rc)
            rcView?.let {
                val adapter = DeviceSelectAdapter(device.deviceList).apply {
                    setOnItemClickListener { adapter, view, position ->

                    }
                }
                rcView.adapter = adapter
                rcView.layoutManager = GridLayoutManager(rcView.context, 3)
            }
            deviceView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            deviceList.addView(deviceView)
        }
    }
}
