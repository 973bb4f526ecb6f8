/*
 * Binds a bottom sheet that offers four massage time options as checkable views, time1 to time4,
 * instead of a wheel. convert labels them from the first four dateJson entries and checks the one
 * whose value matches the chair's massage time read when the binder was built. Check listeners
 * keep the options mutually exclusive. An observer on ChairState.settingMassageTime re-checks an
 * option whenever the device reports a new value. Confirm turns the checked option into a dateJson
 * index, sends that entry's property and value to the connected device, posts the index on the
 * event bus and then dismisses.
 */
package com.rensadex.intelligence.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rensadex.intelligence.bean.MsgTimeBean
import com.rensadex.intelligence.databinding.BottomMassageTimeBinding
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class MsgTimeBinder(
    private val owner: LifecycleOwner,
    private val dismiss: () -> Unit
) :
    QuickDataBindingItemBinder<MsgTimeBean, BottomMassageTimeBinding>() {

    private val tag: String = MsgTimeBinder::class.java.simpleName
    /**
     * This is a snapshot used only for the initial check; the observer below picks up later
     * values.
     */
    private val settingMassageTime = ChairState.get().settingMassageTime.value
    val date = mutableListOf<String>()
    var initSelectedItemPosition: Int = 0
    
    override fun convert(
        holder: BinderDataBindingHolder<BottomMassageTimeBinding>,
        data: MsgTimeBean
    ) {
        holder.dataBinding.apply {
            data.dateJson.forEachIndexed { index, any ->
                date.add((any as FunctionConfig).title)

                // Only matches at indexes 0 to 3 check an option. A match further down the list
                // still moves initSelectedItemPosition but leaves every option unchecked.
                if (settingMassageTime == any.value) {
                    logv(
                        "settingMassageTime: $settingMassageTime, index: $index",
                        tag
                    )
                    initSelectedItemPosition = index
                    if (index == 0) {
                        // On a first bind this runs before the check listeners are attached, so it
                        // does not uncheck the other options.
                        time1.isChecked = true
                    }
                    if (index == 1) {
                        time2.isChecked = true
                    }
                    if (index == 2) {
                        time3.isChecked = true
                    }
                    if (index == 3) {
                        time4.isChecked = true
                    }
                }
            }

            textStyleMedium(bottomDialogTitle)
            textStyleMedium(confirm)
            textStyleSemiBold(cancel)
            cancel.setOnClickListener { dismiss() }
            // This needs at least four entries in dateJson; with fewer, the index lookup throws.
            time1.text = (data.dateJson[0] as FunctionConfig).title
            time2.text = (data.dateJson[1] as FunctionConfig).title
            time3.text = (data.dateJson[2] as FunctionConfig).title
            time4.text = (data.dateJson[3] as FunctionConfig).title

            confirm.setOnClickListener {
                // the last checked option wins, falling back to the first one
                var pos = 0
                if (time1.isChecked) pos = 0
                if (time2.isChecked) pos = 1
                if (time3.isChecked) pos = 2
                if (time4.isChecked) pos = 3
                // Option n maps to dateJson entry n minus 1, so with time3 checked pos is 2 and
                // entry 2 is sent.
                val property = (data.dateJson[pos] as FunctionConfig).property
                val value = (data.dateJson[pos] as FunctionConfig).value
                logv("property: $property, value: $value", tag)
                Single.get().connectDevice.sendByProperty(property, value)
                eventReport(pos.toString())
                dismiss()
            }

            // Checking one option unchecks the other three. Those uncheck events arrive with
            // isChecked false and do nothing, so the listeners do not trigger each other in a
            // loop.
            time1.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    time2.isChecked = false
                    time3.isChecked = false
                    time4.isChecked = false
                }
            }
            time2.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    time1.isChecked = false
                    time3.isChecked = false
                    time4.isChecked = false
                }
            }
            time3.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    time1.isChecked = false
                    time2.isChecked = false
                    time4.isChecked = false
                }
            }
            time4.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    time1.isChecked = false
                    time3.isChecked = false
                    time2.isChecked = false
                }
            }

            // 监听设备上报
            ChairState.get().settingMassageTime.observe(owner) {
                logv("settingMassageTime: $it", tag)
                // Reported values map to options: 2 to time1, 3 to time2, 11 to time3 and 5 to
                // time4. For example, 11 checks time3, and its listener clears the rest. Any other
                // value leaves the current check in place. A new observer bound to owner is added
                // on every convert.
                when (it) {
                    2 -> {
                        time1.isChecked = true
                    }

                    3 -> {
                        time2.isChecked = true
                    }

                    11 -> {
                        time3.isChecked = true
                    }

                    5 -> {
                        time4.isChecked = true
                    }
                }
            }
            executePendingBindings()
        }
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BottomMassageTimeBinding {
        return BottomMassageTimeBinding.inflate(layoutInflater, parent, false)
    }

    // 事件上报
    fun eventReport(index: String) {
        // The chosen index is posted as a string under massage_time_set with zero delay, tied to
        // owner.
        LiveEventBus.get<Any>("ADJUST_EVENT_REPORT").postDelay(
            owner, mapOf("massage_time_set" to index), 0L
        )
    }
}
