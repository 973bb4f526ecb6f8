/*
 * Binds a bottom-sheet row with two wheel pickers, one for the hour and one for the minute of a
 * warning time. convert reads the saved time from TempInfo's warnTipsDate and splits it on ":". It
 * uses each number as a starting wheel position, so the saved hour and minute act as indexes into
 * the bean's hour and minute lists. Confirm writes the picked entries back as "hour:minute",
 * raises warnFlagLiveData and calls the dismiss callback, while cancel only dismisses.
 */
package com.rensadex.intelligence.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rensadex.intelligence.bean.MsgWarnTimeBean
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.BottomMassageWarnTimeBinding
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.module.ui.setWheelPickerStyle

class MsgWarnTimeBinder(
    private val owner: LifecycleOwner,
    private val dismiss: () -> Unit
) : QuickDataBindingItemBinder<MsgWarnTimeBean, BottomMassageWarnTimeBinding>() {

    private val Tag = MsgWarnTimeBinder::class.java.simpleName
    /**
     * Starting wheel positions taken from the saved time and reset on every convert; a saved
     * "07:30" gives positions 7 and 30.
     */
    private var initSelectedHourItemPosition = 0
    private var initSelectedMinItemPosition = 0

    override fun convert(holder: BinderDataBindingHolder<BottomMassageWarnTimeBinding>, data: MsgWarnTimeBean) {
        val binding = holder.dataBinding
        // The saved value needs at least one ":" and numeric parts; without a ":" strings[1]
        // throws, and a non-numeric part makes toInt throw.
        val strings = TempInfo.get().warnTipsDate.split(":")
        initSelectedHourItemPosition = strings[0].toInt()
        initSelectedMinItemPosition = strings[1].toInt()
        binding.bottomDialogTitle.textStyleMedium()
        binding.confirm.textStyleMedium()
        binding.cancel.textStyleSemiBold()
        binding.wpMassageTimeHour.run {
            setData(data.dateHour)
            // The position is set after setData so that it indexes into the list just supplied.
            setSelectedItemPosition(initSelectedHourItemPosition, false)
            setWheelPickerStyle(context, this)
        }
        binding.wpMassageTimeMin.run {
            setData(data.dataMinutes)
            setSelectedItemPosition(initSelectedMinItemPosition, false)
            setWheelPickerStyle(context, this)
        }
        binding.cancel.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener {
            val selectedHour = binding.wpMassageTimeHour.currentItemPosition
            val selectedMin = binding.wpMassageTimeMin.currentItemPosition
            // The time is built from the list entries, not the positions, so entries "08" and "05"
            // store "08:05", which the next convert parses back to positions 8 and 5.
            val time = "%s:%s".format(
                data.dateHour[selectedHour],
                data.dataMinutes[selectedMin]
            )
            TempInfo.get().warnTipsDate = time
            // The flag is raised after warnTipsDate is written, so observers reading the time on
            // this signal see the new value.
            TempInfo.get().warnFlagLiveData.value = true
            dismiss()
        }
        binding.executePendingBindings()
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BottomMassageWarnTimeBinding {
        return BottomMassageWarnTimeBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * Posts a "massage_time_warn" map to the ADJUST_EVENT_REPORT channel with zero delay, tied to
     * owner's lifecycle.
     */
    fun eventReport(index: String) {
        LiveEventBus.get<Any>("ADJUST_EVENT_REPORT").postDelay(owner, mapOf("massage_time_warn" to index), 0L)
    }

}
