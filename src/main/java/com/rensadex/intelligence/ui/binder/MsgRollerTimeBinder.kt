/*
 * Binds a bottom sheet that picks a massage time from a MsgTimeBean on a wheel picker. convert
 * turns each dateJson entry into a title and preselects the entry whose value equals the chair's
 * massage time. It then wires cancel to dismiss. Confirm reads the wheel's current position, sends
 * that entry's property and value to the connected device, posts the position on the event bus and
 * then calls dismiss.
 */
package com.rensadex.intelligence.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rensadex.intelligence.bean.MsgTimeBean
import com.rensadex.intelligence.databinding.BottomMassageTempTimeBinding
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig
import com.rensadex.module.ui.setWheelPickerStyle

class MsgRollerTimeBinder(
    private val owner: LifecycleOwner,
    private val dismiss: () -> Unit
) :
    QuickDataBindingItemBinder<MsgTimeBean, BottomMassageTempTimeBinding>() {

    private val tag: String = MsgRollerTimeBinder::class.java.simpleName
    /**
     * This is read once when the binder is built, so convert only sees the value as it was at that
     * moment.
     */
    private val settingMassageTime = ChairState.get().settingMassageTime.value
    val date = mutableListOf<String>()
    /**
     * convert never resets this, so a bind with no matching entry keeps the previous bind's index,
     * or 0 on the first bind.
     */
    var initSelectedItemPosition: Int = 0
    
    override fun convert(
        holder: BinderDataBindingHolder<BottomMassageTempTimeBinding>,
        data: MsgTimeBean
    ) {
        holder.dataBinding.apply {
            // date is a field reused on every bind, so without this the titles from earlier binds
            // would pile up.
            date.clear()
            // Every entry must be a FunctionConfig or the cast throws. If several entries match,
            // the last one wins: with values [a, b, b] and a setting of b, the index ends at 2.
            data.dateJson.forEachIndexed { index, any ->
                date.add((any as FunctionConfig).title)

                if (settingMassageTime == any.value) {
                    logv(
                        "settingTempMassageTime: $settingMassageTime, index: $index",
                        tag
                    )
                    initSelectedItemPosition = index
                }
            }

            textStyleMedium(bottomDialogTitle)
            textStyleMedium(confirm)
            textStyleSemiBold(cancel)
            wpMassageTime.setData(date)
            // This runs after setData so that the index points into the titles just built.
            wpMassageTime.setSelectedItemPosition(initSelectedItemPosition, false)
            setWheelPickerStyle(wpMassageTime.context, wpMassageTime)
            cancel.setOnClickListener { dismiss() }
            confirm.setOnClickListener {
                val pos = wpMassageTime.currentItemPosition
                // pos indexes dateJson directly, because date holds one title per entry in the
                // same order.
                val property = (data.dateJson[pos] as FunctionConfig).property
                val value = (data.dateJson[pos] as FunctionConfig).value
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
        // The wheel position is sent as a string under massage_time_set, with zero delay, tied to
        // owner.
        LiveEventBus.get<Any>("ADJUST_EVENT_REPORT").postDelay(
            owner, mapOf("massage_time_set" to index), 0L
        )
    }
}
