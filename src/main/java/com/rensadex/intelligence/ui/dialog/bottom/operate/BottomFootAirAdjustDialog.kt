/*
 * Builds a bottom-sheet dialog of foot air-valve controls: each entry in data is looked up by its
 * description in the connected device's function-config map, and only entries that are found get a
 * row inflated from childView with a title, an icon and one button per level. Each button click
 * sends its property and value to the device and reports a "SettingFootAir" event through
 * eventAction. Selection is not set on click; each button follows ChairState's airFootMode
 * LiveData, observed under the view lifecycle, and is selected when that value equals its own
 * level value.
 */
package com.rensadex.intelligence.ui.dialog.bottom.operate

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication.Companion.CONTEXT
import com.rensadex.intelligence.databinding.DialogBottomFootAirAdjustBinding
import com.rensadex.intelligence.ui.dialog.bottom.BaseBottomDialog
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.getDp
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * 脚部气阀
 */
class BottomFootAirAdjustDialog @JvmOverloads constructor(
    val title: String,
    val data: List<FunctionConfig>,
    private val childView: Int,
    outCancelable: Boolean = true,
    val eventAction: (property: String, value: String) -> Unit
) :
    BaseBottomDialog(outCancelable) {
    private lateinit var binding: DialogBottomFootAirAdjustBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog()
        binding = DialogBottomFootAirAdjustBinding.inflate(inflater, container, false)
        binding.apply {
            bottomTitle.apply {
                text = title
                textStyleMedium()
            }
            val heatView: LinearLayout = binding.heatView
            // Descriptions serve as keys into the device map, and the index keeps each key paired
            // with its own FunctionConfig from data, which supplies the row title and icon.
            val property = data.map { m -> m.description }
            property.forEachIndexed { index, s ->
                createChildView(heatView, childView, s, data[index])
            }
        }
        return binding.root
    }


    /**
     * 根据属性创建View
     */
    private fun createChildView(parent: LinearLayout, child: Int, property: String, mOptionConfig: FunctionConfig) {
        // Levels come from the device's config for this key, not from mOptionConfig; a key the
        // device lacks yields null and the row is skipped silently, so the dialog may show fewer
        // rows than data has.
        val mFunctionConfig = Single.get().connectDevice.mFunctionConfigMap[property]
        if (mFunctionConfig != null) {
            val view = layoutInflater.inflate(child, null)
            view.apply {
                findViewById<TextView>(R.id.option_title).apply {
                    textStyleMedium()
                    text = mOptionConfig.title
                }
                Glide.with(CONTEXT).load(mOptionConfig.img).centerInside().skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(findViewById<ImageView>(R.id.option_icon))
                val levelContent = findViewById<LinearLayout>(R.id.option_gear_view).also {
                    // At least 4 weight units, so short level lists don't stretch: with 3 levels
                    // weightSum is 4 and the group below takes 3/4 of the width; with 6 levels
                    // weightSum is 6 and the group fills it.
                    it.weightSum = if (mFunctionConfig.size > 4) mFunctionConfig.size.toFloat() else 4f
                }
                //增加一个
                val levelGroup = LinearLayout(CONTEXT).apply {
                    // Zero width plus a weight equal to the level count makes the group's width
                    // follow the number of buttons, relative to the weightSum set above.
                    layoutParams =
                        LinearLayout.LayoutParams(getDp(0).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
                }.also {
                    (it.layoutParams as LinearLayout.LayoutParams).weight =
                        mFunctionConfig.size.toFloat()
                }.also {
                    it.background = CONTEXT.getDrawable(R.drawable.shape_normal_radio_nor)
                    levelContent.addView(it)
                }
                mFunctionConfig.forEachIndexed { index, functionConfig ->
                    levelContent.gravity = Gravity.CENTER_VERTICAL
                    val button = AppCompatButton(CONTEXT)
                    // Zero width with weight 1 splits the group equally among levels, so three
                    // buttons each take a third; height is fixed at 44dp.
                    button.layoutParams = LinearLayout.LayoutParams(
                        getDp(0).toInt(),
                        getDp(44).toInt()
                    )
                    button.gravity = Gravity.CENTER
                    (button.layoutParams as LinearLayout.LayoutParams).weight =
                        1f
                    button.apply {
                        setBackgroundResource(R.drawable.selector_option)
                        text = functionConfig.title
                        // The click only sends the command; the highlight changes later, when the
                        // device state comes back through the observed LiveData.
                        setOnClickListener {
                            Single.get().connectDevice.sendByProperty(
                                functionConfig.property, functionConfig.value
                            )
                            // The event name is fixed whatever functionConfig.property holds, and
                            // the value is passed as text.
                            eventAction.invoke("SettingFootAir", functionConfig.value.toString())
                        }
                    }.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),// 未选中
                                intArrayOf(android.R.attr.state_selected) // 选中
                            ),
                            intArrayOf(
                                ContextCompat.getColor(CONTEXT, R.color.text_color_title),
                                Color.WHITE
                            )
                        )
                    )
                    levelGroup.addView(button)
                    // Observing under viewLifecycleOwner ties each observer to this dialog's view,
                    // so it stops when the view is destroyed; a value already set is delivered at
                    // once, which gives the initial selection.
                    getMutableLiveData(functionConfig.property).observe(
                        this@BottomFootAirAdjustDialog.viewLifecycleOwner
                    ) { mode ->
                        if (mode == functionConfig.value) {
                            button.isSelected = true
                            button.setBackgroundResource(R.drawable.selector_option)
                        } else {
                            button.isSelected = false
                            button.setBackgroundResource(R.drawable.selector_option)
                        }
                    }
                }
                parent.addView(this)
            }
        }
    }


    /**
     * Every property, matched or not, maps to airFootMode, so all buttons in the dialog react to
     * the same value.
     */
    private fun getMutableLiveData(property: String): MutableLiveData<Int> {
        when (property) {
            "SettingFootAir" -> {
                return ChairState.get().airFootMode
            }
        }
        return ChairState.get().airFootMode
    }
}
