/*
 * Shows a bottom sheet of wind settings with one row per config in the data list. Each config's
 * description is the key for looking up that row's gear options in the connected device's config
 * map. A row has a title, an on/off button, an icon and one button per gear. Taps only send
 * commands to the device. The buttons and icon change when the chair-state LiveData from
 * getMutableLiveData changes, through observers tied to the dialog's view lifecycle.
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
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.DialogBottomWindAdjustBinding
import com.rensadex.intelligence.ui.dialog.bottom.BaseBottomDialog
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * eventAction is required here and is called on every gear tap.
 */
class BottomWindAdjustDialog(
    val title: String,
    val data: List<FunctionConfig>,
    private val childView: Int,
    outCancelable: Boolean = true,
    val eventAction: (key: String, value: String) -> Unit
) :
    BaseBottomDialog(outCancelable) {

    private lateinit var binding: DialogBottomWindAdjustBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog()
        binding = DialogBottomWindAdjustBinding.inflate(inflater, container, false)

        binding.bottomTitle.run {
            text = title
            textStyleMedium()
        }
        //吹风档位
        binding.tvTitleWind.textStyleMedium()

        // Descriptions are collected in data order, so titles[index] and data[index] always refer
        // to the same config.
        binding.heatView.let { group ->
            val titles = mutableListOf<String>()
            for (mOptionConfig: FunctionConfig in data) {
                titles.add(mOptionConfig.description)
            }
            titles.forEachIndexed { index, option ->
                createChildView(group,childView, option, data[index])
            }
        }

        return binding.root
    }

    private fun createChildView(
        parent: LinearLayout,
        child: Int,
        property: String,
        mOptionConfig: FunctionConfig
    ) {
        // A row is not created at all when the map has no list for this property.
        val optionPool = Single.get().connectDevice.mFunctionConfigMap[property] as List<FunctionConfig>? ?: return

        layoutInflater.inflate(child, null).apply {
            val optionTitle = findViewById<TextView>(R.id.option_title)
            optionTitle.textStyleMedium()
            optionTitle.text = mOptionConfig.title

            val optionSwitch = findViewById<AppCompatButton>(R.id.option_btn)
            optionSwitch.setBackgroundResource(R.drawable.selector_option)
            // Toggles by reading the current level: 2 sends 0, and 0 sends 1. The `!!` throws if
            // the LiveData has no value yet.
            optionSwitch.setOnClickListener {
                Single
                    .get()
                    .connectDevice
                    .sendByProperty(property, if (getMutableLiveData(property).value!! > 0) 0 else 1)
            }

            ChairState.get().apply {
                // Runs on every level change, and once on registration if a value is already set,
                // so the icon and toggle state follow the device's reported level.
                getMutableLiveData(property).observe(viewLifecycleOwner) { select ->
                    optionSwitch.isSelected = select > 0
                    Glide
                        .with(RensadexApplication.CONTEXT)
                        .load(
                            if (select > 0) {
                                mOptionConfig.img_check

                            } else {
                                mOptionConfig.img
                            }
                        )
                        .centerInside()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(findViewById<ImageView>(R.id.option_icon))
                }
            }

            val optionGears = findViewById<LinearLayout>(R.id.option_gear_view)
            // Adds one fixed 40×36 dp button per gear option, in pool order.
            optionPool.forEachIndexed { themeIndex, config ->

                optionGears.gravity = Gravity.CENTER_VERTICAL
                val select = AppCompatButton(RensadexApplication.CONTEXT).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(40.getDp().toInt(), 36.getDp().toInt())
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.selector_option)
                    text = config.title
                    // Sends the gear config's own property and value, not the row's property, then
                    // logs and reports key "wind_loin" with the value.
                    setOnClickListener { _ ->
                        Single.get().connectDevice.sendByProperty(config.property, config.value)

                        logv(
                            "吹风部位：wind_loin-${config.property}; Value：${config.value}",
                            "mPaaS 埋点"
                        )
                        eventAction.invoke("wind_loin",config.value.toString())
                    }

                    // Unselected gears use the title colour and selected ones use white.
                    setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_selected)
                            )
                            , intArrayOf(ContextCompat.getColor(RensadexApplication.CONTEXT, R.color.text_color_title), Color.WHITE)
                        )
                    )
                }
                optionGears.addView(select)

                ChairState
                    .get()
                    .apply {
                        getMutableLiveData(property)
                            .observe(this@BottomWindAdjustDialog.viewLifecycleOwner) { themeStatus ->
                                select.run {
                                    // Enabled state changes only when there are more than two
                                    // gears. In that case gears are disabled while the level is 0,
                                    // and with two or fewer they keep whatever enabled state they
                                    // have.
                                    if (optionPool.isNotEmpty() && optionPool.size > 2) {
                                        isEnabled = getMutableLiveData(property).value!! > 0
                                    }
                                    // At level 2, only the gear whose value is 2 is selected. At
                                    // level 0, the first gear gets the special background and
                                    // keeps its selected flag, while later gears are selected only
                                    // if their value is 0.
                                    if (themeStatus > 0) {
                                        isSelected = themeStatus == config.value
                                        setBackgroundResource(R.drawable.selector_option)
                                    } else {
                                        if (themeIndex == 0) {
                                            setBackgroundResource(R.drawable.shape_normal_radio_special)
                                        } else {
                                            isSelected = themeStatus == config.value
                                            setBackgroundResource(R.drawable.selector_option)
                                        }
                                    }
                                }
                            }
                    }
            }
        }.also { parent.addView(it) }
    }

    /**
     * Both branches return the same fanLevel LiveData, so every property, and both the toggle and
     * the gears, observe one shared level.
     */
    private fun getMutableLiveData(property: String): MutableLiveData<Int> {
        return if (property == "SettingLoinWind") {
            ChairState.get().fanLevel
        } else {
            ChairState.get().fanLevel
        }
    }
}
