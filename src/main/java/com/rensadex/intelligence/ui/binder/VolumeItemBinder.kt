/*
 * Builds a titled row of volume buttons. convert sets the bean's name as the title, clears the row
 * and adds one button per FunctionConfig. Tapping a button sends its property and value to the
 * connected device and posts a "bgm_set" report on the event bus. Each button also observes
 * liveDataVolumeSd and marks itself selected when the reported volume matches its value. For four
 * device titles, an odd reported volume is rounded up to the next even value before it is
 * compared.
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
import com.rensadex.intelligence.bean.VolumeBean
import com.rensadex.intelligence.databinding.ItemAtmosphereVolumeAdjustBinding
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class VolumeItemBinder(private val owner: LifecycleOwner) :
    QuickDataBindingItemBinder<VolumeBean, ItemAtmosphereVolumeAdjustBinding>() {


    override fun convert(
        holder: BinderDataBindingHolder<ItemAtmosphereVolumeAdjustBinding>, data: VolumeBean
    ) {
        holder.dataBinding.run {
            tvFragranceTitle.textStyleMedium()
            tvFragranceTitle.text = data.name
            // Clearing first keeps a recycled row from holding on to the previous bean's buttons.
            llFragrance.removeAllViews()
            data.dataList.forEach { config: FunctionConfig ->
                llFragrance.addView(getView(config))
                llFragrance.invalidate()
            }
            // Applies the title and button changes at once instead of waiting for the next frame.
            executePendingBindings()
        }
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ItemAtmosphereVolumeAdjustBinding {
        // The row keeps the height set in the inflated layout.
        return ItemAtmosphereVolumeAdjustBinding.inflate(layoutInflater, parent, false)
    }

    private fun getView(config: FunctionConfig): AppCompatButton {
        return AppCompatButton(RensadexApplication.CONTEXT).apply {
            // Zero width with weight 1 splits the row evenly among however many buttons the bean
            // lists.
            layoutParams =
                LinearLayout.LayoutParams(getDp(0).toInt(), getDp(36).toInt(), 1f)
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.selector_dialog_item_bg)
            textSize = 13f
            text = config.title
            // A negative attribute means the state must be absent, so unselected buttons use the
            // title color and selected ones use white.
            setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_selected)
                    ),
                    intArrayOf(ContextCompat.getColor(context, R.color.text_color_title), Color.WHITE)
                )
            )
            setOnClickListener {
                logv("property: ${config.property}, value: ${config.value}", Tag)
                Single.get().connectDevice.sendByProperty(
                    config.property,
                    config.value
                )
                eventReport(config.value.toString())
            }
            // Selection comes only from the volume the device reports, so a tapped button lights
            // up once that value arrives through this LiveData.
            ChairState.get().liveDataVolumeSd.observe(owner) {
                logv("data.value: ${config.value}, liveDataVolumeSd: $it", Tag)
                // 这些机型的音量为奇数时向上取偶数匹配按钮
                isSelected = if (arrayOf(
                        "A70Max",
                        "A68Max",
                        "A70Plus2.0",
                        "RT7709Pro"
                    ).contains(Single.get().connectDevice.title)
                ) {
                    // For example, a reported 5 becomes 6 and selects the button valued 6, while a
                    // reported 4 stays 4.
                    config.value == (if (it % 2 == 0) it else it + 1)
                } else {
                    // Other devices need an exact match, and null leaves every button unselected.
                    it != null && config.value == it
                }
            }
        }
    }

    /**
     * Posts right away (delay 0) under owner, with the tapped volume as text.
     */
    fun eventReport(volume: String) {
        LiveEventBus.get<Map<String, String>>("ADJUST_EVENT_REPORT").postDelay(
            owner, mapOf(Pair("bgm_set", volume)), 0
        )
    }

    /**
     * Log tag used by the click and observer lambdas.
     */
    private val Tag = VolumeItemBinder::class.java.simpleName
}
