/*
 * Renders an intensity-choice row in a multi-type list. convert clears llFragrance and adds one
 * equally wide button per FunctionConfig entry in the bean. Tapping a button sends its property
 * and value to the connected device and reports the value on the event bus. A button's highlight
 * is not set by the tap: each button observes ChairState.autoIntensity through the given
 * LifecycleOwner and selects itself when the reported intensity matches its value, so the
 * highlight follows what the device reports back.
 */
package com.rensadex.intelligence.ui.binder

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.IntensityBean
import com.rensadex.intelligence.databinding.ItemIntensityAdjustBinding
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class IntensityItemBinder(private val owner: LifecycleOwner) : QuickDataBindingItemBinder<IntensityBean, ItemIntensityAdjustBinding>() {

    /**
     * Log tag taken from the runtime class name and passed to every logv call in this binder.
     */
    private val Tag = this::class.java.simpleName
    override fun convert(
        holder: BinderDataBindingHolder<ItemIntensityAdjustBinding>,
        data: IntensityBean
    ) {
        with(holder.dataBinding) {
            // Buttons already in llFragrance are removed before the new ones are appended. The
            // title is hidden only when the list has at least one entry.
            llFragrance.removeAllViews()
            for (entry in data.dataList) {
                tvFragranceTitle.visibility = View.GONE
                llFragrance.addView(getView(entry))
                llFragrance.invalidate()
            }
            // Applies pending binding changes at once rather than on the next frame, so the row
            // already holds its final content when it is measured.
            executePendingBindings()
        }
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemIntensityAdjustBinding {
        // This field holds the most recently inflated binding; convert uses the holder's own.
        binding = ItemIntensityAdjustBinding.inflate(layoutInflater, parent, false)
        return binding
    }

    /**
     * lateinit, so reading it before the first onCreateDataBinding call throws instead of
     * returning null.
     */
    lateinit var binding: ItemIntensityAdjustBinding
    @SuppressLint("ResourceAsColor")
    private fun getView(data: FunctionConfig): AppCompatButton {
        val button = AppCompatButton(RensadexApplication.CONTEXT)
        // Width 0 with weight 1 splits the row evenly, e.g. three entries each take one third of
        // llFragrance's width, 42 dp tall.
        button.layoutParams = LinearLayout.LayoutParams( getDp(0).toInt(), getDp(42).toInt(), 1F)
        button.gravity = Gravity.CENTER
        button.setBackgroundResource(R.drawable.selector_dialog_item_bg)
        button.textSize = 13F
        button.text = data.title
        // Text uses text_color_title while unselected and turns white when isSelected is true,
        // matching the selector background.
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
        // The tap only sends the command and reports it; selection changes later, when
        // autoIntensity emits the device's reply.
        button.setOnClickListener {
            logv("property: ${data.property}, value: ${data.value}", Tag)
            Single.get().connectDevice.sendByProperty(data.property, data.value)
            eventReport(data.value.toString())
        }
        ChairState.get().autoIntensity.observe(owner) {
            logv("data.value: ${data.value}, value: $it", Tag)
            //处理力度显示问题
            if (Single.get()
                    .connectDevice.title in ArrayList<String>().apply {
                    add("A70Max");add("A68Max");add("A70Plus");add("A70Plus2.0")
                    add("RT7709Pro");add("A58Max");
                }
            ) {
                // On the listed models, raw levels are folded before comparing: 1 or 2 selects the
                // button whose value is 1, 3 or 4 selects value 3, and 5 passes through unchanged,
                // so with levels 1, 3, 5 one button stays lit.
                val data_value = when (it) {
                    1, 2 -> 1
                    3, 4 -> 3
                    else -> it
                }
                button.isSelected = data.value == data_value

            } else {
                // Other models compare the reported level with the button value directly.
                button.isSelected = data.value == it
            }
        }
        return button
    }

    /**
     * Posts {"auto_force": strength} on ADJUST_EVENT_REPORT with zero delay, scoped to owner.
     */
    fun eventReport(strength: String){
        LiveEventBus.get<Any>("ADJUST_EVENT_REPORT")
            .postDelay(owner, mapOf("auto_force" to strength), 0)
    }

}
