/*
 * Renders a light switch row: convert puts the bean's name in the title and fills llFragrance with
 * one fixed-size button per FunctionConfig entry. Tapping a button sends its property and value to
 * the connected device, sets clickFlag and reports the value on the event bus under light_set.
 * Each button observes ChairState.liveDataRgbSw and selects itself when the reported value equals
 * its own. The buttons titled 开 and 关 then show a toast, but only once clickFlag is set, so
 * updates that arrive before any tap change the highlight without a toast.
 */
package com.rensadex.intelligence.ui.binder

import android.annotation.SuppressLint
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
import com.rensadex.intelligence.bean.LightBean
import com.rensadex.intelligence.databinding.ItemAtmosphereVolumeAdjustBinding
import com.rensadex.intelligence.ktx.toastInDialog
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * <Desc> 灯光adapter
 */
class LightItemBinder(private val owner: LifecycleOwner) :
    QuickDataBindingItemBinder<LightBean, ItemAtmosphereVolumeAdjustBinding>() {

    private val Tag = this::class.java.simpleName

    /**
     * Shared by every button this binder builds. It becomes true on the first tap, and nothing
     * here sets it back to false, so after one tap every later matching update on an on or off
     * button shows its toast.
     */
    private var clickFlag = false

    override fun convert(
        holder: BinderDataBindingHolder<ItemAtmosphereVolumeAdjustBinding>,
        data: LightBean
    ) {
        val dataBinding = holder.dataBinding
        with(dataBinding) {
            // Wrap content lets the row shrink to the fixed-size buttons instead of spreading them
            // across the width.
            holder.dataBinding.llFragrance.layoutParams.width =
                ViewGroup.LayoutParams.WRAP_CONTENT
            // Applies the library's medium text style to the title before the name is set.
            textStyleMedium(tvFragranceTitle)
            holder.dataBinding.tvFragranceTitle.text = data.name
            llFragrance.removeAllViews()
            for (entry in data.dataList) {
                llFragrance.addView(getView(entry))
                llFragrance.invalidate()
            }
            executePendingBindings()
        }
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemAtmosphereVolumeAdjustBinding {
        val bind =
            ItemAtmosphereVolumeAdjustBinding.inflate(layoutInflater, parent, false)
        return bind
    }

    @SuppressLint("ResourceAsColor")
    fun getView(data: FunctionConfig): AppCompatButton {
        val button = AppCompatButton(RensadexApplication.CONTEXT)
        // Fixed 53 by 36 dp with no weight, so buttons keep their size whatever the entry count.
        button.layoutParams = LinearLayout.LayoutParams(getDp(53).toInt(), getDp(36).toInt())
        button.gravity = Gravity.CENTER
        button.setBackgroundResource(R.drawable.selector_dialog_item_bg)
        button.textSize = 13F
        button.text = data.title
        button.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_selected)
                ), intArrayOf(
                    ContextCompat.getColor(RensadexApplication.CONTEXT, R.color.text_color_title),
                    Color.WHITE
                )
            )
        )
        button.setOnClickListener {
            // Set before sending, so the reply's observer callback can already toast.
            clickFlag = true
            logv("property: ${data.property}, value: ${data.value}", Tag)
            Single.get().connectDevice.sendByProperty(data.property, data.value)
            eventReport(data.value.toString())
        }
        ChairState.get().liveDataRgbSw.observe(owner) {
            logv("data.value: ${data.value}, value: $it", Tag)
            // Selection is the only place the highlight is set; the tap itself leaves it to this
            // observer.
            button.isSelected = data.value == it
            // Titles other than the two listed only update the highlight and never toast.
            when (data.title) {
                "开" -> {
                    if (button.isSelected && clickFlag)
                        toastInDialog("灯光已开启", button.context)
                }
                "关" -> {
                    if (button.isSelected && clickFlag)
                        toastInDialog("灯光已关闭", button.context)
                }
            }
        }
        return button
    }

    /**
     * Posts {"light_set": light} on ADJUST_EVENT_REPORT with zero delay, scoped to owner.
     */
    fun eventReport(light: String){
        LiveEventBus.get<Any>("ADJUST_EVENT_REPORT")
            .postDelay(owner, mapOf("light_set" to light), 0)
    }

}
