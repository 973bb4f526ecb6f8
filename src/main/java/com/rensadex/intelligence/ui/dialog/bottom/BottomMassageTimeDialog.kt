/*
 * Lets the user pick a massage duration from the "SettingDuration" entries in the connected
 * device's function config, then sends the choice back under that same key. The adapter's
 * selectedPosition holds the chosen item's value, not its list index. It starts from BedState's
 * targetTime and changes on each tap, and confirm sends whatever value it holds at that moment.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogBottomMassageTimeBinding
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.module.device.BedState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class BottomMassageTimeDialog : BaseBottomDialog(true) {
    private lateinit var binding: DialogBottomMassageTimeBinding

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog()
        binding = DialogBottomMassageTimeBinding.inflate(inflater, container, false)
        binding.tvMassageTimeTitle.textStyleMedium()
        binding.tvCancel.textStyleMedium()
        binding.tvSure.textStyleMedium()
        binding.tvSure.setOnClickListener {
            // 下发
            Single.get().connectDevice.sendByProperty("SettingDuration",adapter.selectedPosition)
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // When the key is missing, the list is empty and the grid shows no rows.
        val listMassageTime = Single.get().connectDevice.mFunctionConfigMap["SettingDuration"] ?: ArrayList()
        adapter = BedMassageTimeAdapter(listMassageTime)
        // The !! throws if targetTime holds no value yet.
        adapter.selectedPosition = BedState.get().targetTime.value!!
        binding.rvMassageTime.adapter = adapter
        return binding.root
    }

    private lateinit var adapter: BedMassageTimeAdapter

    class BedMassageTimeAdapter(data: MutableList<FunctionConfig>) :
        BaseQuickAdapter<FunctionConfig, BaseViewHolder>(
            R.layout.item_bed_massage_time,
            data
        ) {
        /**
         * -1 matches no row unless an item has the value -1. The setter redraws every row, so only
         * rows whose value equals the new selection appear selected.
         */
        var selectedPosition: Int = -1 // 默认未选择任何项
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: FunctionConfig) {
            val title = holder.getView<TextView>(R.id.tv_item_time_title)
            title.text = item.title
            title.textStyleMedium()
            // 设置选中状态
            title.isSelected = selectedPosition == item.value

            title.setOnClickListener {
                selectedPosition = item.value
            }
        }
    }
}
