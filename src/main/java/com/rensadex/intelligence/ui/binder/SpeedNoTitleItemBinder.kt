/*
 * Builds a speed-level row with its title hidden. For a FunctionConfig it looks up the configs
 * listed under that item's type in the connected device's map and adds one button for each. A
 * click sends the button's property and value to the device and posts a "force_3d" report.
 * Selection follows one of two ChairState LiveData, chosen by the button's property.
 * onCreateDataBinding fixes the button container at full width and 44dp tall.
 */
package com.rensadex.intelligence.ui.binder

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
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.ItemSpeedNotitleAdjustBinding
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class SpeedNoTitleItemBinder(private val owner: LifecycleOwner) :
    QuickDataBindingItemBinder<FunctionConfig, ItemSpeedNotitleAdjustBinding>() {

    private val Tag = SpeedNoTitleItemBinder::class.java.simpleName
    /**
     * Set in onCreateDataBinding, so it refers to the most recently inflated
     * row.
     */
    lateinit var binding: ItemSpeedNotitleAdjustBinding

    override fun convert(
        holder: BinderDataBindingHolder<ItemSpeedNotitleAdjustBinding>,
        data: FunctionConfig
    ) {
        // The lookup key is the item's type, and an absent key yields an empty list, so the row
        // gets no buttons.
        val config = Single.get().connectDevice.mFunctionConfigMap[data.type] ?: arrayListOf()
        val binding = holder.dataBinding
        // Old buttons are removed so that rebinding a recycled row starts empty.
        binding.llFragrance.removeAllViews()
        config.forEach {
            // The title is hidden only when at least one config exists; with an empty list it
            // keeps the visibility set in the layout.
            binding.tvFragranceTitle.visibility = View.GONE
            binding.llFragrance.addView(getView(it))
            binding.llFragrance.invalidate()
        }
        binding.executePendingBindings()
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemSpeedNotitleAdjustBinding {
        binding = ItemSpeedNotitleAdjustBinding.inflate(layoutInflater, parent, false)
        // The 44dp height leaves room around the 36dp buttons, and the width fills the parent.
        binding.llFragrance.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 44.dp.toInt())
        return binding
    }

    private fun getView(data: FunctionConfig): AppCompatButton {
        val btn = AppCompatButton(RensadexApplication.CONTEXT)
        // A zero width with weight 1 splits a horizontal container evenly, so three buttons each
        // take a third of the width.
        val params = LinearLayout.LayoutParams(0.dp.toInt(), 36.dp.toInt(), 1F)
        btn.layoutParams = params
        btn.gravity = Gravity.CENTER
        btn.setBackgroundResource(R.drawable.selector_dialog_item_bg)
        btn.textSize = 13F
        btn.text = data.title
        btn.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_selected)
                ),
                intArrayOf(
                    ContextCompat.getColor(RensadexApplication.CONTEXT, R.color.text_color_title),
                    Color.WHITE
                )
            )
        )
        btn.setOnClickListener {
            "property: ${data.property}, value: ${data.value}".logv(Tag)
            Single.get().connectDevice.sendByProperty(
                data.property,
                data.value
            )
            // The value is reported as text, so a value of 2 is sent as "2".
            eventReport(data.value.toString())
        }
        // The match is on the exact property string; a button with any other property gets no
        // observer and is never shown selected.
        when (data.property) {
            "SettingMassageSpeedAreaAll" -> {
                // Selected while the all-area level equals this button's value.
                ChairState.get().liveDataSteMsgAllLevel.observe(owner, Observer {
                    btn.isSelected = it == data.value
                })
            }

            "SettingMassageSpeedShd" -> {
                // Selected while the shoulder-area level equals this button's value.
                ChairState.get().liveDataSteMsgShdLevel.observe(owner, Observer {
                    btn.isSelected = it == data.value
                })
            }
        }


        return btn
    }

    /**
     * Posts the strength under "force_3d" to the ADJUST_EVENT_REPORT channel with zero delay, tied
     * to owner's lifecycle.
     */
    fun eventReport(strength: String) {
        LiveEventBus.get<Any>("ADJUST_EVENT_REPORT")
            .postDelay(owner, mapOf("force_3d" to strength), 0L)
    }

}
