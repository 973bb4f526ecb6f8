/*
 * Draws one list row of foot roller buttons, one button per FunctionConfig in the bean's
 * SettingSpeedWheelList. convert rebuilds the buttons on every bind, and getView builds each one.
 * A tap sends a device property through Single's connectDevice and posts an ADJUST_EVENT_REPORT
 * event. Each button's selected state follows ChairState LiveData observed under owner. Which
 * LiveData counts depends on connectDevice.isWheelAlwaysCanAdjust: when it is false only
 * settingSpeedWheel matters, and when it is true settingModeWheel chooses between
 * settingSpeedWheel and setFootRlLevel.
 */
package com.rensadex.intelligence.ui.binder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.FootRollerBean
import com.rensadex.intelligence.databinding.ItemAtmosphereVolumeAdjustBinding
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class FootRollerBinder constructor(private val owner: LifecycleOwner) :
    QuickDataBindingItemBinder<FootRollerBean, ItemAtmosphereVolumeAdjustBinding>() {

    private val Tag = FootRollerBinder::class.java.simpleName
    override fun convert(holder: BinderDataBindingHolder<ItemAtmosphereVolumeAdjustBinding>, data: FootRollerBean) {
        val binding = holder.dataBinding

        // Wrap content lets the row take the width of its buttons instead of the width from the
        // layout file.
        binding.llFragrance.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        holder.dataBinding.tvFragranceTitle.text = data.name
        // Buttons are added in list order, so SettingSpeedWheelList order is the on-screen order.
        binding.llFragrance.removeAllViews()
        for (i in data.SettingSpeedWheelList) {
            binding.llFragrance.addView(getView(i))
            binding.llFragrance.invalidate()
        }
        binding.executePendingBindings()
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemAtmosphereVolumeAdjustBinding {
        return ItemAtmosphereVolumeAdjustBinding.inflate(layoutInflater, parent, false)
    }

    fun getView(data: FunctionConfig): AppCompatButton {
        val acb = AppCompatButton(RensadexApplication.CONTEXT)
        // Fixed button size of 53 by 36 dp, turned into pixels by getDp.
        val params = LinearLayout.LayoutParams(getDp(53).toInt(), getDp(36).toInt())
        acb.layoutParams = params
        acb.gravity = Gravity.CENTER
        acb.setBackgroundResource(R.drawable.selector_dialog_item_bg)
        acb.textSize = 13f
        acb.text = data.title
        // The first state that matches wins, so an unselected button shows the title colour and a
        // selected one shows white.
        acb.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_selected)
                ), intArrayOf(ContextCompat.getColor(RensadexApplication.CONTEXT, R.color.text_color_title), Color.WHITE)
            )
        )
        (acb.setOnClickListener {
            // When the current speed is 0, any button sends SettingWheel with 1 and "00" and
            // reports "1", whatever its own value is; a null speed falls to the else branch and
            // sends the button's own property and value.
            val settingSpeedWheelStatus = ChairState.get().settingSpeedWheel.value
            if (settingSpeedWheelStatus != null && settingSpeedWheelStatus == 0) {
                Single.get().connectDevice.sendByProperty("SettingWheel", 1, "00")
                eventReport("1")
            } else {
                Single.get().connectDevice.sendByProperty(data.property, data.value)
                eventReport(data.value.toString())
            }
        })
        val chairState = ChairState.get()
        // When isWheelAlwaysCanAdjust is false, one observer on settingSpeedWheel is enough.
        if (!Single.get().connectDevice.isWheelAlwaysCanAdjust) {
            chairState.settingSpeedWheel.observe(owner) {
                logv(it.toString(), "滚轮速度")
                // Exactly the buttons whose value equals the speed are selected; for example,
                // speed 2 selects only the button with value 2.
                acb.isSelected = it != null && it == data.value
            }
        } else {
            chairState.settingSpeedWheel.observe(owner) {
                val settingMode = chairState.settingModeWheel.value
                // Speed changes only count while the mode is 0; in any other mode this observer
                // leaves the selection as it is.
                if (settingMode != null && settingMode == 0) {
                    logv(it.toString(), "滚轮速度0")
                    acb.isSelected = it != null && it == data.value
                }
            }
            chairState.setFootRlLevel.observe(owner) {
                val settingMode = chairState.settingModeWheel.value
                if (settingMode != null && settingMode == 1) {
                    logv(it.toString(), "滚轮速度1")
                    // In mode 1, when settingStaWheel is not 1, only the value-0 button is
                    // selected, whatever the level is.
                    acb.isSelected = if (chairState.settingStaWheel.value == 1) {
                        it != null && it == data.value
                    } else {
                        data.value == 0
                    }
                }
            }
            chairState.settingModeWheel.observe(owner) {
                logv(it.toString(), "滚轮模式")
                // A null mode goes to the else branch, so it is handled like mode 1.
                acb.isSelected = when (it) {
                    0 -> {
                        chairState.settingSpeedWheel.value != null && chairState.settingSpeedWheel.value == data.value
                    }
                    else -> {
                        if (chairState.settingStaWheel.value == 1) {
                            chairState.setFootRlLevel.value != null && chairState.setFootRlLevel.value == data.value
                        } else {
                            data.value == 0
                        }
                    }
                }
            }
            chairState.settingStaWheel.observe(owner) {
                logv(it.toString(), "滚轮显示")
                // Unlike the mode observer, any mode other than 1, including null, falls back to
                // the speed comparison here.
                acb.isSelected =
                    if (chairState.settingModeWheel.value != null && chairState.settingModeWheel.value == 1) {
                        if (it == 1) {
                            chairState.setFootRlLevel.value != null && chairState.setFootRlLevel.value == data.value
                        } else {
                            data.value == 0
                        }
                    } else {
                        chairState.settingSpeedWheel.value != null && chairState.settingSpeedWheel.value == data.value
                    }
            }
        }
        return acb
    }

    /**
     * Posts the map roller_speed to level with zero delay, tied to owner's lifecycle.
     */
    fun eventReport(level: String) {
        LiveEventBus.get<Any>("ADJUST_EVENT_REPORT")
            .postDelay(
                owner, mapOf(
                    Pair(
                        "roller_speed", level

                    )
                ), 0
            )
    }
}
