/*
 * Binds the same wheel-picker sheet layout for the temperature massage time list in
 * MsgTempTimeBean.tempDateJson. convert lists one title per entry and always preselects the third
 * position, whatever the device reports. Confirm sends the property and value of the entry under
 * the wheel to the connected device, reports the position on the event bus and then closes through
 * the caller's dismiss.
 */
package com.rensadex.intelligence.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rensadex.intelligence.bean.MsgTempTimeBean
import com.rensadex.intelligence.databinding.BottomMassageTempTimeBinding
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig
import com.rensadex.module.ui.setWheelPickerStyle

class MsgTempTimeBinder(
    private val owner: LifecycleOwner,
    private val dismiss: () -> Unit
) :
    QuickDataBindingItemBinder<MsgTempTimeBean, BottomMassageTempTimeBinding>() {

    private val tag: String = MsgTempTimeBinder::class.java.simpleName
    private val settingMassageTime = ChairState.get().settingMassageTime.value
    val date = mutableListOf<String>()
    var initSelectedItemPosition: Int = 0
    
    override fun convert(
        holder: BinderDataBindingHolder<BottomMassageTempTimeBinding>,
        data: MsgTempTimeBean
    ) {
        holder.dataBinding.apply {
            // date is a field shared across binds, so it is emptied before the new titles go in.
            date.clear()
            // Each entry is cast to FunctionConfig and only its title is kept, so a
            // non-FunctionConfig element throws here.
            data.tempDateJson.forEachIndexed { index, any ->
                date.add((any as FunctionConfig).title)
            }
            // The start position is fixed at the third title and does not depend on the chair
            // state.
            initSelectedItemPosition = 2

            textStyleMedium(bottomDialogTitle)
            textStyleMedium(confirm)
            textStyleSemiBold(cancel)
            wpMassageTime.setData(date)
            wpMassageTime.setSelectedItemPosition(initSelectedItemPosition, false)
            setWheelPickerStyle(wpMassageTime.context, wpMassageTime)
            cancel.setOnClickListener { dismiss() }
            confirm.setOnClickListener {
                val pos = wpMassageTime.currentItemPosition
                // The wheel position indexes tempDateJson directly, since date was built from it
                // one title per entry in the same order.
                val property = (data.tempDateJson[pos] as FunctionConfig).property
                val value = (data.tempDateJson[pos] as FunctionConfig).value
                logv("property: $property, value: $value", tag)
                Single.get().connectDevice.sendByProperty(property, value)
                eventReport(pos.toString())
                dismiss()
            }
            executePendingBindings()
        }
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BottomMassageTempTimeBinding {
        return BottomMassageTempTimeBinding.inflate(layoutInflater, parent, false)
    }

    // 事件上报
    fun eventReport(index: String) {
        // The position is posted as a string under massage_time_set with zero delay, tied to
        // owner's lifecycle.
        LiveEventBus.get<Any>("ADJUST_EVENT_REPORT").postDelay(
            owner, mapOf("massage_time_set" to index), 0L
        )
    }
}
