/*
 * Fills a row with one button per FunctionConfig found under the bean's data key in the connected
 * device's function config map. Clicking a button sends its property and value to the device. Each
 * button also observes the bean's state LiveData and is selected only while that state equals its
 * own value, so the highlight follows reported state rather than the click. convert stores state
 * and owner in fields that childView reads, so they must be assigned before any button is built.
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
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.BaseStrengthBean
import com.rensadex.intelligence.databinding.ItemAtmosphereVolumeAdjustBinding
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class SingleConfigItemBinder :
    QuickDataBindingItemBinder<BaseStrengthBean, ItemAtmosphereVolumeAdjustBinding>() {

    private val Tag = SingleConfigItemBinder::class.java.simpleName
    /**
     * Assigned in convert; calling childView before any convert throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state: MutableLiveData<Int>
    private lateinit var owner: LifecycleOwner

    override fun convert(
        holder: BinderDataBindingHolder<ItemAtmosphereVolumeAdjustBinding>,
        data: BaseStrengthBean
    ) {
        state = data.state
        owner = data.owner
        val binding = holder.dataBinding
        // A key with no entry gives an empty list, which leaves the row with no buttons.
        val config = Single.get().connectDevice.mFunctionConfigMap[data.data] ?: arrayListOf()
        // Buttons added by an earlier bind are cleared so that a recycled row does not collect
        // duplicates.
        binding.llFragrance.removeAllViews()
        config.forEach {
            binding.llFragrance.addView(childView(it))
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

    private fun childView(data: FunctionConfig): AppCompatButton {
        val btn = AppCompatButton(RensadexApplication.CONTEXT)
        // The button is 36dp tall with a 53dp base width and a layout weight of 1.
        val params = LinearLayout.LayoutParams(53.dp.toInt(), 36.dp.toInt(), 1F)
        btn.layoutParams = params
        btn.gravity = Gravity.CENTER
        btn.setBackgroundResource(R.drawable.selector_dialog_item_bg)
        btn.textSize = 13F
        btn.text = data.title
        // The first state set, negated state_selected, matches unselected buttons and gives them
        // the title color; selected buttons get white.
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
        // The click does not set isSelected; the highlight changes only when state emits the
        // matching value.
        btn.setOnClickListener {
            "property: ${data.property}, value: ${data.value}".logv(Tag)
            Single.get().connectDevice.sendByProperty(
                data.property,
                data.value
            )
        }

        // Selection compares data.value with the emitted Int; if two configs share a value, both
        // show as selected.
        state.observe(owner, Observer {
            "data.value: ${data.value}, value: ${it}".logv(Tag)
            btn.isSelected = data.value == it
        })
        return btn
    }
}
