/*
 * Builds the row of strength buttons for one list item. convert clears the row and adds one button
 * per FunctionConfig in the bean, filtering them by the connected device. Tapping a button sends
 * its property and value to the device and posts an adjust report on the event bus. Each button
 * also observes a chair-state LiveData and marks itself selected when the reported strength equals
 * its value: devices titled "A60" follow settingStrength3D, all others follow autoIntensity.
 */
package com.rensadex.intelligence.ui.binder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.StrengthBean
import com.rensadex.intelligence.databinding.ItemAtmosphereVolumeAdjustBinding
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class StrengthItemBinder(private val owner: LifecycleOwner) :
    QuickDataBindingItemBinder<StrengthBean, ItemAtmosphereVolumeAdjustBinding>() {
    /**
     * Set by onCreateDataBinding to the most recently inflated binding; convert instead works on
     * the holder's own binding through a local with the same name.
     */
    lateinit var binding: ItemAtmosphereVolumeAdjustBinding

    override fun convert(
        holder: BinderDataBindingHolder<ItemAtmosphereVolumeAdjustBinding>, data: StrengthBean
    ) {
        val A60 = Single.get().connectDevice.title == "A60"
        val binding = holder.dataBinding
        // Rows are recycled, so the previous buttons are removed before new ones are added;
        // without this a rebind would append a second set.
        binding.llFragrance.removeAllViews()

        // The branches are tried in order. A device that hides "关" gets only that filter, even
        // when it is titled "A60", so its "1", "2", "3" and any other titles all appear.
        data.dataList.forEach { config: FunctionConfig ->
            when {
                // 不显示"关"按钮
                Single.get().connectDevice.isStrengthHideClose -> {
                    if (config.title != "关") {
                        binding.tvFragranceTitle.visibility = View.GONE
                        binding.llFragrance.addView(getView(config))
                        binding.llFragrance.invalidate()
                    }
                }
                // A60 只显示 1、2、3 档
                A60 -> {
                    if (config.title == "1" || config.title == "2" || config.title == "3") {
                        binding.tvFragranceTitle.visibility = View.GONE
                        binding.llFragrance.addView(getView(config))
                        binding.llFragrance.invalidate()
                    }
                }
                else -> {
                    // With no filter, every config in dataList becomes a button, including "关".
                    binding.tvFragranceTitle.visibility = View.GONE
                    binding.llFragrance.addView(getView(config))
                    binding.llFragrance.invalidate()
                }
            }
        }
        // Applies pending binding changes now rather than on the next frame, so the rebuilt row is
        // measured with its new content.
        binding.executePendingBindings()
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ItemAtmosphereVolumeAdjustBinding {
        binding = ItemAtmosphereVolumeAdjustBinding.inflate(layoutInflater, parent, false)
        // Fixes the row height at 44 dp; the buttons inside it are 36 dp tall.
        binding.llFragrance.layoutParams =
            LinearLayout.LayoutParams(MATCH_PARENT, getDp(44).toInt())
        return binding
    }

    private fun getView(config: FunctionConfig): AppCompatButton {
        return AppCompatButton(RensadexApplication.CONTEXT).apply {
            // A zero width with weight 1 makes the buttons share the row equally; for example,
            // three buttons each get a third.
            layoutParams =
                LinearLayout.LayoutParams(getDp(0).toInt(), getDp(36).toInt(), 1f)
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.selector_dialog_item_bg)
            textSize = 13f
            text = config.title
            // The first state set matches when the button is not selected and gives it the title
            // color; selected buttons get white text to suit the selector background.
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
            if (Single.get().connectDevice.title == "A60") {
                // Each button registers its own observer tied to owner, so selection follows the
                // state the device reports, not the tap itself. A null value deselects every
                // button.
                ChairState.get().settingStrength3D.observe(owner) {
                    logv("data.value: ${config.value}, value: $it", Tag)
                    isSelected = it != null && config.value == it
                }
            } else {
                ChairState.get().autoIntensity.observe(owner) {
                    logv("data.value: ${config.value}, value: $it", Tag)
                    isSelected = it != null && config.value == it
                }
            }
        }
    }

    /**
     * Posts with zero delay under owner, with "auto_force2" as the key and the tapped value as
     * text.
     */
    fun eventReport(strength: String) {
        LiveEventBus.get<Map<String, String>>("ADJUST_EVENT_REPORT").postDelay(
            owner, mapOf(
                "auto_force2" to strength
            ), 0
        )
    }

    /**
     * Read only inside the click and observer lambdas, which run after construction has set it.
     */
    private val Tag = StrengthItemBinder::class.java.simpleName
}
